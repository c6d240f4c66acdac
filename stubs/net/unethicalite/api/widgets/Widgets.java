// Stand-in for the bot API's interface lookup (host code that cannot be had here).
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import standin.Game;

public final class Widgets
{
	private Widgets()
	{
	}

	public static Widget get(int group, int child)
	{
		return Game.widget(group, child);
	}
}
