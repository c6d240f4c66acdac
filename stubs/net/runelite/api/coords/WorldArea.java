// Stand-in for the client's world area, here one tile (host code that cannot be had here).
package net.runelite.api.coords;

import lombok.Value;

@Value
public class WorldArea
{
	WorldPoint tile;

	public boolean contains(WorldPoint point)
	{
		return tile.equals(point);
	}

	// Next to the tile, not diagonally.
	public boolean isInMeleeDistance(WorldPoint point)
	{
		return tile.getPlane() == point.getPlane()
			&& Math.abs(tile.getX() - point.getX()) + Math.abs(tile.getY() - point.getY()) == 1;
	}
}
