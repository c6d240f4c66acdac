/*
 * Reads the foundry's commission, mould and crucible varbits afresh on each call, with nothing
 * cached, so every task sees the current values. The mould constants name that varbit's values: 0
 * none, 1 set, 2 preform ready to pick up.
 */
package pribero.tasks;

import net.unethicalite.api.game.Vars;

// The foundry's state outside the sword: commission, mould and crucible.
public final class FoundryState {
    public static final int MOULD_JIG = 44777;
    public static final int NO_MOULD = 0;
    public static final int MOULD_SET = 1;
    public static final int PREFORM_READY = 2;
    private static final int COMMISSION_VARBIT = 13907;
    private static final int MOULD_VARBIT = 13914;
    private static final int CRUCIBLE_VARBIT = 13937;
    private static final int CRUCIBLE_FULL = 2;

    private FoundryState() {
    }

    public static boolean hasCommission() {
        // Any nonzero value counts as a commission; the tests use 3.
        return Vars.getBit(COMMISSION_VARBIT) != 0;
    }

    public static int getMouldState() {
        return Vars.getBit(MOULD_VARBIT);
    }

    public static boolean isCrucibleFull() {
        return Vars.getBit(CRUCIBLE_VARBIT) == CRUCIBLE_FULL;
    }

    public static boolean canPour() {
        // Both are needed: a full crucible without a set mould, or a set mould with a crucible not
        // yet full, gives false.
        return isCrucibleFull() && getMouldState() == MOULD_SET;
    }
}
