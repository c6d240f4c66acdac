// Stand-in for the client API's dialog options (host code that cannot be had here).
package net.runelite.api;

public enum DialogOption
{
	NPC_CONTINUE, PLAIN_CONTINUE, CHAT_OPTION_ONE, PLAYER_CONTINUE
}
