// Stand-in for the client's interface component (host code that cannot be had here).
package net.runelite.api.widgets;

import java.util.Arrays;
import lombok.Getter;
import lombok.Setter;
import standin.Game;

@Getter
@Setter
public class Widget
{
	/**
	 * A string, unlike RuneLite's Widget, whose getId gives an int.
	 */
	private final String id;
	private String text = "";
	private int textColor;
	private boolean visible;
	private Widget[] children = new Widget[0];

	public Widget(String id)
	{
		this.id = id;
	}

	// The child at that index, made blank (with those before it) when the list is shorter.
	public Widget child(int index)
	{
		int size = children.length;
		if (index >= size)
		{
			children = Arrays.copyOf(children, index + 1);
			for (int i = size; i <= index; i++)
			{
				children[i] = new Widget(id + "[" + i + "]");
			}
		}
		return children[index];
	}

	public void interact(int option)
	{
		Game.act("click widget " + id + " \"" + text + "\" option " + option);
	}
}
