package net.brarelia.adventure_catalyst.world.gen.feature.placed;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6798;
import net.minecraft.class_7923;

/**
 * Modifier Types
 */
public class ModPlacementModifiers {

    /**
     * Only Generate Amber
     */
    public static final class_6798<AmberChunkPlacementModifier> AMBER_CHUNK = class_2378.method_10230(
            class_7923.field_41148, new class_2960("adventure_catalyst", "amber_chunk"),
            () -> AmberChunkPlacementModifier.CODEC
    );

    /**
     * Only generate Ooze
     */
    public static final class_6798<OozeChunkPlacementModifier> OOZE_CHUNK = class_2378.method_10230(
            class_7923.field_41148, new class_2960("adventure_catalyst", "ooze_chunk"),
            () -> OozeChunkPlacementModifier.CODEC
    );

    /**
     * Only chunks whose X and Z are multiples of the frequency
     */
    public static final class_6798<EveryOtherChunkPlacementModifier> EVERY_OTHER_CHUNK = class_2378.method_10230(
            class_7923.field_41148, new class_2960("adventure_catalyst", "every_other_chunk"),
            () -> EveryOtherChunkPlacementModifier.CODEC
    );

    /** Register Modifier Types **/
    public static void registerPlacementModifiers(){

    }
}
