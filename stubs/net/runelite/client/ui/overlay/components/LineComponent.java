// Stand-in for the client's panel line (host code that cannot be had here): a null side draws as empty text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class LineComponent implements RenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public void render(Graphics2D graphics, int x, int y, int width)
	{
		String leftText = left == null ? "" : left;
		String rightText = right == null ? "" : right;
		// Always white; RuneLite's leftColor and rightColor are settable.
		graphics.setColor(Color.WHITE);
		graphics.drawString(leftText, x, y);
		graphics.drawString(rightText, x + width - graphics.getFontMetrics().stringWidth(rightText), y);
	}
}
