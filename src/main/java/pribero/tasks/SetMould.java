/*
 * Sets up the mould one click per call. It opens the jig's interface, then, for each of the three
 * parts, picks a mould on the open tab or switches to the first tab still without one, and finally
 * presses the set button. The chosen parts come from three consecutive varbits and the open tab
 * from another, so each call works from the game state alone.
 */
package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Setting the mould", priority = 500, blocking = true)
public class SetMould extends ConfiguredFoundryTask {
    private static final int MOULD_GROUP = 718;
    private static final int SET_BUTTON = 6;
    private static final int TABS = 8;
    private static final int MOULD_LIST = 9;
    private static final int OPEN_TAB_VARBIT = 13909;
    // The moulds chosen for forte, blade and tip are this varbit and the two after it; 0 = none yet.
    private static final int FIRST_PART_VARBIT = 13910;
    private static final int PARTS = 3;
    /**
     * Turns the list's child widgets into an ordered map; the first value is the mould clicked.
     */
    private final FoundryWidgetReader reader;

    @Inject
    public SetMould(TaskContext taskContext, SquirePribeRo foundry, SquireGiantsConfig config, FoundryWidgetReader reader) {
        super(taskContext, foundry, config);
        this.reader = reader;
    }

    @Override
    public boolean performIdleAction() {
        if (!FoundryState.hasCommission() || FoundryState.getMouldState() != FoundryState.NO_MOULD) {
            return false;
        }
        // Without the interface on screen nothing below can be clicked, so the jig is set up
        // first.
        if (!reader.isWidgetVisible()) {
            return interactWithObject(FoundryState.MOULD_JIG, "Setup");
        }
        // Stops at the first part whose varbit is 0: with forte and blade chosen it ends at 2, the
        // tip.
        int unchosen = 0;
        while (unchosen < PARTS && Vars.getBit(FIRST_PART_VARBIT + unchosen) != 0) {
            unchosen++;
        }
        // All three parts are chosen, so the mould is set with the button; after that the mould
        // varbit leaves NO_MOULD and the early return above stops this task.
        if (unchosen == PARTS) {
            Widgets.get(MOULD_GROUP, SET_BUTTON).interact(0);
            return true;
        }
        // The open tab's value, 0..2, is used as an offset from the first part varbit, which
        // checks whether the part shown already has a mould.
        if (Vars.getBit(FIRST_PART_VARBIT + Vars.getBit(OPEN_TAB_VARBIT)) == 0) {
            Iterator<Widget> moulds = reader.indexWidgets(Widgets.get(MOULD_GROUP, MOULD_LIST).getChildren()).values().iterator();
            // An empty index clicks nothing and leaves the tick to other tasks.
            if (!moulds.hasNext()) {
                return false;
            }
            moulds.next().interact(0);
            return true;
        }
        // The open part is done, so the tab of the first part still lacking a mould is clicked;
        // the tab children 0..2 follow the part varbits' order.
        Widgets.get(MOULD_GROUP, TABS).getChildren()[unchosen].interact(0);
        return true;
    }
}
