package pribero.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pribero.SquireGiantsConfig;
import gg.normetro.pribero.SquirePribeRo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;

/**
 * Task that pours the crucible.
 */
@TaskDesc(name = "Pouring crucible", priority = 200)
public class PouringCrucibleTask extends ConfiguredFoundryTask
{
    private static String[] strings;

    private static int[] constants;

    private static final WorldPoint POUR_POSITION;

    private static final int POUR_VARBIT;

    static
    {
        initConstants();
        initStrings();
        POUR_VARBIT = constants[1];
        POUR_POSITION = new WorldPoint(constants[4], constants[5], constants[0]);
    }

    private static boolean isZero(final int value)
    {
        return value == 0;
    }

    private static boolean isNonZero(final int value)
    {
        return value != 0;
    }

    private static boolean isNull(final Object value)
    {
        return value == null;
    }

    @Inject
    public PouringCrucibleTask(final TaskContext taskContext,
        final SquirePribeRo plugin, final SquireGiantsConfig config)
    {
        super(taskContext, plugin, config);
    }

    private static boolean isLess(final int first, final int second)
    {
        return first < second;
    }

    private static boolean isEqual(final int first, final int second)
    {
        return first == second;
    }

    private static void initConstants()
    {
        (constants = new int[7])[0] = 0;
        PouringCrucibleTask.constants[1] = 13913;
        PouringCrucibleTask.constants[2] = 1;
        PouringCrucibleTask.constants[3] = CRUCIBLE;
        PouringCrucibleTask.constants[4] = 3369;
        PouringCrucibleTask.constants[5] = 11489;
        PouringCrucibleTask.constants[6] = 2;
    }

    private static String decrypt(final String encrypted, final String key)
    {
        try
        {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest
                .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                "");
            final Cipher cipher =
                Cipher.getInstance("");
            cipher.init(PouringCrucibleTask.constants[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean performIdleAction()
    {
        if (isZero(FoundryState.canPour() ? 1 : 0))
        {
            return PouringCrucibleTask.constants[0] != 0;
        }

        if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0))
        {
            return PouringCrucibleTask.constants[0] != 0;
        }

        if (isNonZero(Vars.getBit(PouringCrucibleTask.POUR_VARBIT))
            && isZero(Players.getLocal().getWorldLocation().equals(PouringCrucibleTask.POUR_POSITION)
                ? 1
                : 0))
        {
            Movement.setDestination(PouringCrucibleTask.POUR_POSITION);
            return PouringCrucibleTask.constants[2] != 0;
        }

        final TileObject crucible = TileObjects.getNearest(object ->
        {
            if (isEqual(object.getId(), PouringCrucibleTask.constants[3]))
            {
                if (isNonZero(object.hasAction(new String[] { PouringCrucibleTask.strings[constants[2]] })
                    ? 1
                    : 0))
                {
                    return PouringCrucibleTask.constants[2] != 0;
                }
            }
            return constants[0] != 0;
        });

        if (isNull(crucible))
        {
            return constants[0] != 0;
        }

        crucible.interact(PouringCrucibleTask.strings[0]);

        return constants[2] != 0;
    }

    private static void initStrings()
    {
        strings = new String[constants[6]];
        PouringCrucibleTask.strings[PouringCrucibleTask.constants[0]] =
            decrypt("", "");
        PouringCrucibleTask.strings[PouringCrucibleTask.constants[2]] = decodeXor("", "");
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String s, final String key)
    {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = 0;
        final char[] chars = s.toCharArray();
        final int n2 = chars.length;
        int n3 = constants[0];
        while (isLess(n3, n2))
        {
            final char c = chars[n3];
            result.append((char)(c ^ keyChars[n % keyChars.length]));
            ++n;
            ++n3;
        }
        return String.valueOf(result);
    }
}
