/*
 * Status effect that has only a category and a colour, and no per-tick behaviour of its own.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class EncoreEffect extends class_1291
{
    protected EncoreEffect(class_4081 category, int color) {
        super(category, color);
    }


}
