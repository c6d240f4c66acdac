// Stand-in for the bot API's walking (host code that cannot be had here): a walk is recorded, not played.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import standin.Game;

public final class Movement
{
	private Movement()
	{
	}

	public static void setDestination(WorldPoint destination)
	{
		Game.destination = destination;
		Game.act("walk to " + destination.getX() + ", " + destination.getY());
	}

	public static WorldPoint getDestination()
	{
		return Game.destination;
	}

	public static boolean shouldWalk()
	{
		return !Game.player.isMoving();
	}
}
