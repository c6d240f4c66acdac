package pribero.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.DialogOption;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Handing in sword", priority = 10, blocking = true)
public class HandInSwordTask extends Task {
    private final TaskContext state;
    private static int[] intConstants;
    private static String[] decodedStrings;

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    static {
        HandInSwordTask.initConstants();
        HandInSwordTask.initStrings();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static String decodeXorString(String b64, String key) {
        b64 = new String(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder b = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = intConstants[0];
        char[] cs = b64.toCharArray();
        int n = cs.length;
        int n2 = intConstants[0];
        while (HandInSwordTask.lessThan(n2, n)) {
            char c = cs[n2];
            b.append((char)(c ^ keyChars[k % keyChars.length]));
            "".length();
            ++k;
            ++n2;
            "".length();
            if ((100 + 87 - 119 + 85 ^ 35 + 131 - 77 + 68) > 0) continue;
            return null;
        }
        return String.valueOf(b);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static String decryptWithDigestKey(String b64, String passphrase) {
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

    private static void initStrings() {
        HandInSwordTask.decodedStrings = new String[intConstants[3]];
        HandInSwordTask.decodedStrings[intConstants[0]] = HandInSwordTask.decodeXorString("", "");
        HandInSwordTask.decodedStrings[intConstants[2]] = HandInSwordTask.decryptWithDigestKey("", "");
    }

    @Inject
    public HandInSwordTask(TaskContext taskContext) {
        this.state = taskContext;
    }

    private static void initConstants() {
        HandInSwordTask.intConstants = new int[6];
        HandInSwordTask.intConstants[0] = ((0xDB ^ 0x9D) & ~(0xC9 ^ 0x8F));
        HandInSwordTask.intConstants[1] = (0xFE ^ 0x8E ^ (0 ^ 0x75));
        HandInSwordTask.intConstants[2] = " ".length();
        HandInSwordTask.intConstants[3] = "  ".length();
        HandInSwordTask.intConstants[4] = "   ".length();
        HandInSwordTask.intConstants[5] = (0x4D ^ 0x38 ^ (0x45 ^ 0x34));
    }

    // Runs once a sword is in progress and no station is active: continues the dialog or starts the hand-in interaction.
    public boolean run() {
        if (HandInSwordTask.isZero(this.state.hasActiveSword() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (HandInSwordTask.isNotNull(this.state.getCurrentStation())) {
            return intConstants[0] != 0;
        }
        if (HandInSwordTask.isNonZero(Players.getLocal().isAnimating() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (HandInSwordTask.isNonZero(Dialog.getText().contains(decodedStrings[intConstants[0]]) ? 1 : 0)) {
            Dialog.invokeDialog(new DialogOption[]{DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE});
            return intConstants[2] != 0;
        }
        if (HandInSwordTask.isNotNull(Players.getLocal().getInteracting())) {
            return intConstants[0] != 0;
        }
        this.state.interact(decodedStrings[intConstants[2]]);
        "".length();
        HandInSwordTask.sleep(intConstants[3]);
        return intConstants[2] != 0;
    }
}
