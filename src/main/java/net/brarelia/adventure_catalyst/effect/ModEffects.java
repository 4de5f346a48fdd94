/*
 * Creates each status effect of the mod and registers it under the adventure_catalyst namespace,
 * keeping the registered instance in a public static constant. Registration happens while the
 * class initializes, with the static initializers running in the order they are written.
 * registerEffects has an empty body, so calling it only forces that initialization.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class ModEffects {
    /**
     * STICKY also carries a modifier of -0.88 with operation field_6331 on attribute
     * class_5134.field_23719. The modifier uses a fixed UUID string, so the same modifier is
     * identified each time the effect applies.
     */
    public static final class_1291 STICKY = registerStatusEffect("sticky",
            new StickyEffect(class_4081.field_18272, 0xf2c157).method_5566( class_5134.field_23719,
                    "7107DE5E-7CE8-4030-940E-514C1F174352",
                    -0.88f,
                    class_1322.class_1323.field_6331)
    );

    public static final class_1291 SLIDING = registerStatusEffect("sliding",
            new SlidingEffect(class_4081.field_18273, 0x97e029)
    );
    /**
     * WALLOP and WALLOP_CHARGE are separate SlidingEffect instances with the same category and
     * colour, so they differ only by their ids.
     */
    public static final class_1291 WALLOP = registerStatusEffect("wallop",
            new SlidingEffect(class_4081.field_18273, 0x47d7ff)
    );

    public static final class_1291 WALLOP_CHARGE = registerStatusEffect("wallop_charge",
            new SlidingEffect(class_4081.field_18273, 0x47d7ff)
    );

    public static final class_1291 GELATINOUS_I = registerStatusEffect("gelatinous",
            new GelatinousIEffect(class_4081.field_18273, 0x112f56)
    );

    public static final class_1291 PHOTOSENSITIVE = registerStatusEffect("photosensitive",
            new PhotosensitiveEffect(class_4081.field_18272, 0xfff5a8)
    );

    public static final class_1291 ENCORE = registerStatusEffect("encore",
            new EncoreEffect(class_4081.field_18273, 0xb33ee6)
    );

    public static final class_1291 LUSTROUS = registerStatusEffect("lustrous",
            new LustrousEffect(class_4081.field_18273, 0x40e0d0)
    );

    public static final class_1291 GLEAMING = registerStatusEffect("gleaming",
            new GleamingEffect(class_4081.field_18271, 0xf0923a)
    );

    public static final class_1291 BERRY_PICKING = registerStatusEffect("berry_picking",
            new BerryPickingEffect(class_4081.field_18273, 0x990f4b)
    );

    public static final class_1291 WATER_CROSS = registerStatusEffect("water_cross",
            new WaterCrossEffect(class_4081.field_18271, 0x3cb371)
    );

    public static final class_1291 PRESERVATION = registerStatusEffect("preservation",
            new PreservationEffect(class_4081.field_18273, 0x4a3728)
    );

    public static final class_1291 EXPLOSION_KNOCKBACK = registerStatusEffect("explosion_knockback",
            new ExplosionKnockbackEffect(class_4081.field_18273, 0x000000)
    );

    /**
     * Builds the id adventure_catalyst:name and returns what class_2378.method_10230 returns, so
     * each constant holds the instance that was registered.
     */
    private static class_1291 registerStatusEffect(String name, class_1291 statusEffect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("adventure_catalyst", name),
                statusEffect);
    }

    public static void registerEffects() {

    }
}
