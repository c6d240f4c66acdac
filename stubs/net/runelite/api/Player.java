// Stand-in for the client's local player (host code that cannot be had here).
package net.runelite.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

@Getter
@AllArgsConstructor
public class Player
{
	private final WorldPoint worldLocation;
	private final int animation;
	private final boolean moving;

	public boolean isAnimating()
	{
		return animation != -1;
	}

	public boolean isIdle()
	{
		return !isAnimating() && !moving;
	}

	// Nobody: the stand-in plays no interaction out.
	public NPC getInteracting()
	{
		return null;
	}
}
