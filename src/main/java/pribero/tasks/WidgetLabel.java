/*
 * Maps the display text of a mould list entry back to an enum constant, so code can handle moulds
 * as values rather than strings. Each constant keeps its text exactly, punctuation included, as in
 * Spiker!, Choppa! and The Point!.
 */
package pribero.tasks;

import lombok.RequiredArgsConstructor;

// The moulds, by the names the mould interface's list shows, in its order: forte, blade, tip.
@RequiredArgsConstructor
public enum WidgetLabel {
    CHOPPER_FORTE("Chopper Forte"),
    GLADIUS_RICASSO("Gladius Ricasso"),
    DISARMING_FORTE("Disarming Forte"),
    MEDUSA_RICASSO("Medusa Ricasso"),
    SERPENT_RICASSO("Serpent Ricasso"),
    SERRATED_FORTE("Serrated Forte"),
    STILETTO_FORTE("Stiletto Forte"),
    DEFENDER_BASE("Defender Base"),
    JUGGERNAUT_FORTE("Juggernaut Forte"),
    CHOPPER_FORTE_PLUS_1("Chopper Forte +1"),
    SPIKER("Spiker!"),
    SAW_BLADE("Saw Blade"),
    DEFENDERS_EDGE("Defenders Edge"),
    FISH_BLADE("Fish Blade"),
    MEDUSA_BLADE("Medusa Blade"),
    STILETTO_BLADE("Stiletto Blade"),
    GLADIUS_EDGE("Gladius Edge"),
    FLAMBERGE_BLADE("Flamberge Blade"),
    SERPENT_BLADE("Serpent Blade"),
    CLAYMORE_BLADE("Claymore Blade"),
    FLEUR_DE_BLADE("Fleur de Blade"),
    CHOPPA("Choppa!"),
    PEOPLE_POKER_POINT("People Poker Point"),
    CHOPPER_TIP("Chopper Tip"),
    MEDUSAS_HEAD("Medusa's Head"),
    SERPENTS_FANG("Serpent's Fang"),
    GLADIUS_POINT("Gladius Point"),
    SAW_TIP("Saw Tip"),
    CORRUPTED_POINT("Corrupted Point"),
    DEFENDERS_TIP("Defenders Tip"),
    SERRATED_TIP("Serrated Tip"),
    NEEDLE_POINT("Needle Point"),
    THE_POINT("The Point!");

    /**
     * Compared with equals, so matching is case-sensitive, and extra spaces or markup in a
     * widget's text give no match.
     */
    private final String text;

    // The label whose name the widget text shows, or null.
    public static WidgetLabel fromText(String text) {
        for (WidgetLabel label : values()) {
            if (label.text.equals(text)) {
                return label;
            }
        }
        return null;
    }
}
