// Stand-in for the client's setting-changed event (host code that cannot be had here).
package net.runelite.client.events;

import lombok.Value;

/**
 * Lacks RuneLite's oldValue and profile.
 */
@Value
public class ConfigChanged
{
	String group;
	String key;
	String newValue;
}
