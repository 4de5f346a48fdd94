/*
 * Status effect that has only a category and a colour, and no behaviour of its own.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class GelatinousIIEffect extends class_1291
{


    protected GelatinousIIEffect(class_4081 category, int color) {
        super(category, color);
    }



}
