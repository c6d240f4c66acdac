// Stand-in for the game server: the one plain holder of the game state that the stand-ins read,
// and the record of what the plug-in did, printed and kept for tests. It plays no game rules.
package standin;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public final class Game
{
	public static final Dimension CANVAS = new Dimension(765, 503);

	public static Player player;
	public static final List<TileObject> objects = new ArrayList<>();
	public static final List<NPC> npcs = new ArrayList<>();
	public static final Map<Integer, Integer> varbits = new HashMap<>();
	private static final Map<Integer, Widget> widgets = new HashMap<>();
	public static final Set<Integer> equipment = new HashSet<>();
	public static final Map<Integer, Integer> inventory = new LinkedHashMap<>();
	public static final Map<Integer, Integer> bank = new HashMap<>();
	public static boolean bankOpen;
	/** The open dialog's text; null when none is open. */
	public static String dialog;
	public static WorldPoint destination;
	public static final List<String> actions = new ArrayList<>();

	private Game()
	{
	}

	public static void reset()
	{
		player = new Player(new WorldPoint(0, 0, 0), -1, false);
		objects.clear();
		npcs.clear();
		varbits.clear();
		widgets.clear();
		equipment.clear();
		inventory.clear();
		bank.clear();
		bankOpen = false;
		dialog = null;
		destination = null;
		actions.clear();
	}

	static
	{
		reset();
	}

	/** Prints and records what the plug-in did. */
	public static void act(String what)
	{
		System.out.println("    " + what);
		actions.add(what);
	}

	public static Widget widget(int group, int child)
	{
		return widgets.get(group << 16 | child);
	}

	/** The widget at group.child, made when it isn't there yet. */
	public static Widget putWidget(int group, int child)
	{
		return widgets.computeIfAbsent(group << 16 | child, key -> new Widget(group + "." + child));
	}

	public static <T extends Entity> T nearest(List<T> entities, Predicate<? super T> filter)
	{
		return entities.stream().filter(filter)
			.min(Comparator.comparingInt(e -> e.getWorldLocation().distanceTo(player.getWorldLocation())))
			.orElse(null);
	}
}
