// Stand-in for the task framework's task (host code that cannot be had here).
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private static int pendingSleep;

	/** One tick's work; true when the task acted. */
	public abstract boolean run();

	/** Idles the task loop for that many ticks after this one. */
	protected static void sleep(int ticks)
	{
		pendingSleep = ticks;
	}

	static int takeSleep()
	{
		int ticks = pendingSleep;
		pendingSleep = 0;
		return ticks;
	}
}
