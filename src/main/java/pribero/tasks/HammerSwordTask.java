package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Hammering sword", priority = 100, blocking = true)
public class HammerSwordTask
extends FoundryTask {
    private static String[] decodedStrings;
    private static int[] intConstants;
    private static final int HAMMER_ANIMATION;

    private static boolean isNull(Object object) {
        return object == null;
    }

    static {
        HammerSwordTask.initConstants();
        HammerSwordTask.initStrings();
        HAMMER_ANIMATION = intConstants[0];
    }

    private static String decryptDes(String b64, String passphrase) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    @Override
    protected boolean performAction() {
        TileObject hammer = this.state.findStationObject();
        if (HammerSwordTask.isNull(hammer)) {
            Log.info(decodedStrings[intConstants[2]]);
            return intConstants[2] != 0;
        }
        hammer.interact(decodedStrings[intConstants[1]]);
        return intConstants[1] != 0;
    }

    @Override
    protected boolean performIdleAction() {
        if (HammerSwordTask.isEqual(Players.getLocal().getAnimation(), intConstants[0])) {
            return intConstants[1] != 0;
        }
        return this.performAction();
    }

    @Inject
    public HammerSwordTask(TaskContext taskContext) {
        super(taskContext, FoundryStation.HAMMER);
    }

    private static void initStrings() {
        HammerSwordTask.decodedStrings = new String[intConstants[3]];
        HammerSwordTask.decodedStrings[intConstants[2]] = HammerSwordTask.decodeBase64Cipher("", "");
        HammerSwordTask.decodedStrings[intConstants[1]] = HammerSwordTask.decryptDes("", "");
    }

    private static String decodeBase64Cipher(String b64, String passphrase) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        HammerSwordTask.intConstants = new int[5];
        HammerSwordTask.intConstants[0] = ~0x5810 & 0x7CFF;
        HammerSwordTask.intConstants[1] = " ".length();
        HammerSwordTask.intConstants[2] = (168 + 166 - 244 + 116 ^ 41 + 21 - -60 + 8) & (77 + 82 - -8 + 36 ^ 37 + 55 - 39 + 82 ^ -" ".length());
        HammerSwordTask.intConstants[3] = "  ".length();
        HammerSwordTask.intConstants[4] = 40 + 92 - 131 + 128 ^ 105 + 11 - 6 + 27;
    }
}
