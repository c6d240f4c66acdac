// Stand-in for the client's settings marker interface (host code that cannot be had here).
package net.runelite.client.config;

public interface Config
{
}
