/*
 * Drives the steps other than working the sword, tick by tick, checking the single action each one
 * records: taking a commission, setting the mould part by part, banking for the setup, filling the
 * crucible and picking up the preform. Between ticks the test changes varbits, widgets or items as
 * the game would after that action, so the next step becomes due.
 */
package pribero.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import org.junit.Test;
import standin.Game;
import standin.PluginTest;

public class FoundryStepsTest extends PluginTest
{
	private static void commission()
	{
		// hasCommission reads only 13907; 13908 is set alongside it.
		Game.varbits.put(13907, 3);
		Game.varbits.put(13908, 8);
	}

	@Test
	public void takesACommissionAfterTheOpenDialog() throws Exception
	{
		kovac();
		Game.dialog = "Kovac: Good work.";
		start();
		// An open dialog is continued first, and Kovac is asked only on the next tick.
		assertEquals(List.of("continue dialog"), tick());
		Game.dialog = null;
		assertEquals(List.of("Kovac (11472): Commission"), tick());
		commission();
		// With a commission held, the step returns false, and with nothing else due no action is
		// made.
		assertEquals(List.of(), tick());
	}

	@Test
	public void setsTheMouldPartByPart() throws Exception
	{
		commission();
		object(44777, "Mould jig", "Setup", "Pick-up");
		start();
		assertEquals(List.of("Mould jig (44777): Setup"), tick());

		// With the interface visible, the jig is no longer clicked; the tabs, the set button and
		// three list entries are put in place.
		Game.putWidget(718, 2).setVisible(true);
		Game.putWidget(718, 6).setText("Set");
		for (int tab = 0; tab < 3; tab++)
		{
			Game.putWidget(718, 8).child(tab).setText("tab " + tab);
		}
		Game.putWidget(718, 9).child(2).setText("Saw Blade");
		// Saw Blade gets a different text colour; the expected click shows it passed over for Fish
		// Blade.
		Game.putWidget(718, 9).child(2).setTextColor(0x9f9f9f);
		Game.putWidget(718, 9).child(19).setText("Fish Blade");
		Game.putWidget(718, 9).child(36).setText("Choppa!");
		// The forte is chosen (value 4) and tab 1, the blade, is open without one, so a mould is
		// clicked in the list.
		Game.varbits.put(13910, 4);
		Game.varbits.put(13909, 1);
		assertEquals(List.of("click widget 718.9[19] \"Fish Blade\" option 0"), tick());
		// The blade is now chosen too and the open tab is done, so the tip's tab, child 2, is
		// clicked.
		Game.varbits.put(13911, 2);
		assertEquals(List.of("click widget 718.8[2] \"tab 2\" option 0"), tick());
		// All three parts are chosen, so the set button is clicked.
		Game.varbits.put(13912, 5);
		assertEquals(List.of("click widget 718.6 \"Set\" option 0"), tick());
		// Mould varbit 1 means set, so SetMould stops.
		Game.varbits.put(13914, 1);
		assertEquals(List.of(), tick());
	}

	@Test
	public void opensTheBankAndWithdrawsTheSetupsBars() throws Exception
	{
		commission();
		object(44630, "Bank chest", "Use");
		start();
		assertEquals(List.of("Bank chest (44630): Use"), tick());
		Game.bankOpen = true;
		// An item outside the setup forces a full deposit first.
		Game.inventory.put(1511, 1);
		assertEquals(List.of("bank: deposit inventory"), tick());
		Game.inventory.clear();
		Game.inventory.put(2359, 14);
		// 14 mithril and 10 adamantite against the default 14 and 14, so only 4 adamantite are
		// short.
		Game.inventory.put(2361, 10);
		assertEquals(List.of("bank: withdraw 2361 x4 (the bank holds 0)"), tick());
		Game.inventory.put(2361, 14);
		assertEquals(List.of("bank: close"), tick());
	}

	@Test
	public void fillsTheCrucibleWithTheConfiguredBars() throws Exception
	{
		commission();
		object(44776, "Crucible", "Fill", "Pour");
		// Only the adamantite is held, yet the fill is clicked.
		Game.inventory.put(2361, 14);
		start();
		assertEquals(List.of("Crucible (44776): Fill"), tick());
		// Crucible varbit 2 means full, so the step stops.
		Game.varbits.put(13937, 2);
		assertEquals(List.of(), tick());
	}

	@Test
	public void picksUpTheReadyPreform() throws Exception
	{
		object(44777, "Mould jig", "Setup", "Pick-up");
		// No commission is set; picking up depends only on the mould varbit being 2.
		Game.varbits.put(13914, 2);
		start();
		assertEquals(List.of("Mould jig (44777): Pick-up"), tick());
	}

	@Test
	public void stepsWithNothingInReachDoNothing() throws Exception
	{
		start();
		// Kovac is not there for a commission.
		assertNull(plugin.getManager().tick());
		// The mould jig is not there to set up, nor the bank chest to open.
		commission();
		assertNull(plugin.getManager().tick());
		// The crucible is not there to fill.
		Game.varbits.put(13914, 1);
		Game.inventory.put(2359, 14);
		assertNull(plugin.getManager().tick());
		// The mould jig is not there to pick the preform up from.
		Game.varbits.put(13914, 2);
		assertNull(plugin.getManager().tick());
		// Across all four ticks, nothing was recorded.
		assertEquals(List.of(), Game.actions);
	}

	@Test
	public void stepsWaitWhileThePlayerMovesAndAFinishedSwordIsHandedInFirst() throws Exception
	{
		kovac();
		start();
		// A player built with true blocks every step for the tick.
		Game.player = new Player(new WorldPoint(0, 0, 0), -1, true);
		assertEquals(List.of(), tick());
		Game.player = new Player(new WorldPoint(0, 0, 0), -1, false);
		Game.equipment.add(27010);
		// Completion 1000 ends the sword, so getStage is -1; the recorded dialog comes before any
		// commission is asked for.
		Game.varbits.put(13949, 1000);
		assertEquals(List.of("dialog [NPC_CONTINUE, PLAIN_CONTINUE, CHAT_OPTION_ONE, PLAYER_CONTINUE, NPC_CONTINUE]"), tick());
	}
}
