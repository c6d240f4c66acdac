// Stand-in: what the client's game objects and NPCs share (host code that cannot be had here).
package standin;

import java.util.Arrays;
import java.util.List;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

public abstract class Entity
{
	@Getter
	private final int id;
	private final String name;
	@Getter
	private final WorldPoint worldLocation;
	private final List<String> actions;

	protected Entity(int id, String name, WorldPoint worldLocation, List<String> actions)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = actions;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	public void interact(String action)
	{
		Game.act(name + " (" + id + "): " + action);
		// as in the client, a click walks the player to what was clicked
		Game.destination = worldLocation;
	}
}
