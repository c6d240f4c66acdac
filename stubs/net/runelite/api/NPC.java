// Stand-in for the client's NPC (host code that cannot be had here).
package net.runelite.api;

import java.util.List;
import net.runelite.api.coords.WorldPoint;
import standin.Entity;

public class NPC extends Entity
{
	public NPC(int id, String name, WorldPoint location, List<String> actions)
	{
		super(id, name, location, actions);
	}
}
