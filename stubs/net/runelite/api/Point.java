// Stand-in for the client's Point (host code that cannot be had here).
package net.runelite.api;

import lombok.Value;

@Value
public class Point
{
	int x;
	int y;
}
