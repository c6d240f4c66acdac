package pribero.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquirePribeRo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Controlling Temperature",
        priority = 2147483297,
        blocking = true
)
public class TemperatureTask extends Task {

    private static final int highObjectId = 44631;
    private static final int lowObjectId = 44632;
    public static final int threshold = 20;
    private static final int distanceLimit = 25;
    private static final int farRadius = 827;
    private static final int nearbyRadius = 832;
    private static String[] actions;
    private static int[] constants;
    private final SquirePribeRo plugin;
    private final TaskContext context;
    // Whether the last interaction used the action for a large temperature gap
    private boolean largeGap;
    private TileObject lastTarget;

    @Inject
    public TemperatureTask(SquirePribeRo plugin, TaskContext context) {
        this.plugin = plugin;
        this.context = context;
    }

    static {
        initConstants();
        initStrings();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private boolean coolDown(int heat, int target) {
        int gap = heat - target;
        TileObject tileObject = TileObjects.getNearest(new int[]{lowObjectId});
        if (isNull(tileObject)) {
            return false;
        }
        if (this.largeGap == isGreater(gap, distanceLimit) && lastTarget == tileObject) {
            return true;
        }
        this.largeGap = isGreater(gap, distanceLimit);
        tileObject.interact(isGreater(gap, distanceLimit) ? actions[2] : actions[3]);
        this.lastTarget = tileObject;
        return true;
    }

    private static String decryptDesEmptyKey(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[8], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    protected boolean isDestinationNearObject(TileObject tileObject) {
        WorldPoint worldPoint = Movement.getDestination();
        if (isNotNull(worldPoint) && !isZero(Players.getLocal().isMoving() ? 1 : 0)) {
            WorldArea worldArea = tileObject.getWorldLocation().toWorldArea();
            return worldArea.contains(worldPoint) || worldArea.isInMeleeDistance(worldPoint);
        }
        return false;
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), constants[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private boolean heatUp(int heat, int target) {
        int gap = target - heat;
        TileObject tileObject = TileObjects.getNearest(new int[]{highObjectId});
        if (isNull(tileObject)) {
            return false;
        }
        if (this.largeGap == isGreater(gap, threshold) && lastTarget == tileObject) {
            return true;
        }
        tileObject.interact(isGreater(gap, threshold) ? actions[0] : actions[1]);
        this.lastTarget = tileObject;
        this.largeGap = isGreater(gap, threshold);
        return true;
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = 0;
        constants[1] = -1;
        constants[2] = 5;
        constants[3] = 1;
        constants[4] = lowObjectId;
        constants[5] = threshold;
        constants[6] = highObjectId;
        constants[7] = distanceLimit;
        constants[8] = 2;
        constants[9] = 3;
        constants[10] = farRadius;
        constants[11] = nearbyRadius;
        constants[12] = 4;
        constants[13] = 8;
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    @Override
    public boolean run() {
        if (isNonZero(this.plugin.isEnabled() ? 1 : 0)) {
            return false;
        }
        if (isZero(this.context.isInProgress() ? 1 : 0)) {
            return false;
        }
        if (isEqual(this.context.getHeat(), constants[1])) {
            return false;
        }
        if (isNotNull(this.lastTarget)) {
            if (!isZero(Players.getLocal().isIdle() ? 1 : 0) && isZero(Players.getLocal().isMoving() ? 1 : 0)) {
                this.lastTarget = null;
            }
        }
        if (isNull(this.lastTarget)) {
            if (this.context.isHeatInRange()) {
                return false;
            }
        }
        int heat = this.context.getHeat();
        int target = this.context.getTargetHeat();
        if (isNotNull(this.lastTarget)) {
            if (isAtMost(Math.abs(heat - target), constants[2]) && this.context.isHeatInRange()) {
                this.lastTarget = null;
                this.largeGap = false;
                Movement.setDestination(Players.getLocal().getWorldLocation());
                return true;
            }
        }
        if (isNotNull(this.lastTarget)) {
            if (this.isDestinationNearObject(this.lastTarget)) {
                return true;
            }
        }
        return isLess(target, heat) ? this.coolDown(heat, target) : this.heatUp(heat, target);
    }

    private static void initStrings() {
        actions = new String[constants[12]];
        actions[0] = decryptDesEmptyKey("", "");
        actions[1] = TemperatureTask.decryptDes("", "");
        actions[2] = TemperatureTask.decryptDes("", "");
        actions[3] = decryptDesEmptyKey("", "");
    }

}
