// Stand-in for the bot API's inventory (host code that cannot be had here).
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Item;
import standin.Game;

public final class Inventory
{
	private Inventory()
	{
	}

	public static boolean contains(int... ids)
	{
		return Arrays.stream(ids).anyMatch(Game.inventory::containsKey);
	}

	public static int getCount(int id)
	{
		return Game.inventory.getOrDefault(id, 0);
	}

	public static List<Item> getAll()
	{
		// One Item per id; the real inventory gives one per slot.
		return Game.inventory.entrySet().stream()
			.map(item -> new Item(item.getKey(), item.getValue()))
			.collect(Collectors.toList());
	}
}
