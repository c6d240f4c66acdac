// Stand-in for the client's part in running a plug-in (host code that cannot be had here):
// it enables and disables a plug-in as the client does, and renders the overlays into an image.
package standin;

import com.google.inject.Guice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import lombok.Getter;
import net.runelite.api.Client;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

@Getter
public class StandInClient
{
	private static final int MARGIN = 8;

	private final Client client = new Client();
	private final EventBus eventBus = new EventBus();
	private final ConfigManager configManager = new ConfigManager(eventBus);
	private final OverlayManager overlayManager = new OverlayManager();
	private final ClientThread clientThread = new ClientThread();
	private Plugin plugin;

	/** Binds the client's services and the plug-in, installs it as a module, injects it, registers it and starts it. */
	public <T extends Plugin> T enable(Class<T> type) throws Exception
	{
		// Made by its constructor, not by Guice as in RuneLite, so only field and method injection
		// reach it.
		T instance = type.getDeclaredConstructor().newInstance();
		Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ClientThread.class).toInstance(clientThread);
			binder.bind(type).toInstance(instance);
			binder.install(instance);
		});
		// Registered before startUp and unregistered after shutDown; RuneLite starts before
		// registering and unregisters first.
		eventBus.register(instance);
		instance.startUp();
		plugin = instance;
		return instance;
	}

	public void disable() throws Exception
	{
		plugin.shutDown();
		eventBus.unregister(plugin);
		plugin = null;
	}

	/** Renders every overlay as the client does: a positioned one in its corner, a failing one printed and passed over. */
	public BufferedImage paint()
	{
		BufferedImage canvas = new BufferedImage(Game.CANVAS.width, Game.CANVAS.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = canvas.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
		for (Overlay overlay : overlayManager.getOverlays())
		{
			try
			{
				if (overlay.getPosition() == null)
				{
					overlay.render(graphics);
					continue;
				}
				BufferedImage layer = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_ARGB);
				Graphics2D layerGraphics = layer.createGraphics();
				Dimension size = overlay.render(layerGraphics);
				layerGraphics.dispose();
				if (size != null)
				{
					graphics.drawImage(layer, MARGIN, canvas.getHeight() - MARGIN - size.height, null);
				}
			}
			catch (RuntimeException e)
			{
				System.out.println("    overlay " + overlay.getClass().getSimpleName() + " failed: " + e);
			}
		}
		graphics.dispose();
		return canvas;
	}
}
