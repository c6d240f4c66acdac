// Stand-in for the client's chat message event (host code that cannot be had here).
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.ChatMessageType;

@Value
public class ChatMessage
{
	/**
	 * RuneLite's event also carries name, sender and timestamp; this one doesn't.
	 */
	ChatMessageType type;
	String message;
}
