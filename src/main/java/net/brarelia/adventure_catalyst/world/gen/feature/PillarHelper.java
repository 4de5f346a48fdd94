/*
 * Supplies the shape math and block tests for pillar placement. scaleHeightFromRadius turns a
 * radius into a column height, and canGenerateBase samples a ring of positions before a base is
 * built. generatePillarBlock writes a block only over states in the PILLAR_REPLACEABLE tag. The
 * world-position checks pass method references to the state predicates at the bottom, and Java
 * picks those state overloads from the predicate's argument type. Every method is static and keeps
 * no state.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.brarelia.adventure_catalyst.util.ModTags;

public class PillarHelper {
    /**
     * Clamps radius up to bluntness, scales it by ratio/scale, evaluates 0.75·r^(4/3) − r^(2/3) −
     * ln(r)/3 times heightScale, floors that at zero and undoes the scaling. For example, radius
     * 10, scale 1, heightScale 1 and bluntness 1 give r 3.84 and terms 4.51, 2.45 and 0.45, so
     * height is 1.61 and about 4.19 is returned. At r 1 the sum is −0.25, so 0 is returned.
     */
    public static double scaleHeightFromRadius(double radius, double scale, double heightScale, double bluntness) {
        if (radius < bluntness) {
            radius = bluntness;
        }

        double ratio = 0.384;
        double scaledRadius = radius / scale * ratio;

        double volumeTerm = 0.75 * Math.pow(scaledRadius, 1.3333333333333333);
        double areaTerm = Math.pow(scaledRadius, 0.6666666666666666);
        double logTerm = 0.3333333333333333 * Math.log(scaledRadius);

        double height = heightScale * (volumeTerm - areaTerm - logTerm);
        height = Math.max(height, 0.0);

        return height / ratio * scale;
    }

    public static boolean canGenerateBase(class_5281 world, class_2338 pos, int height) {
        //false if the center or any point on the ring is air, water or lava
        if (canGenerateOrLava(world, pos))
            return false;

        float baseRadius = 6f;
        // The angle step is baseRadius/height on a ring of radius height, so samples land about
        // six blocks apart. Height 12 gives a step of 0.5 and 13 samples from 0 to 6.0 radians.
        float angleStep = baseRadius / height;

        for (float a = 0; a < 2 * Math.PI; a += angleStep) {
            // The int casts truncate toward zero, so nearby angles can land on the same block and
            // test it twice.
            class_2338 testPos = pos.method_10069(
                    (int) (class_3532.method_15362(a) * height), 0,
                    (int) (class_3532.method_15374(a) * height));
            if (canGenerateOrLava(world, testPos))
                return false;
        }

        //true otherwise
        return true;
    }

    // true if block generatable over
    public static boolean canGenerate(class_1936 world, class_2338 pos) {
        // The method reference resolves to the state overload below, so this holds for air or
        // water at pos.
        return world.method_16358(pos, PillarHelper::canGenerate);
    }

    // true if air, water or lava
    public static boolean canGenerateOrLava(class_1936 world, class_2338 pos) {
        return world.method_16358(pos, PillarHelper::canGenerateOrLava);
    }

    //true if the block was placed
    public static boolean generatePillarBlock(class_1936 world, class_2338 pos, class_2248 block) {
        class_2680 blockState = world.method_8320(pos);
        //only replaces blocks in the pillar replaceable tag
        if (blockState.method_26164(ModTags.Blocks.PILLAR_REPLACEABLE)) {
            world.method_8652(pos, block.method_9564(), 2);
            return true;
        }

        return false;
    }

    public static boolean canReplaceOrLava(class_2680 state) {
        // Lava counts as replaceable here even when the tag does not list it.
        return canReplace(state) || state.method_27852(class_2246.field_10164);
    }
    public static boolean canReplace(class_2680 state) {
        return state.method_26164(ModTags.Blocks.PILLAR_REPLACEABLE);

       }

    public static boolean canGenerate(class_2680 state) {
        return state.method_26215() || state.method_27852(class_2246.field_10382);
    }

    public static boolean cannotGenerate(class_2680 state) {
        // Exact negation of the state overload of canGenerate.
        return !state.method_26215() && !state.method_27852(class_2246.field_10382);
    }

    public static boolean canGenerateOrLava(class_2680 state) {
        // Adds lava to the air-or-water test of canGenerate.
        return state.method_26215() || state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10164);
    }
}
