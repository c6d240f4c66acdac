// The start: does the client's part (standin.StandInClient) for the plug-in and plays a world file,
// which stands in for what the game server would send. Its commands are in the README.
package standin;

import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigGroup;

public final class WorldRunner
{
	private final StandInClient client = new StandInClient();
	private SquirePribeRo plugin;
	private int ticks;

	public static void main(String[] args) throws Exception
	{
		WorldRunner runner = new WorldRunner();
		for (String line : Files.readAllLines(Path.of(args[0])))
		{
			List<String> words = words(line);
			if (!words.isEmpty())
			{
				System.out.println("> " + line.trim());
				runner.run(words);
			}
		}
	}

	/** The line's words: '#' starts a comment, text with spaces stands in double quotes. */
	static List<String> words(String line)
	{
		List<String> words = new ArrayList<>();
		StringBuilder word = null;
		boolean quoted = false;
		for (char c : line.toCharArray())
		{
			if (c == '"')
			{
				quoted = !quoted;
				word = word == null ? new StringBuilder() : word;
			}
			else if (!quoted && c == '#')
			{
				break;
			}
			else if (!quoted && Character.isWhitespace(c))
			{
				if (word != null)
				{
					words.add(word.toString());
				}
				word = null;
			}
			else
			{
				word = (word == null ? new StringBuilder() : word).append(c);
			}
		}
		if (word != null)
		{
			words.add(word.toString());
		}
		return words;
	}

	private void run(List<String> w) throws Exception
	{
		switch (w.get(0))
		{
			case "config":
				String group = SquireGiantsConfig.class.getAnnotation(ConfigGroup.class).value();
				client.getConfigManager().setConfiguration(group, w.get(1), w.get(2));
				break;
			case "varbit":
				Game.varbits.put(number(w, 1), number(w, 2));
				break;
			case "player":
				int animation = w.contains("animation") ? number(w, w.indexOf("animation") + 1) : -1;
				Game.player = new Player(point(w), animation, w.contains("moving"));
				break;
			case "object":
				Game.objects.add(new TileObject(number(w, 1), w.get(4), point(w), w.subList(5, w.size())));
				break;
			case "npc":
				Game.npcs.add(new NPC(number(w, 1), w.get(4), point(w), w.subList(5, w.size())));
				break;
			case "equipment":
				Game.equipment.add(number(w, 1));
				break;
			case "inventory":
				if (number(w, 2) == 0)
				{
					Game.inventory.remove(number(w, 1));
				}
				else
				{
					Game.inventory.put(number(w, 1), number(w, 2));
				}
				break;
			case "bank":
				if (w.size() == 2)
				{
					Game.bankOpen = w.get(1).equals("open");
				}
				else
				{
					Game.bank.put(number(w, 1), number(w, 2));
				}
				break;
			case "dialog":
				Game.dialog = w.get(1).isEmpty() ? null : w.get(1);
				break;
			case "widget":
				Widget widget = Game.putWidget(number(w, 1), number(w, 2));
				widget = w.size() == 7 ? widget.child(number(w, 3)) : widget;
				widget.setText(w.get(w.size() - 3));
				widget.setTextColor(number(w, w.size() - 2));
				widget.setVisible(w.get(w.size() - 1).equals("visible"));
				break;
			case "start":
				plugin = client.enable(SquirePribeRo.class);
				break;
			case "stop":
				client.disable();
				break;
			case "chat":
				client.getEventBus().post(new ChatMessage(ChatMessageType.GAMEMESSAGE, w.get(1)));
				break;
			case "tick":
				for (int i = w.size() > 1 ? number(w, 1) : 1; i > 0; i--)
				{
					System.out.println("  tick " + ++ticks);
					String acted = plugin.getManager().tick();
					System.out.println("  acted: " + (acted == null ? "none" : acted));
				}
				break;
			case "paint":
				ImageIO.write(client.paint(), "png", new File(w.get(1)));
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + w);
		}
	}

	private static int number(List<String> words, int index)
	{
		return Integer.decode(words.get(index));
	}

	/** The player's X Y PLANE, or an object's or NPC's X Y (on plane 0) after its id. */
	private static WorldPoint point(List<String> w)
	{
		int at = w.get(0).equals("player") ? 1 : 2;
		return new WorldPoint(number(w, at), number(w, at + 1), at == 1 ? number(w, 3) : 0);
	}
}
