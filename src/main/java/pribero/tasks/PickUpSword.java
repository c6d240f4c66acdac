/*
 * Clicks Pick-up on the mould jig whenever the mould varbit reports a preform ready (value 2). It
 * checks for no commission, so the preform is picked up even without one.
 */
package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import javax.inject.Inject;

@TaskDesc(name = "Picking up the sword", priority = 700, blocking = true)
public class PickUpSword extends ConfiguredFoundryTask {
    @Inject
    public PickUpSword(TaskContext taskContext, SquirePribeRo foundry, SquireGiantsConfig config) {
        super(taskContext, foundry, config);
    }

    @Override
    public boolean performIdleAction() {
        if (FoundryState.getMouldState() != FoundryState.PREFORM_READY) {
            return false;
        }
        return interactWithObject(FoundryState.MOULD_JIG, "Pick-up");
    }
}
