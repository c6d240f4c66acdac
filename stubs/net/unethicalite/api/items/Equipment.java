// Stand-in for the bot API's worn items (host code that cannot be had here).
package net.unethicalite.api.items;

import java.util.Arrays;
import standin.Game;

public final class Equipment
{
	private Equipment()
	{
	}

	public static boolean contains(int... ids)
	{
		return Arrays.stream(ids).anyMatch(Game.equipment::contains);
	}
}
