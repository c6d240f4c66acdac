// Stand-in for the client's settings store (host code that cannot be had here).
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();
	private final EventBus eventBus;

	public ConfigManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public void setConfiguration(String group, String key, String value)
	{
		values.put(group + "." + key, value);
		// Posts even an unchanged value; RuneLite returns early without an event.
		eventBus.post(new ConfigChanged(group, key, value));
	}

	/** A proxy that answers each setting with the stored value, else the interface's default. */
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String stored = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			if (stored == null)
			{
				return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
					.unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
			}
			return convert(method.getReturnType(), stored);
		}));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(Class<?> type, String value)
	{
		// Only enums and int convert; RuneLite also parses boolean, Color and more.
		if (type.isEnum())
		{
			return Enum.valueOf((Class<Enum>) type, value);
		}
		return type == int.class ? (Object) Integer.parseInt(value) : value;
	}
}
