// Stand-in for the client's game object (host code that cannot be had here).
package net.runelite.api;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.List;
import net.runelite.api.coords.WorldPoint;
import standin.Entity;
import standin.Game;

public class TileObject extends Entity
{
	private static final int TILE = 16;

	public TileObject(int id, String name, WorldPoint location, List<String> actions)
	{
		super(id, name, location, actions);
	}

	// A small square at the object's place on the painted canvas, the player at its centre.
	public Shape getClickbox()
	{
		WorldPoint player = Game.player.getWorldLocation();
		int x = Game.CANVAS.width / 2 + (getWorldLocation().getX() - player.getX()) * TILE - TILE / 2;
		int y = Game.CANVAS.height / 2 - (getWorldLocation().getY() - player.getY()) * TILE - TILE / 2;
		return new Rectangle(x, y, TILE, TILE);
	}
}
