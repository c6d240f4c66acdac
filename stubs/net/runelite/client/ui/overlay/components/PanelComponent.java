// Stand-in for the client's panel component (host code that cannot be had here): its lines on a dark box.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

public class PanelComponent
{
	private static final int BORDER = 4;

	@Getter
	private final List<RenderableEntity> children = new ArrayList<>();
	@Setter
	private Dimension preferredSize = new Dimension(129, 0);

	public Dimension render(Graphics2D graphics)
	{
		int line = graphics.getFontMetrics().getHeight();
		Dimension size = new Dimension(preferredSize.width, children.size() * line + 2 * BORDER);
		// Fixed colour; RuneLite's PanelComponent has a settable backgroundColor.
		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, size.width, size.height);
		int y = BORDER + graphics.getFontMetrics().getAscent();
		for (RenderableEntity child : children)
		{
			child.render(graphics, BORDER, y, size.width - 2 * BORDER);
			y += line;
		}
		return size;
	}
}
