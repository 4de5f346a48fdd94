/*
 * Groups the pillar generation checks: a closed-form curve that turns a radius into a column
 * height, a ring test around a base position, and block-state predicates. The world-position
 * variants hand the state predicates to the world's position test, so those checks come down to
 * air, water, lava or the PILLAR_REPLACEABLE tag.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.brarelia.adventure_catalyst.util.ModTags;

public class PillarHelper
{
    // h = heightScale * ( 3/4 * e^(4/3) - e^(2/3) - 1/3 * ln(e) ), with e = radius / scale * 0.384,
    // clamped at zero and scaled back by scale / 0.384
    public static double scaleHeightFromRadius(double radius, double scale, double heightScale, double bluntness)
    {
        // The minimum radius keeps the curve finite: at radius 0 the scaled value is 0, Math.log
        // gives negative infinity and the height becomes positive infinity.
        if (radius < bluntness)
        {
            radius = bluntness;
        }
        final double normalizationConstant = 0.384;
        // Worked example: scale 10 and radius 2.604 give e = 0.1, so inner = 0.0348 - 0.2154 +
        // 0.7675 = 0.5869; with heightScale 1 the method returns 0.5869 / 0.384 * 10, about 15.3.
        final double scaled = radius / scale * normalizationConstant;

        double inner1 = ( 0.75 * (Math.pow(scaled, 4.0 / 3)) );
        double inner2 = Math.pow(scaled, 2.0 / 3);
        double inner3 = 1.0 / 3 * Math.log(scaled);

        // The bracket reaches its minimum of -0.25 at e = 1 and grows on both sides, so heights
        // rise toward small radii and again at large ones.
        double inner = (inner1) - (inner2) - (inner3);
        double result = heightScale  * inner;

        // Clamping turns the negative band around e = 1 into zero height.
        result = Math.max( result, 0.0 );
        return result / normalizationConstant * scale;
    }

    /**
     * Returns true only when the centre and every sampled point on the ring of radius height, all
     * at the same y, hold something other than air, water or lava; the centre is tested first.
     */
    public static boolean canGenerateBase( class_5281 world, class_2338 pos, int height )
    {

        if ( canGenerateOrLava( world, pos ) )
        {
            return false;
        }
        final float segments = 6;
        // The step is 6 / height radians, so larger rings get more samples: height 12 steps 0.5
        // rad and tests 13 points.
        float radiansPerSegment = segments / height;
        for ( float radians = 0; radians < (float) ( 2 * Math.PI ); radians += radiansPerSegment )
        {
            int x = (int) ( class_3532.method_15362( radians ) * height );
            int z = (int) ( class_3532.method_15374( radians ) * height );

            if ( canGenerateOrLava( world, pos.method_10069( x, 0, z ) ) )
            {
                return false;
            }
        }

        return true;
    }

    public static boolean canGenerate( class_1936 world, class_2338 pos )
    {
        return world.method_16358( pos, PillarHelper::canGenerate );
    }

    public static boolean canGenerateOrLava( class_1936 world, class_2338 pos )
    {
        return world.method_16358( pos, PillarHelper::canGenerateOrLava );
    }

    public static boolean generatePillarBlock( class_1936 world, class_2338 pos, class_2248 block )
    {
        class_2680 blockState = world.method_8320( pos );
        if( blockState.method_26164( ModTags.Blocks.PILLAR_REPLACEABLE ) )
        {
            // Only tagged blocks are overwritten, with the block's default state and update flag
            // 2; the return value tells the caller whether a block was placed.
            world.method_8652( pos, block.method_9564(), 2 );
            return true;
        }else{
            return false;
        }
    }
    public static boolean canReplaceOrLava( class_2680 state )
    {
        return canReplace( state ) || state.method_27852( class_2246.field_10164 );
    }
    public static boolean canReplace( class_2680 state )
    {
        return state.method_26164( ModTags.Blocks.PILLAR_REPLACEABLE );
    }
    public static boolean canGenerate( class_2680 state )
    {
        return state.method_26215() || state.method_27852( class_2246.field_10382 );
    }
    /**
     * Exact negation of canGenerate(state).
     */
    public static boolean cannotGenerate( class_2680 state )
    {
        return ! state.method_26215() && !state.method_27852( class_2246.field_10382 );
    }

    public static boolean canGenerateOrLava( class_2680 state )
    {
        return state.method_26215() || state.method_27852( class_2246.field_10382 ) || state.method_27852( class_2246.field_10164 );
    }
}
