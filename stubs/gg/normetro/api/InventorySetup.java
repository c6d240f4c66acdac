// Stand-in for the task framework's inventory setup (host code that cannot be had here): items and amounts, in order.
package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;
import lombok.Getter;

public class InventorySetup
{
	@Getter
	private final Map<Integer, Integer> items = new LinkedHashMap<>();

	public void add(int itemId, int amount)
	{
		items.merge(itemId, amount, Integer::sum);
	}
}
