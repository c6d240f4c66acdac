// Stand-in for the client's panel overlay (host code that cannot be had here):
// renders its PanelComponent, then clears it for the next frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Getter;
import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel extends Overlay
{
	@Getter
	protected final PanelComponent panelComponent = new PanelComponent();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		Dimension size = panelComponent.render(graphics);
		// Always clears; RuneLite's OverlayPanel skips this after setClearChildren(false).
		panelComponent.getChildren().clear();
		return size;
	}
}
