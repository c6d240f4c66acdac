package pribero.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pribero.SquirePribeRo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Resetting Sword", priority = 2147483397, register = true, blocking = true)
public class ResetSwordTask extends Task {

    private final TaskContext taskContext;
    private static String[] strings;
    private static int[] constants;
    private final SquirePribeRo foundry;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    @Inject
    public ResetSwordTask(final SquirePribeRo foundry, final TaskContext taskContext) {
        this.foundry = foundry;
        this.taskContext = taskContext;
    }

    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static void initStrings() {
        strings = new String[constants[6]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDefault("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = xorDecode("", "");
        strings[constants[5]] = decryptDefault("", "");
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    // Decodes a Base64 string and XORs each character with the repeating key
    private static String xorDecode(String msg, String key) {
        msg = new String(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArr = key.toCharArray();
        int j = constants[0];
        char[] charArray;
        for (int length = (charArray = msg.toCharArray()).length, i = constants[0]; isLess(i, length); ++i) {
            char c = charArray[i];
            sb.append((char)(c ^ keyArr[j % keyArr.length]));
            ++j;
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = (0xb4 ^ 0x82) & ~(0xbb ^ 0x8d);
        constants[1] = " ".length();
        constants[2] = -(~0x2a01 & 0x3e37) & (~0x208 & 0x7fbf);
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0 ^ 4;
        constants[6] = 0x9c ^ 0x8a ^ (0xb9 ^ 0xaa);
        constants[7] = 65 + 55 - 84 + 101 ^ 19 + 123 - 93 + 80;
    }

    @Override
    public boolean run() {
        if (isZero(foundry.isEnabled()?1:0)) return constants[0] != 0;
        final int[] itemIds = new int[constants[1]];
        itemIds[constants[0]] = constants[2];
        if (isZero(Equipment.contains(itemIds)?1:0)) {
            Log.info(strings[constants[0]]);
            foundry.setEnabled(constants[0] != 0);
            return constants[1] != 0;
        }
        if (isZero(Movement.shouldWalk()?1:0)) return constants[0] != 0;
        if (isNonZero(Dialog.canContinue()?1:0)) {
            Dialog.continueSpace();
            return constants[1] != 0;
        }
        Log.info(strings[constants[1]]);
        final NPC npc = this.taskContext.findNpc();
        if (isNull(npc)) return constants[0] != 0;
        npc.interact(strings[constants[3]]);
        return constants[1] != 0;
    }

    // Decodes a Base64 string and decrypts it with DES, keyed by the truncated digest of the given key
    private static String decryptDes(String msg, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decodes a Base64 string and decrypts it with a key derived from the digest of the given key
    private static String decryptDefault(String msg, String key) {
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

    @Subscribe
    public void onChatMessage(final ChatMessage message) {
        if (isNotSame(message.getType(), ChatMessageType.GAMEMESSAGE)) return;
        if (isNonZero(message.getMessage().contains(strings[constants[4]])?1:0)) {
            Log.info(strings[constants[5]]);
            foundry.setEnabled(constants[1] != 0);
        }
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

}
