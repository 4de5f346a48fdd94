/*
 * Status effect that has only a category and a colour; ModEffects registers it as preservation.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class PreservationEffect extends class_1291
{
    public PreservationEffect(class_4081 category, int color) {
        super(category, color);
    }
}
