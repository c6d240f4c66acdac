/*
 * Tests TaskContext's arithmetic on its own, on a bare client. It covers section counts at each
 * difficulty threshold, the tool looked up per section, the heat windows and their rounding, the
 * -1 and null results without an active sword, and the sweet-spot colour check.
 */
package pribero.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.runelite.api.Client;
import net.runelite.api.Point;
import org.junit.Test;
import standin.Game;
import standin.PluginTest;

public class TaskContextTest extends PluginTest
{
	private final Client gameClient = new Client();
	private final TaskContext context = new TaskContext(gameClient);

	@Test
	public void sectionCountFollowsDifficulty()
	{
		int[][] sectionsByDifficulty = {{0, 3}, {19, 3}, {20, 4}, {59, 4}, {60, 5}, {89, 5}, {90, 6}, {119, 6}, {120, 7}, {200, 7}};
		for (int[] row : sectionsByDifficulty)
		{
			// Completion 999 always lands on the last section, so the stage is the count minus
			// one: 999*3/1000 = 2 at difficulty 0 and 999*7/1000 = 6 at 200.
			sword(row[0], 999, 0);
			assertEquals("difficulty " + row[0], row[1] - 1, context.getStage());
		}
		sword(50, 500, 0);
		// Stage is 500*4/1000 = 2, and progress is 500/10 = 50.
		assertEquals(2, context.getStage());
		assertEquals(50, context.getProgress());
	}

	@Test
	public void sectionZeroIsTheHammerAndTheOthersTakeTheirTool()
	{
		Game.varbits.put(13946, 2);
		Game.varbits.put(13941, 2);
		Game.varbits.put(13943, 1);
		sword(50, 100, 0);
		// Completion 100 is stage 0, which is always the hammer.
		assertEquals(FoundryStation.HAMMER, context.getCurrentStation());
		sword(50, 500, 0);
		// Completion 500 is stage 2, whose tool varbit 13941 = 2 gives POLISH.
		assertEquals(FoundryStation.POLISH, context.getCurrentStation());
		assertEquals(44621, context.getActiveId());
		// Difficulty 120 gives 7 sections, so 600*7/1000 = 4, and section 4's tool 1 is the
		// grindstone.
		sword(120, 600, 0);
		assertEquals(4, context.getStage());
		assertEquals(FoundryStation.GRINDSTONE, context.getCurrentStation());
	}

	@Test
	public void heatWindowsFollowTheFormula()
	{
		sword(50, 0, 690);
		// The width is 269 at difficulty 50, and the hammer's window runs 698..967 before dividing
		// by 10.
		assertEquals(new Point(69, 96), context.getStationPositions().get(FoundryStation.HAMMER));
		assertEquals(new Point(36, 63), context.getStationPositions().get(FoundryStation.GRINDSTONE));
		assertEquals(new Point(3, 30), context.getStationPositions().get(FoundryStation.POLISH));
		assertEquals(82, context.getTargetHeat());
		assertEquals(69, context.getHeat());
		assertTrue(context.isHeatInRange());
		sword(50, 0, 680);
		assertFalse(context.isHeatInRange());
		sword(130, 0, 0);
		// Difficulty 130 narrows the width to 166: 749..915, so 74..91.
		assertEquals(new Point(74, 91), context.getStationPositions().get(FoundryStation.HAMMER));
	}

	@Test
	public void noActiveSwordOrAFinishedOneHasNoStation()
	{
		// Completion and heat are set, but with no preform equipped everything reads as no sword.
		Game.varbits.put(13949, 300);
		Game.varbits.put(13948, 700);
		assertEquals(-1, context.getStage());
		assertNull(context.getCurrentStation());
		assertEquals(-1, context.getActiveId());
		assertEquals(-1, context.getHeat());
		assertEquals(-1, context.getTargetHeat());
		assertFalse(context.isHeatInRange());
		assertFalse(context.isInProgress());
		// Even with a preform, completion 1000 gives no stage or station.
		sword(50, 1000, 700);
		assertEquals(-1, context.getStage());
		assertNull(context.getCurrentStation());
		assertFalse(context.isInProgress());
	}

	@Test
	public void bonusIsClaimableWhileTheSweetSpotShowsItsColour()
	{
		assertFalse(context.canInteract(gameClient));
		// A child in another colour does not count.
		Game.putWidget(754, 4).child(1).setTextColor(0xffffff);
		assertFalse(context.canInteract(gameClient));
		Game.putWidget(754, 4).child(2).setTextColor(0xfcd703);
		assertTrue(context.canInteract(gameClient));
	}
}
