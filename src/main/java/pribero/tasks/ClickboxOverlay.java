package pribero.tasks;

import gg.normetro.pribero.SquirePribeRo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;

public class ClickboxOverlay extends Overlay {
    private final SquirePribeRo foundry;
    private static int[] fillAlpha;
    private final TaskContext state;

    public Dimension render(Graphics2D g) {
        if (ClickboxOverlay.isNonZero(this.foundry.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        TileObject active = this.state.findStationObject();
        if (ClickboxOverlay.isNull(active)) {
            return null;
        }
        Color stateColor = ClickboxOverlay.isNonZero(this.state.isHeatInRange() ? 1 : 0) ? ColorScheme.PROGRESS_COMPLETE_COLOR : ColorScheme.PROGRESS_ERROR_COLOR;
        "".length();
        if (-" ".length() != -" ".length()) {
            return null;
        }
        Shape clickbox = active.getClickbox();
        if (ClickboxOverlay.isNotNull(clickbox)) {
            g.setColor(stateColor);
            g.draw(clickbox);
            g.setColor(new Color(stateColor.getRed(), stateColor.getGreen(), stateColor.getBlue(), fillAlpha[0]));
            g.fill(clickbox);
        }
        return null;
    }

    private static void initConstants() {
        ClickboxOverlay.fillAlpha = new int[1];
        ClickboxOverlay.fillAlpha[0] = 0xb0 ^ 0xa4;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    @Inject
    ClickboxOverlay(TaskContext taskContext, SquirePribeRo foundry) {
        this.state = taskContext;
        this.foundry = foundry;
    }

    static {
        ClickboxOverlay.initConstants();
    }
}
