/*
 * Gets a commission from Kovac. While none is held, it first continues any open dialog, one press
 * per call, and only then asks him with Commission. Once the commission varbit is nonzero it
 * returns false every time.
 */
package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import javax.inject.Inject;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Taking a commission", priority = 600, blocking = true)
public class TakeCommission extends ConfiguredFoundryTask {
    @Inject
    public TakeCommission(TaskContext taskContext, SquirePribeRo foundry, SquireGiantsConfig config) {
        super(taskContext, foundry, config);
    }

    @Override
    public boolean performIdleAction() {
        if (FoundryState.hasCommission()) {
            return false;
        }
        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            return true;
        }
        // False when Kovac is not near, so the step waits without acting.
        return state.interact("Commission");
    }
}
