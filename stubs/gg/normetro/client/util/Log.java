// Stand-in for the task framework's log (host code that cannot be had here).
package gg.normetro.client.util;

import standin.Game;

public final class Log
{
	private Log()
	{
	}

	public static void info(String message)
	{
		Game.act("log: " + message);
	}
}
