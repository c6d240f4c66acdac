package pribero.tasks;

import gg.normetro.client.plugins.fw.Task;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.entities.Players;

public abstract class FoundryTask
        extends Task {
    protected final FoundryStation station;
    protected final Client client;
    private static int[] flags;
    protected final TaskContext state;

    static {
        FoundryTask.initConstants();
    }

    // Only runs while the context's current station is this task's station and the context is ready.
    public boolean run() {
        if (FoundryTask.notEquals(this.state.getCurrentStation(), this.station)) {
            return flags[0] != 0;
        }
        if (FoundryTask.equals(this.state.getStage(), flags[1])) {
            return flags[0] != 0;
        }
        if (FoundryTask.isZero(this.state.hasActiveSword() ? 1 : 0)) {
            return flags[0] != 0;
        }
        if (FoundryTask.isZero(this.state.isHeatInRange() ? 1 : 0)) {
            return flags[0] != 0;
        }
        if (FoundryTask.isNonZero(this.state.canInteract(this.client) ? 1 : 0)) {
            return this.performAction();
        }
        if (FoundryTask.isNonZero(Players.getLocal().isMoving() ? 1 : 0)) {
            return flags[0] != 0;
        }
        return this.performIdleAction();
    }

    private static void initConstants() {
        FoundryTask.flags = new int[2];
        FoundryTask.flags[0] = (0xDE ^ 0xC2 ^ (0x3A ^ 0x73)) & (0x14 ^ 0x65 ^ (0x26 ^ 2) ^ -" ".length());
        FoundryTask.flags[1] = -" ".length();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean equals(int n, int n2) {
        return n == n2;
    }

    protected abstract boolean performIdleAction();

    @Inject
    public FoundryTask(TaskContext taskContext, FoundryStation foundryStation) {
        this.state = taskContext;
        this.client = taskContext.getClient();
        this.station = foundryStation;
    }

    protected abstract boolean performAction();

    private static boolean notEquals(Object object, Object object2) {
        return object != object2;
    }
}
