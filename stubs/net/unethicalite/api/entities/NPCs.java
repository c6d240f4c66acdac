// Stand-in for the bot API's NPCs (host code that cannot be had here): the nearest match to the player.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.NPC;
import standin.Game;

public final class NPCs
{
	private NPCs()
	{
	}

	public static NPC getNearest(int... ids)
	{
		return Game.nearest(Game.npcs, npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}
}
