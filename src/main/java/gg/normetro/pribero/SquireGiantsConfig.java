/*
 * Declares the plug-in's settings: two bar types, each with an amount. The tests show these
 * settings turned into the inventory setup that the banking and crucible steps use. The item ids
 * in the enum are what the inventory and bank are searched by.
 */
package gg.normetro.pribero;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squiregiantsfoundry")
public interface SquireGiantsConfig extends Config
{
	@Getter
	@RequiredArgsConstructor
	enum Bar
	{
		BRONZE(2349),
		IRON(2351),
		STEEL(2353),
		MITHRIL(2359),
		ADAMANTITE(2361),
		RUNITE(2363);

		/**
		 * Read through the Lombok getter; FillCrucible checks the inventory for both configured
		 * bars' ids.
		 */
		private final int itemId;
	}

	// The crucible takes 28 bars: the two amounts add up to it.
	@ConfigItem(keyName = "primaryBar", name = "Primary bar", description = "The first bar the crucible is filled with")
	default Bar primaryBar()
	{
		return Bar.MITHRIL;
	}

	@ConfigItem(keyName = "primaryBarAmount", name = "Primary bar amount", description = "How many primary bars to bring")
	default int primaryBarAmount()
	{
		// Nothing here checks that the two amounts sum to 28; each is read as set.
		return 14;
	}

	@ConfigItem(keyName = "secondaryBar", name = "Secondary bar", description = "The second bar the crucible is filled with")
	default Bar secondaryBar()
	{
		return Bar.ADAMANTITE;
	}

	@ConfigItem(keyName = "secondaryBarAmount", name = "Secondary bar amount", description = "How many secondary bars to bring")
	default int secondaryBarAmount()
	{
		return 14;
	}
}
