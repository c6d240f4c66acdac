// Stand-in for the client's colour scheme (host code that cannot be had here).
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
	public static final Color PROGRESS_COMPLETE_COLOR = new Color(40, 200, 60);
	public static final Color PROGRESS_ERROR_COLOR = new Color(220, 40, 40);

	private ColorScheme()
	{
	}
}
