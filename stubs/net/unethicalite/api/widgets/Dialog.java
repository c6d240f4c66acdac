// Stand-in for the bot API's dialogs (host code that cannot be had here): a choice is recorded, not played.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import net.runelite.api.DialogOption;
import standin.Game;

public final class Dialog
{
	private Dialog()
	{
	}

	public static String getText()
	{
		return Game.dialog == null ? "" : Game.dialog;
	}

	public static boolean canContinue()
	{
		// True for any dialog, not just a continue prompt.
		return Game.dialog != null;
	}

	public static void continueSpace()
	{
		Game.act("continue dialog");
	}

	public static void invokeDialog(DialogOption... options)
	{
		Game.act("dialog " + Arrays.toString(options));
	}
}
