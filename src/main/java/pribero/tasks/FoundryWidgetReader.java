package pribero.tasks;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.callback.ClientThread;
import net.unethicalite.api.widgets.Widgets;

public class FoundryWidgetReader {
    private static int[] widgetIds;
    public static final int CONFIRM_GROUP;
    private final Client client;
    public static final int BUTTON_CHILD;
    private final ClientThread clientThread;
    public static final int ITEM_GROUP;
    public static final int ROOT_GROUP;
    public static final int LIST_GROUP;
    public static final int TEXT_CHILD;
    private static final int TEXT_COLOR;
    public static final int SLOT_CHILD;

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    static {
        initConstants();
        LIST_GROUP = widgetIds[5];
        ITEM_GROUP = widgetIds[6];
        BUTTON_CHILD = widgetIds[7];
        CONFIRM_GROUP = widgetIds[8];
        ROOT_GROUP = widgetIds[0];
        SLOT_CHILD = widgetIds[9];
        TEXT_CHILD = widgetIds[10];
        TEXT_COLOR = widgetIds[4];
    }

    private static boolean lessThan(int value, int limit) {
        return value < limit;
    }

    // Walks every 17th child and keeps those whose text maps to a label and whose colour differs from TEXT_COLOR.
    Map<WidgetLabel, Widget> indexWidgets(Widget[] widgets) {
        Map<WidgetLabel, Widget> map = new LinkedHashMap<>();
        int i = widgetIds[1];
        while (lessThan(i, widgets.length)) {
            Widget widget = widgets[i];
            WidgetLabel label = WidgetLabel.fromText(widget.getText());
            if (isNotNull(label) && notEquals(widget.getTextColor(), widgetIds[4])) {
                map.put(label, widget);
                "".length();
            }
            i += 17;
            "".length();
            if (-" ".length() < 0) continue;
            return null;
        }
        return map;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean notEquals(int value, int other) {
        return value != other;
    }

    @Inject
    public FoundryWidgetReader(Client client, ClientThread clientThread) {
        this.client = client;
        this.clientThread = clientThread;
    }

    public boolean isWidgetVisible() {
        Widget widget = Widgets.get(widgetIds[0], widgetIds[1]);
        int n = FoundryWidgetReader.isNotNull(widget) && FoundryWidgetReader.isNonZero(widget.isVisible() ? 1 : 0) ? widgetIds[2] : widgetIds[3];
        "".length();
        if (" ".length() < " ".length()) {
            return ((4 ^ 0xD) & ~(0x21 ^ 0x28) & 1) != 0;
        }
        return (n & 1) != 0;
    }

    private static void initConstants() {
        widgetIds = new int[11];
        FoundryWidgetReader.widgetIds[0] = ~0x7d31 & 0x7fff;
        FoundryWidgetReader.widgetIds[1] = "  ".length();
        FoundryWidgetReader.widgetIds[2] = " ".length();
        FoundryWidgetReader.widgetIds[3] = (90 + 116 - 80 + 5 ^ 40 + 88 - -18 + 33) & (115 + 141 - 205 + 139 ^ 136 + 113 - 108 + 1 ^ -" ".length());
        FoundryWidgetReader.widgetIds[4] = ~0x6040 & 0x9fffdf;
        FoundryWidgetReader.widgetIds[5] = -(~0x130c & 0x5b0f) & (~0x2030 & 0x7fff);
        FoundryWidgetReader.widgetIds[6] = -(~0x1209 & 0x7a2d) & (~0 & 0x7fff);
        FoundryWidgetReader.widgetIds[7] = -(~0xac & 0x3aef) & (~0 & 0xdfb4f);
        FoundryWidgetReader.widgetIds[8] = -(~0x1b0 & 0x49bd) & (~0x20 & 0x5ffe);
        FoundryWidgetReader.widgetIds[9] = -(~0x2186 & 0x7ff7) & (~0x186 & 0x2ce5fff);
        FoundryWidgetReader.widgetIds[10] = -(~0x3ba4 & 0x7ba5) & (~0x2820 & 0x7fef);
    }
}
