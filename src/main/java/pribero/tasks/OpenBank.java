/*
 * Clicks Use on the bank chest while a commission is held, the crucible is not full, the bank is
 * closed and the inventory check on the setup's item ids fails. Once the bank is open,
 * WithdrawBars, which acts only then, takes over.
 */
package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Opening the bank", priority = 300, blocking = true)
public class OpenBank extends ConfiguredFoundryTask {
    private static final int BANK_CHEST = 44630;

    @Inject
    public OpenBank(TaskContext taskContext, SquirePribeRo foundry, SquireGiantsConfig config) {
        super(taskContext, foundry, config);
    }

    @Override
    public boolean performIdleAction() {
        // The ids come from the setup's keys, so changing the configured bars changes what counts
        // as already carried.
        int[] bars = foundry.getInventorySetup().getItems().keySet().stream().mapToInt(Integer::intValue).toArray();
        // With the bank open this returns false, which keeps the chest from being clicked again
        // while withdrawing.
        if (!FoundryState.hasCommission() || FoundryState.isCrucibleFull() || Bank.isOpen() || Inventory.contains(bars)) {
            return false;
        }
        return interactWithObject(BANK_CHEST, "Use");
    }
}
