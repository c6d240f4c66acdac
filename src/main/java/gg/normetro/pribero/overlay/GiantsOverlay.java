/*
 * Draws a bottom-left status panel for the plugin's run: a title, the time elapsed since start,
 * the current station and the current task. When the shared context's active id is not -1, it adds
 * the id, the heat state, the progress and the coordinates of each station. The labels come from a
 * static table of twelve strings, filled once when the class loads. Each entry is decoded either
 * by a repeating-key XOR over Base64 text or by a cipher keyed from a message digest of a
 * password. On each frame, render reads the plugin and the TaskContext, appends lines to
 * panelComponent, then hands drawing to OverlayPanel.
 */
package gg.normetro.pribero.overlay;

import pribero.tasks.FoundryStation;
import pribero.tasks.TaskContext;

import gg.normetro.pribero.SquirePribeRo;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Point;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class GiantsOverlay extends OverlayPanel {

    /**
     * Holds the labels that render reads by index. The static initializer fills it before any
     * instance can render.
     */
    private static String[] stringTable;
    /**
     * Supplies the paint toggle, the start time and the task manager.
     */
    private final SquirePribeRo plugin;
    /**
     * Supplies the station, active id, heat flag, progress and station positions.
     */
    private final TaskContext context;

    @Inject
    public GiantsOverlay(SquirePribeRo plugin, TaskContext context) {

        this.plugin = plugin;
        this.context = context;
        // Set once, so the panel stays anchored bottom-left on every frame.
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics2D) {

        // Returning null before any line is added leaves this frame without a panel.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringTable[0])
                .build());

        // Measured from the plugin's start to now. For example, a run that started 330 seconds ago
        // gives a Duration of 330 s, which Time.format renders.
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[1])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[2])
                .right(String.valueOf(context.getCurrentStation() == null ? stringTable[3] : context.getCurrentStation()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[4])
                .right(String.valueOf(plugin.getManager().getCurrentTask()))
                .build());

        // -1 means nothing is active, so the detail lines are skipped
        if (context.getActiveId() != -1) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[5])
                    .right(String.valueOf(context.getActiveId()))
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[6])
                    .right(context.isHeatInRange() ? stringTable[7] : stringTable[8])
                    .build());

            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[9])
                    .right(String.valueOf(context.getProgress()))
                    .build());

            // map.get is dereferenced for each FoundryStation constant, so the map needs an entry
            // for every station. Label 10 formats the station, and label 11 formats its x then y.
            Map<FoundryStation, Point> map = context.getStationPositions();
            for (FoundryStation station : FoundryStation.values()) {
                panelComponent.getChildren().add(LineComponent.builder()
                        .left(String.format(stringTable[10], station))
                        .right(String.format(stringTable[11], map.get(station).getX(),
                                map.get(station).getY()))
                        .build());
            }
        }

        // Width is 258 + 20 = 278 pixels.
        panelComponent.setPreferredSize(new Dimension(258 + 20, 0));

        // OverlayPanel draws the lines gathered above.
        return super.render(graphics2D);
    }

    /**
     * Base64-decodes the input, reads it as UTF-8, then XORs each char with the key char at
     * keyIndex % key length. With a 3-char key, the fourth char reuses key char 0 (3 % 3 = 0).
     */
    private static String xorDecode(String encoded, String key) {
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8).toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Derives the key from the password, builds a decrypting cipher and decrypts. Any exception
     * prints its stack trace and yields null, so a table entry can be null.
     */
    private static String decryptWithKey(String encryptedBase64, String password) {
        try {
            SecretKey key = getSecretKeyFromPassword(password);
            return decrypt(makeDecryptionCipher(key, ""), encryptedBase64);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher makeDecryptionCipher(SecretKey theKey, String theTransformation) throws Exception {
        Cipher cipher = Cipher.getInstance(theTransformation);
        // Initialised with the key alone, with no parameter spec passed.
        cipher.init(Cipher.DECRYPT_MODE, theKey);
        return cipher;
    }

    private static SecretKey getSecretKeyFromPassword(String password) throws Exception {
        // The whole digest of the password's UTF-8 bytes becomes the key material.
        return new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
    }

    private static String decrypt(Cipher desCipher, String encryptedBase64) throws Exception {
        // Base64-decodes the text, runs doFinal, and reads the result as UTF-8.
        return new String(desCipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }

    private static String decryptDes(String encryptedBase64, String password) {
        try {
            // DES takes an 8-byte key, so Arrays.copyOf keeps the first 8 digest bytes, or
            // zero-pads a shorter digest.
            SecretKey key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        // Each index here matches the index that render reads, and each entry uses its own
        // decoder.
        stringTable = new String[12];
        stringTable[0] = xorDecode("", "");
        stringTable[1] = decryptWithKey("", "");
        stringTable[2] = decryptWithKey("", "");
        stringTable[3] = decryptWithKey("", "");
        stringTable[4] = xorDecode("", "");
        stringTable[5] = decryptDes("", "");
        stringTable[6] = xorDecode("", "");
        stringTable[7] = decryptWithKey("", "");
        stringTable[8] = decryptWithKey("", "");
        stringTable[9] = decryptDes("", "");
        stringTable[10] = xorDecode("", "");
        stringTable[11] = decryptDes("", "");
    }

    static {
        // Runs once when the class loads, before the injector can build an instance.
        initStringTable();
    }
}
