// Stand-in for a line of the client's panel component (host code that cannot be had here).
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

/**
 * RuneLite's RenderableEntity has render(Graphics2D) returning Dimension instead.
 */
public interface RenderableEntity
{
	/** Draws the line with its text's baseline at y, across width. */
	void render(Graphics2D graphics, int x, int y, int width);
}
