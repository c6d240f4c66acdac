/*
 * Maps each working station to its object id and to the band of the heat scale its window is
 * centred in: band b centres at 166 + 333 * b of 1000, so the hammer's window centres at 832.
 */
package pribero.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

// In the order of the values of the sections' tool varbits.
@Getter
@RequiredArgsConstructor
public enum FoundryStation {
    HAMMER(44619, 2),
    GRINDSTONE(44620, 1),
    POLISH(44621, 0);

    private final int objectId;
    // Which third of the heat scale the station works in.
    private final int heatBand;
}
