/*
 * Status effect whose method_5552 returns false, so its empty per-tick method is never asked to
 * run; PhotosensitiveEffectHelper sends its fog parameters separately.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class PhotosensitiveEffect extends class_1291 {
    public PhotosensitiveEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier)
    {
    }
}
