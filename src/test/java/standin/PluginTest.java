/*
 * Base for the plug-in tests: each test starts from a reset game, enables the plug-in when it
 * calls start, and drives the task loop one tick at a time, reading back the recorded actions. The
 * helpers place a named object two tiles east and one tile north, Kovac three tiles west, and an
 * equipped preform with its varbits.
 */
package standin;

import gg.normetro.pribero.SquirePribeRo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import org.junit.Before;

/** Runs the plug-in as the stand-in client does, on a fresh game state. */
public abstract class PluginTest
{
	protected final StandInClient client = new StandInClient();
	protected SquirePribeRo plugin;

	@Before
	public void resetGame()
	{
		// Game's state is static and shared by all tests, so it is cleared before each one.
		Game.reset();
	}

	protected void start() throws Exception
	{
		// Objects and varbits put in before this call are already present at start.
		plugin = client.enable(SquirePribeRo.class);
	}

	/** One tick of the task loop: what the plug-in did in it. */
	protected List<String> tick()
	{
		// Clearing first leaves only this tick's actions; the copy keeps them after the next
		// clear.
		Game.actions.clear();
		plugin.getManager().tick();
		return new ArrayList<>(Game.actions);
	}

	protected static void object(int id, String name, String... actions)
	{
		Game.objects.add(new TileObject(id, name, new WorldPoint(2, 1, 0), Arrays.asList(actions)));
	}

	protected static void kovac()
	{
		Game.npcs.add(new NPC(11472, "Kovac", new WorldPoint(-3, 0, 0), Arrays.asList("Commission", "Hand-in")));
	}

	/** A preform in hand at that difficulty, completion and heat (0..1000). */
	protected static void sword(int difficulty, int completion, int heat)
	{
		// Calling this again only overwrites the varbits with the new values.
		Game.equipment.add(27010);
		Game.varbits.put(13938, difficulty);
		Game.varbits.put(13949, completion);
		Game.varbits.put(13948, heat);
	}
}
