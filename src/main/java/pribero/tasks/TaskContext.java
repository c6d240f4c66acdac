/*
 * Derives the sword being worked from varbits and the equipped preform: the current section, the
 * station it needs, the heat scaled to 0..100 and each station's heat window from the difficulty.
 * It keeps no state besides the client, so every getter reads the game again. Stage, station,
 * target heat and range all go through getStage, which yields -1 without the preform equipped or
 * at completion 1000.
 */
package pribero.tasks;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;

// The sword in progress, read from the game: heat, windows and progress in percent of the 0..1000 scale.
@Singleton
public class TaskContext {
    private static final int PREFORM = 27010;
    private static final int KOVAC = 11472;
    private static final int DIFFICULTY_VARBIT = 13938;
    private static final int HEAT_VARBIT = 13948;
    private static final int COMPLETION_VARBIT = 13949;
    /**
     * Completion and heat both run 0..1000; the getters divide by 10 to give percent.
     */
    private static final int FINISHED = 1000;
    // The tool of section n (1..6) is varbit 13939 + n; section 0 is always the trip hammer.
    private static final int SECTION_TOOL_VARBIT = 13939;
    private static final int HUD_GROUP = 754;
    private static final int SWEET_SPOT_LAYER = 4;
    private static final int BONUS_COLOUR = 0xfcd703;

    @Getter
    private final Client client;

    @Inject
    public TaskContext(Client client) {
        this.client = client;
    }

    public boolean hasActiveSword() {
        return Equipment.contains(PREFORM);
    }

    // The section being worked, from 0; -1 without an active sword or once it is finished.
    public int getStage() {
        int completion = Vars.getBit(COMPLETION_VARBIT);
        if (!hasActiveSword() || completion >= FINISHED) {
            return -1;
        }
        int sections = sections(Vars.getBit(DIFFICULTY_VARBIT));
        // Splits completion evenly over the sections: difficulty 50 gives 4, so completion 500 is
        // 500*4/1000 = stage 2, and 999 is stage 3, the last.
        return Math.min(completion * sections / FINISHED, sections - 1);
    }

    /**
     * Below 20 three sections, below 60 four, below 90 five, below 120 six, otherwise seven.
     */
    private static int sections(int difficulty) {
        if (difficulty < 20) {
            return 3;
        }
        if (difficulty < 60) {
            return 4;
        }
        if (difficulty < 90) {
            return 5;
        }
        return difficulty < 120 ? 6 : 7;
    }

    public FoundryStation getCurrentStation() {
        int stage = getStage();
        if (stage == -1) {
            return null;
        }
        // The tool varbit's value indexes the enum's declared order, so 0 is HAMMER, 1 GRINDSTONE
        // and 2 POLISH; a value above 2 throws ArrayIndexOutOfBoundsException.
        return stage == 0 ? FoundryStation.HAMMER : FoundryStation.values()[Vars.getBit(SECTION_TOOL_VARBIT + stage)];
    }

    public int getActiveId() {
        FoundryStation station = getCurrentStation();
        return station == null ? -1 : station.getObjectId();
    }

    public int getProgress() {
        // Unlike getHeat, this reads the varbit even with no preform equipped.
        return Vars.getBit(COMPLETION_VARBIT) / 10;
    }

    /**
     * Despite the name, each point holds a heat window (low, high), not a position; all three
     * stations get one, current or not.
     */
    public Map<FoundryStation, Point> getStationPositions() {
        Map<FoundryStation, Point> windows = new EnumMap<>(FoundryStation.class);
        for (FoundryStation station : FoundryStation.values()) {
            windows.put(station, window(station));
        }
        return windows;
    }

    // The station's heat window as Point(low, high).
    private static Point window(FoundryStation station) {
        // Harder swords narrow the window: difficulty 50 gives 333 - 8350/130 = 333 - 64 = 269,
        // and difficulty 130 gives 166.
        int width = 333 - Vars.getBit(DIFFICULTY_VARBIT) * 167 / 130;
        // Centres the window on its band: for the hammer at difficulty 50 this is 166 + 666 - 134
        // = 698, so the window runs from 698/10 = 69 to 967/10 = 96, both ends inclusive in
        // isHeatInRange.
        int low = 166 + 333 * station.getHeatBand() - width / 2;
        return new Point(low / 10, (low + width) / 10);
    }

    public int getHeat() {
        return hasActiveSword() ? Vars.getBit(HEAT_VARBIT) / 10 : -1;
    }

    // The middle of the current station's window; -1 without a station.
    public int getTargetHeat() {
        FoundryStation station = getCurrentStation();
        if (station == null) {
            return -1;
        }
        Point window = window(station);
        // The midpoint rounds down: (69 + 96) / 2 = 82 for the hammer at difficulty 50.
        return (window.getX() + window.getY()) / 2;
    }

    public boolean isHeatInRange() {
        FoundryStation station = getCurrentStation();
        if (station == null) {
            // Without a station the check fails here, before getHeat's -1 could be compared.
            return false;
        }
        Point window = window(station);
        int heat = getHeat();
        // Integer division drops the heat's last digit first: 690 reads as 69 and lies in the
        // hammer's 69..96 window, while 680 reads as 68 and does not.
        return heat >= window.getX() && heat <= window.getY();
    }

    public boolean isInProgress() {
        return getStage() != -1;
    }

    // A sweet-spot bonus can be claimed by clicking the station again now.
    public boolean canInteract(Client client) {
        Widget layer = client.getWidget(HUD_GROUP, SWEET_SPOT_LAYER);
        if (layer == null) {
            return false;
        }
        // One child in that colour is enough; children of other colours are ignored.
        for (Widget child : layer.getChildren()) {
            if (child.getTextColor() == BONUS_COLOUR) {
                return true;
            }
        }
        return false;
    }

    // The nearest object of the current station; null without one.
    public TileObject findStationObject() {
        FoundryStation station = getCurrentStation();
        return station == null ? null : TileObjects.getNearest(station.getObjectId());
    }

    public NPC findNpc() {
        return NPCs.getNearest(KOVAC);
    }

    // Kovac, with that action; false when he is not there.
    public boolean interact(String action) {
        NPC kovac = findNpc();
        if (kovac == null) {
            return false;
        }
        // True means the click was issued, not that the action took effect.
        kovac.interact(action);
        return true;
    }
}
