// Stand-in for the bot API's players (host code that cannot be had here).
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import standin.Game;

public final class Players
{
	private Players()
	{
	}

	public static Player getLocal()
	{
		return Game.player;
	}
}
