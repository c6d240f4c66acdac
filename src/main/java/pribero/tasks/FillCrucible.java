/*
 * Clicks Fill on the crucible once a commission is held, the crucible is not yet full and the
 * configured bars are carried; otherwise it returns false so other steps can act.
 */
package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Filling the crucible", priority = 250, blocking = true)
public class FillCrucible extends ConfiguredFoundryTask {
    @Inject
    public FillCrucible(TaskContext taskContext, SquirePribeRo foundry, SquireGiantsConfig config) {
        super(taskContext, foundry, config);
    }

    @Override
    public boolean performIdleAction() {
        // Stops once the crucible varbit reads full, so a full crucible is never clicked again.
        if (!FoundryState.hasCommission() || FoundryState.isCrucibleFull()
                || !Inventory.contains(config.primaryBar().getItemId(), config.secondaryBar().getItemId())) {
            return false;
        }
        return interactWithObject(CRUCIBLE, "Fill");
    }
}
