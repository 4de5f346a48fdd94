package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.effect.ModEffects;

/**
 * The plain egg: PRESERVATION at amplifier 0, which marks captured experience for depletion.
 */
public class CenturyEggItem extends class_1792 {
    // A duration of -1 means infinite for status effects, as for the enchanted egg.
    private static final int PRESERVATION_DURATION_TICKS = -1;

    public CenturyEggItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1799 result = super.method_7861(stack, world, user);

        if (user instanceof class_1657 player && !world.method_8608()) {
            // Amplifier 0, i.e. level I, with no particles but with the icon shown.
            player.method_6092(new class_1293(
                    ModEffects.PRESERVATION,
                    PRESERVATION_DURATION_TICKS,
                    0,
                    false,
                    false,
                    true
            ));
        }

        return result;
    }
}
