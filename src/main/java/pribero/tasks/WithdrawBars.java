/*
 * Acts only with the bank open and does one bank action per call. It deposits everything if
 * anything outside the inventory setup is carried, otherwise withdraws the first shortfall, and
 * closes the bank once every setup item is held in full.
 */
package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import java.util.Map;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Withdrawing bars", priority = 400, blocking = true)
public class WithdrawBars extends ConfiguredFoundryTask {
    @Inject
    public WithdrawBars(TaskContext taskContext, SquirePribeRo foundry, SquireGiantsConfig config) {
        super(taskContext, foundry, config);
    }

    @Override
    public boolean performIdleAction() {
        if (!Bank.isOpen()) {
            return false;
        }
        Map<Integer, Integer> setup = foundry.getInventorySetup().getItems();
        // Depositing the whole inventory also removes any setup bars held; later calls withdraw
        // them again.
        if (Inventory.getAll().stream().anyMatch(item -> !setup.containsKey(item.getId()))) {
            Bank.depositInventory();
            return true;
        }
        for (Map.Entry<Integer, Integer> item : setup.entrySet()) {
            int held = Inventory.getCount(item.getKey());
            if (held < item.getValue()) {
                // Takes just the difference: with 10 of 14 held it withdraws 4. A count above the
                // setup's amount is left as it is.
                Bank.withdraw(item.getKey(), item.getValue() - held);
                return true;
            }
        }
        // Returns true on closing; once the bank is closed, the first check makes later calls
        // return false.
        Bank.close();
        return true;
    }
}
