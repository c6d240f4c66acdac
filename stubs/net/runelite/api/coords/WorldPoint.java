// Stand-in for the client's world coordinate (host code that cannot be had here).
package net.runelite.api.coords;

import lombok.Value;

@Value
public class WorldPoint
{
	int x;
	int y;
	int plane;

	public WorldArea toWorldArea()
	{
		return new WorldArea(this);
	}

	/**
	 * Ignores the plane, unlike RuneLite, which gives Integer.MAX_VALUE across planes.
	 */
	public int distanceTo(WorldPoint other)
	{
		return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}
}
