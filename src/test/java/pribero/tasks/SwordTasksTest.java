/*
 * Checks the steps that work the sword: cooling or heating the preform back into the current
 * station's window, working each section at its own station, clicking again only for the
 * sweet-spot bonus, pouring from the crucible's spot, and the reset that a game message starts.
 * Heats and completions are traced through TaskContext's windows at difficulty 50.
 */
package pribero.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import org.junit.Test;
import standin.Game;
import standin.PluginTest;

// The hidden action texts of these tasks yield null or "" here: the recorded interactions show it.
public class SwordTasksTest extends PluginTest
{
	@Test
	public void temperatureGoesToTheWaterfallWhenTooHotAndToTheLavaPoolWhenTooCold() throws Exception
	{
		object(44631, "Lava pool", "Heat-preform", "Dunk-preform");
		object(44632, "Waterfall", "Cool-preform", "Quench-preform");
		start();
		// Heat 990 reads as 99, above the hammer's 69..96 window, so the waterfall is used.
		sword(50, 0, 990);
		assertEquals(List.of("Waterfall (44632): null"), tick());
		// walking there after the click: not clicked again
		Game.player = new Player(new WorldPoint(0, 0, 0), -1, true);
		assertEquals(List.of(), tick());
		Game.player = new Player(new WorldPoint(0, 0, 0), -1, false);
		// Heat 100 reads as 10, below 69, so the lava pool is used.
		sword(50, 0, 100);
		assertEquals(List.of("Lava pool (44631): null"), tick());
		sword(50, 0, 820);
		List<String> inWindow = tick();
		// Checking for "(4463" covers every id from 44630 to 44639, both pools among them, so
		// neither pool was clicked at 82.
		assertFalse(inWindow.toString(), inWindow.toString().contains("(4463"));
	}

	@Test
	public void eachSectionIsWorkedAtItsStationWhileTheHeatIsInItsWindow() throws Exception
	{
		object(44619, "Trip hammer", "Use");
		object(44620, "Grindstone", "Use");
		object(44621, "Polishing wheel", "Use");
		Game.varbits.put(13940, 1);
		Game.varbits.put(13941, 2);
		start();
		sword(50, 0, 820);
		// Stage 0 is the hammer, and 82 lies in 69..96.
		assertEquals(List.of("Trip hammer (44619): null"), tick());
		// Stage 1 takes tool 1, the grindstone, whose window is 36..63; a heat of 50 fits.
		sword(50, 300, 500);
		assertEquals(List.of("Grindstone (44620): "), tick());
		// Completion 600 is stage 2 with tool 2, the polishing wheel, whose window is 3..30; a
		// heat of 15 fits.
		sword(50, 600, 150);
		assertEquals(List.of("Polishing wheel (44621): null"), tick());
		// the polishing wheel's click idles the loop for a tick
		assertEquals(List.of(), tick());
	}

	@Test
	public void aWorkingStationIsClickedAgainOnlyForTheSweetSpotBonus() throws Exception
	{
		object(44619, "Trip hammer", "Use");
		start();
		sword(50, 0, 820);
		// With 9455 in place of -1, the station is not clicked.
		Game.player = new Player(new WorldPoint(0, 0, 0), 9455, false);
		assertEquals(List.of(), tick());
		// A sweet-spot child in the bonus colour makes canInteract true, and the station is
		// clicked again.
		Game.putWidget(754, 4).child(0).setTextColor(0xfcd703);
		assertEquals(List.of("Trip hammer (44619): null"), tick());
	}

	@Test
	public void aFullCrucibleWithTheMouldSetIsPouredFromItsPlace() throws Exception
	{
		object(44776, "Crucible", "Fill", "Pour");
		Game.varbits.put(13937, 2);
		Game.varbits.put(13914, 1);
		// The crucible is full and the mould set, so canPour holds; the step first walks to a
		// fixed tile.
		Game.varbits.put(13913, 70);
		start();
		assertEquals(List.of("walk to 3369, 11489"), tick());
	}

	@Test
	public void aGameMessageStartsTheResetWhichEndsOnceThePreformIsGone() throws Exception
	{
		kovac();
		sword(50, 0, 820);
		start();
		client.getEventBus().post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "anything"));
		assertTrue(plugin.isEnabled());
		// Any game message starts the reset: the message is logged and Kovac is clicked while the
		// preform is still equipped.
		assertEquals(List.of("log: null", "Kovac (11472): null"), tick());
		Game.equipment.clear();
		// With the preform gone, the reset ends and the plug-in turns itself off.
		assertEquals(List.of("log: null"), tick());
		assertFalse(plugin.isEnabled());
	}
}
