// Stand-in for the client API's chat message types (host code that cannot be had here).
package net.runelite.api;

public enum ChatMessageType
{
	/**
	 * Only this type, unlike RuneLite's enum, which has many.
	 */
	GAMEMESSAGE
}
