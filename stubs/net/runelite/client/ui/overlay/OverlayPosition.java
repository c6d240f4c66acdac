// Stand-in for the client's overlay positions (host code that cannot be had here).
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	/**
	 * Only this; RuneLite has many positions.
	 */
	BOTTOM_LEFT
}
