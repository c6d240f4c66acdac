package pribero.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class ConfiguredFoundryTask extends Task {
    protected final SquirePribeRo foundry;
    protected static final int CRUCIBLE;
    protected final SquireGiantsConfig config;
    private static int[] values;
    protected final TaskContext state;

    public abstract boolean performIdleAction();

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    static {
        ConfiguredFoundryTask.initConstants();
        CRUCIBLE = values[1];
    }

    private static void initConstants() {
        values = new int[2];
        values[0] = (0x5E ^ 0x1B) & ~(0xF3 ^ 0xB6);
        ConfiguredFoundryTask.values[1] = ~0x4111 & 0xEFF9;
    }

    @Inject
    public ConfiguredFoundryTask(TaskContext ctx, SquirePribeRo foundry, SquireGiantsConfig config) {
        this.state = ctx;
        this.foundry = foundry;
        this.config = config;
    }

    // Interacts with the nearest object of that id; false when none is in reach.
    protected boolean interactWithObject(int objectId, String action) {
        TileObject object = TileObjects.getNearest(objectId);
        if (object == null) {
            return false;
        }
        object.interact(action);
        return true;
    }

    public boolean run() {
        if (ConfiguredFoundryTask.isNonZero(this.state.hasActiveSword() ? 1 : 0)) {
            return values[0] != 0;
        }
        if (ConfiguredFoundryTask.isNonZero(Players.getLocal().isMoving() ? 1 : 0)) {
            return values[0] != 0;
        }
        return this.performIdleAction();
    }
}
