// Stand-in for the client's overlay base class (host code that cannot be had here).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Getter;
import lombok.Setter;

/**
 * Position starts null here; in RuneLite, TOP_LEFT.
 */
public abstract class Overlay
{
	/** Where the renderer places the overlay; null: it draws on the canvas itself. */
	@Getter
	@Setter
	private OverlayPosition position;

	public abstract Dimension render(Graphics2D graphics);
}
