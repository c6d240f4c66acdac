// Stand-in for the client's panel title (host code that cannot be had here).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class TitleComponent implements RenderableEntity
{
	private final String text;
	private final Color color;

	@Override
	public void render(Graphics2D graphics, int x, int y, int width)
	{
		// No default colour; RuneLite's TitleComponent defaults to white.
		graphics.setColor(color);
		graphics.drawString(text, x + (width - graphics.getFontMetrics().stringWidth(text)) / 2, y);
	}
}
