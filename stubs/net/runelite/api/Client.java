// Stand-in for the game client (host code that cannot be had here): reads the widgets of standin.Game.
package net.runelite.api;

import net.runelite.api.widgets.Widget;
import standin.Game;

/**
 * A class here; in RuneLite, Client is an interface.
 */
public class Client
{
	public Widget getWidget(int groupId, int childId)
	{
		return Game.widget(groupId, childId);
	}
}
