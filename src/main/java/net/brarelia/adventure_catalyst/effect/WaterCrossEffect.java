/*
 * Status effect that has only a category and a colour; ModEffects registers it as water_cross.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class WaterCrossEffect extends class_1291 {

    protected WaterCrossEffect(class_4081 category, int color) {
        super(category, color);
    }
}
