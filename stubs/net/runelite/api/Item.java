// Stand-in for the client's inventory item (host code that cannot be had here).
package net.runelite.api;

import lombok.Value;

@Value
public class Item
{
	int id;
	int quantity;
}
