// Stand-in for the bot API's varbits (host code that cannot be had here).
package net.unethicalite.api.game;

import standin.Game;

public final class Vars
{
	private Vars()
	{
	}

	public static int getBit(int id)
	{
		return Game.varbits.getOrDefault(id, 0);
	}
}
