/*
 * Wraps one call that awards a fixed criterion of a fixed advancement to a server player, so
 * callers do not repeat the path and criterion strings.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_3222;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;

/**
 * Grants the {@code adventure/landing_on_your_feet} criterion {@code launch}.
 */
public final class GelatinousLaunchAdvancement {

    public static void grant(class_3222 player) {
        AdventureCatalystMod.grantAdvancement(player, "adventure/landing_on_your_feet", "launch");
    }
}
