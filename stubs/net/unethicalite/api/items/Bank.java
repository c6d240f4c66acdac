// Stand-in for the bot API's bank (host code that cannot be had here): each step is recorded, not played.
package net.unethicalite.api.items;

import standin.Game;

public final class Bank
{
	private Bank()
	{
	}

	public static boolean isOpen()
	{
		return Game.bankOpen;
	}

	public static void depositInventory()
	{
		Game.act("bank: deposit inventory");
	}

	public static void withdraw(int id, int amount)
	{
		Game.act("bank: withdraw " + id + " x" + amount + " (the bank holds " + Game.bank.getOrDefault(id, 0) + ")");
	}

	public static void close()
	{
		Game.act("bank: close");
	}
}
