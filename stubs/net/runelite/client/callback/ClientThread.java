// Stand-in for the client's game thread (host code that cannot be had here); nothing here calls onto it.
package net.runelite.client.callback;

/**
 * Empty, unlike RuneLite's ClientThread, which has invoke and invokeLater.
 */
public class ClientThread
{
}
