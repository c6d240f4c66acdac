package gg.normetro.pribero;

import pribero.tasks.ClickboxOverlay;
import pribero.tasks.HandInSwordTask;
import pribero.tasks.HammerSwordTask;
import pribero.tasks.PolishSwordTask;
import pribero.tasks.ResetSwordTask;
import pribero.tasks.TemperatureTask;
import pribero.tasks.GrindingTask;
import pribero.tasks.FillCrucible;
import pribero.tasks.WithdrawBars;
import pribero.tasks.TakeCommission;
import pribero.tasks.SetMould;
import pribero.tasks.OpenBank;
import pribero.tasks.PickUpSword;
import pribero.tasks.PouringCrucibleTask;

import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.pribero.overlay.GiantsOverlay;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Giants Foundry", enabledByDefault = false, tags = {
	"giant", "foundry", "smithing"})
public class SquirePribeRo extends SquirePlugin
{
	@Getter
	@Setter
	private boolean enabled;

	private static int[] constants;

	@Inject
	private GiantsOverlay overlay;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private ClickboxOverlay statusOverlay;

	@Inject
	private SquireGiantsConfig config;

	@Getter
	@Setter
	private InventorySetup inventorySetup = new InventorySetup();

	public SquirePribeRo()
	{
		enabled = constants[0] != 0;
	}

	@Provides
	SquireGiantsConfig provideConfig(final ConfigManager configManager)
	{
		return configManager.getConfig(SquireGiantsConfig.class);
	}

	@Override
	protected Class<?>[] tasks()
	{
		return new Class<?>[] { TemperatureTask.class,
			HandInSwordTask.class, HammerSwordTask.class, PolishSwordTask.class,
			GrindingTask.class, TakeCommission.class, SetMould.class,
			FillCrucible.class, WithdrawBars.class, PickUpSword.class,
			PouringCrucibleTask.class, OpenBank.class, ResetSwordTask.class };
	}

	@Override
	protected void onStart()
	{
		overlayManager.add(overlay);
		overlayManager.add(statusOverlay);
		refreshInventory();
	}

	@Override
	protected void onStop()
	{
		overlayManager.remove(overlay);
		overlayManager.remove(statusOverlay);
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private void refreshInventory()
	{
		if (isNull(inventorySetup)) inventorySetup = new InventorySetup();
		inventorySetup.add(config.primaryBar().getItemId(), config.primaryBarAmount());
		inventorySetup.add(config.secondaryBar().getItemId(), config.secondaryBarAmount());
	}

	@Subscribe
	public void onConfigChanged(final ConfigChanged event)
	{
		inventorySetup = new InventorySetup();
		refreshInventory();
	}

	static
	{
		initConstants();
	}

	private static void initConstants()
	{
		(constants = new int[14])[0] = 0;
		SquirePribeRo.constants[1] = 13;
		SquirePribeRo.constants[2] = 1;
		SquirePribeRo.constants[3] = 2;
		SquirePribeRo.constants[4] = 3;
		SquirePribeRo.constants[5] = 4;
		SquirePribeRo.constants[6] = 5;
		SquirePribeRo.constants[7] = 6;
		SquirePribeRo.constants[8] = 7;
		SquirePribeRo.constants[9] = 8;
		SquirePribeRo.constants[10] = 9;
		SquirePribeRo.constants[11] = 10;
		SquirePribeRo.constants[12] = 11;
		SquirePribeRo.constants[13] = 12;
	}
}
