package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(
        name = "Grinding sword",
        priority = 100,
        blocking = true
)
public class GrindingTask
extends FoundryTask {
    private static final int grindAnimation = 9454;
    private static String[] actions;
    private static int[] constants;

    @Inject
    public GrindingTask(TaskContext taskContext) {
        super(taskContext, FoundryStation.GRINDSTONE);
    }

    static {
        GrindingTask.initConstants();
        GrindingTask.initStrings();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static String decodeXor(String string, String string2) {
        String string3 = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        int n = 0;
        for (char c : string3.toCharArray()) {
            stringBuilder.append((char)(c ^ string2.toCharArray()[n % string2.length()]));
            ++n;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = grindAnimation;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 2;
    }

    @Override
    protected boolean performIdleAction() {
        if (GrindingTask.isEqual(Players.getLocal().getAnimation(), grindAnimation)) {
            return constants[1] != 0;
        }
        return this.performAction();
    }

    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Override
    protected boolean performAction() {
        TileObject tileObject = this.state.findStationObject();
        if (GrindingTask.isNull(tileObject)) {
            Log.info(actions[constants[2]]);
            return constants[2] != 0;
        }
        tileObject.interact(actions[constants[1]]);
        return constants[1] != 0;
    }

    private static void initStrings() {
        actions = new String[constants[3]];
        actions[0] = GrindingTask.decryptDes("", "");
        actions[1] = GrindingTask.decodeXor("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
