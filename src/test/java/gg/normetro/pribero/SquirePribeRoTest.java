/*
 * Runs the whole plug-in on the test client. It covers the settings turned into the inventory
 * setup, the painted overlay with its panel lines, and the clickbox colour that shows whether the
 * heat lies in the current station's window.
 */
package gg.normetro.pribero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import gg.normetro.pribero.overlay.GiantsOverlay;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.RenderableEntity;
import org.junit.Test;
import standin.Game;
import standin.PluginTest;

public class SquirePribeRoTest extends PluginTest
{
	// The bottom-right corner of a test object's clickbox (a 16-pixel tile two east and one north of the player,
	// who stands at the canvas' centre): only the outline covers it.
	private static final int BOX_CORNER_X = 765 / 2 + 2 * 16 - 8 + 16;
	/**
	 * These come to pixel (422, 243) on the 765 by 503 canvas.
	 */
	private static final int BOX_CORNER_Y = 503 / 2 - 16 - 8 + 16;

	@Test
	public void startBuildsTheInventorySetupAndAChangedSettingRebuildsIt() throws Exception
	{
		String group = "squiregiantsfoundry";
		client.getConfigManager().setConfiguration(group, "primaryBar", "STEEL");
		client.getConfigManager().setConfiguration(group, "primaryBarAmount", "10");
		start();
		// STEEL with 10 is taken as set, and the secondary bar keeps its default of 14 adamantite;
		// the map goes from item id to amount.
		assertEquals(Map.of(2353, 10, 2361, 14), plugin.getInventorySetup().getItems());
		// Changing a setting after start rebuilds the setup without a restart.
		client.getConfigManager().setConfiguration(group, "secondaryBar", "IRON");
		assertEquals(Map.of(2353, 10, 2351, 14), plugin.getInventorySetup().getItems());
	}

	@Test
	public void paintShowsTheRunAndWithASwordItsStationAndProgress() throws Exception
	{
		start();
		BufferedImage idle = client.paint();
		// A pixel near the bottom-left corner differs from the dark grey background, so something
		// is painted there even without a sword.
		assertNotEquals(Color.DARK_GRAY.getRGB(), idle.getRGB(20, 503 - 20));
		GiantsOverlay overlay = (GiantsOverlay) client.getOverlayManager().getOverlays().get(0);
		assertTrue(overlay.getPanelComponent().getChildren().isEmpty());

		// Difficulty 50 gives 4 sections, so completion 300 is stage 1, and its tool varbit 13940
		// = 1 picks the grindstone.
		sword(50, 300, 500);
		Game.varbits.put(13940, 1);
		object(44620, "Grindstone", "Use");
		tick();
		client.paint();
		// The station lines' format text is hidden and yields null: that line throws, the renderer catches it
		// and the lines built until then stay in the panel.
		List<RenderableEntity> lines = overlay.getPanelComponent().getChildren();
		assertEquals(7, lines.size());
		assertEquals("00:00:00", ((LineComponent) lines.get(1)).getRight());
		assertEquals("GRINDSTONE", ((LineComponent) lines.get(2)).getRight());
		assertEquals("Grinding sword", ((LineComponent) lines.get(3)).getRight());
		assertEquals("44620", ((LineComponent) lines.get(4)).getRight());
		// Progress is 300 / 10 = 30.
		assertEquals("30", ((LineComponent) lines.get(6)).getRight());
	}

	@Test
	public void clickboxIsGreenInTheHeatWindowAndRedOutOfIt() throws Exception
	{
		object(44619, "Trip hammer", "Use");
		start();
		// Without a sword, nothing is drawn over the box corner.
		assertEquals(Color.DARK_GRAY.getRGB(), client.paint().getRGB(BOX_CORNER_X, BOX_CORNER_Y));
		// Heat 800 reads as 80, inside the hammer's 69..96 window at difficulty 50; 500 reads as
		// 50 and lies outside it.
		sword(50, 0, 800);
		assertEquals(ColorScheme.PROGRESS_COMPLETE_COLOR.getRGB(), client.paint().getRGB(BOX_CORNER_X, BOX_CORNER_Y));
		sword(50, 0, 500);
		assertEquals(ColorScheme.PROGRESS_ERROR_COLOR.getRGB(), client.paint().getRGB(BOX_CORNER_X, BOX_CORNER_Y));
	}
}
