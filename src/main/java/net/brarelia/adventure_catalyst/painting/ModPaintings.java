/*
 * Provides a helper that registers a painting variant into class_7923.field_41182 under the
 * adventure_catalyst namespace and returns that variant.
 */
package net.brarelia.adventure_catalyst.painting;

import net.minecraft.class_1535;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModPaintings {
    private static class_1535 registerPainting(String name, class_1535 paintingVariant) {
        return class_2378.method_10230(class_7923.field_41182, new class_2960("adventure_catalyst",name), paintingVariant);
    }

    public static void registerPaintings() {

    }
}
