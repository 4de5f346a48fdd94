/*
 * Maps seven game-event types to integer ranges of 10, 12 or 16; Map.of makes the map immutable,
 * and any event not listed looks up as null.
 */
package net.brarelia.adventure_catalyst.util;

import java.util.Map;

import net.minecraft.class_5712;

public class SoundDetectionConfig {
    public static final Map<class_5712, Integer> SOUND_RANGES = Map.of(
            class_5712.field_28162, 12,
            class_5712.field_28164, 12,
            class_5712.field_28165, 12,
            class_5712.field_28159, 16,
            class_5712.field_28736, 12,
            class_5712.field_28156, 10,
            class_5712.field_28157, 10
    );
}
