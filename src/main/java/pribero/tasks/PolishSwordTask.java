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

@TaskDesc(name = "Polishing sword", priority = 43, blocking = true)
public class PolishSwordTask extends FoundryTask {

    private static final int POLISH_ANIMATION;
    private static String[] actionStrings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        POLISH_ANIMATION = constants[0];
    }

    // Decodes a Base64 string and decrypts it with a key derived from the digest of the given key
    private static String decrypt(String msg, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    @Override
    protected boolean performIdleAction() {
        if (intsEqual(Players.getLocal().getAnimation(), POLISH_ANIMATION)) return constants[1] != 0;
        return performAction();
    }

    private static void initStrings() {
        actionStrings = new String[constants[3]];
        actionStrings[constants[2]] = decrypt("", "");
        actionStrings[constants[1]] = decrypt("", "");
    }

    @Override
    protected boolean performAction() {
        TileObject object = state.findStationObject();
        if (isNull(object)) {
            Log.info(actionStrings[constants[2]]);
            return constants[2] != 0;
        }
        object.interact(actionStrings[constants[1]]);
        sleep(constants[1]);
        return constants[1] != 0;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = ~0x900 & 0x2dee;
        constants[1] = " ".length();
        constants[2] = (0x48 ^ 0x5c ^ (0x28 ^ 0x5d)) & (82 + 136 - 133 + 148 ^ 30 + 111 - 59 + 54 ^ -" ".length());
        constants[3] = "  ".length();
    }

    @Inject
    public PolishSwordTask(final TaskContext taskContext) {
        super(taskContext, FoundryStation.POLISH);
    }

}
