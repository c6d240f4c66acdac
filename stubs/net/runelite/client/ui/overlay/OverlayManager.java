// Stand-in for the client's overlay registry (host code that cannot be had here).
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;
import lombok.Getter;

public class OverlayManager
{
	@Getter
	private final List<Overlay> overlays = new ArrayList<>();

	/**
	 * Keeps duplicates; RuneLite's add refuses them, returning false.
	 */
	public void add(Overlay overlay)
	{
		overlays.add(overlay);
	}

	public void remove(Overlay overlay)
	{
		overlays.remove(overlay);
	}
}
