/*
 * Decorates underwater floors with sunken shroomlight or, less often, porous deepslate.
 * getFloorHeight looks for a floor below the origin within the configured range by scanning water.
 * With 35% odds, a single porous deepslate block replaces the floor block. Otherwise every
 * position in a cube around the floor is rolled against the configured probability and tested with
 * isValidPosition. Any position that passes both becomes shroomlight. The result is true only when
 * at least one block was written.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Predicate;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5721;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class UnderwaterSunkenShroomlightFeature extends class_3031<UnderwaterSunkenShroomlightFeatureConfig> {

    public UnderwaterSunkenShroomlightFeature(Codec<UnderwaterSunkenShroomlightFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<UnderwaterSunkenShroomlightFeatureConfig> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        UnderwaterSunkenShroomlightFeatureConfig config = context.method_33656();
        class_5819 random = context.method_33654();

        OptionalInt floorOptional = getFloorHeight(world, origin, config);
        if (floorOptional.isEmpty()) return false;

        // Keeps the origin's x and z and moves to the floor height found.
        class_2338 floorPos = origin.method_33096(floorOptional.getAsInt());

        // 35% chance to place porous deepslate instead
        if (random.method_43058() >= 0.65) {
            // This branch tests only the floor position itself. If that spot is rejected, nothing
            // is placed and the feature reports false.
            if (isValidPosition(world, floorPos)) {
                world.method_8652(floorPos, ModBlocks.POROUS_DEEPSLATE.method_9564(), 2);
                return true;
            }
            return false;
        }

        // Place sunken shroomlight
        class_2680 sunkenShroomlight = ModBlocks.SUNKEN_SHROOMLIGHT.method_9564();
        // The same radius applies on all three axes, so the region is a cube centered on the
        // floor. A radius of 0 leaves only floorPos.
        class_2382 vec3i = new class_2382(
                config.placementRadiusAroundFloor(),
                config.placementRadiusAroundFloor(),
                config.placementRadiusAroundFloor()
        );
        class_238 box = new class_238(floorPos.method_10059(vec3i), floorPos.method_10081(vec3i));

        // The probability filter runs before the validity test, so a random number is drawn for
        // every position in the box. The sum counts the writes, and the result is true when at
        // least one block was set.
        return class_2338.method_29715(box)
                .filter(pos -> random.method_43057() < config.placementProbabilityPerValidPosition())
                .filter(pos -> isValidPosition(world, pos))
                .mapToInt(pos -> {
                    world.method_8652(pos, sunkenShroomlight, 2);
                    return 1;
                })
                .sum() > 0;
    }

    /**
     * Treats water as the space the search may move through and any non-water block as the
     * boundary. It returns that surface's floor height, or empty when no floor lies within
     * floorSearchRange.
     */
    private static OptionalInt getFloorHeight(class_5281 world, class_2338 pos, UnderwaterSunkenShroomlightFeatureConfig config) {
        Predicate<class_2680> isWater = state -> state.method_27852(class_2246.field_10382);
        Predicate<class_2680> isNotWater = state -> !state.method_27852(class_2246.field_10382);

        Optional<class_5721> optional = class_5721.method_32982(
                world, pos, config.floorSearchRange(), isWater, isNotWater
        );
        return optional.map(class_5721::method_32987)
                .orElseGet(OptionalInt::empty);
    }

    /**
     * Accepts a position only if it, the block below it and all four horizontal neighbors are
     * neither water nor air. The block above is not checked. Placements therefore replace blocks
     * enclosed on five sides, and exposed floor blocks are skipped.
     */
    private boolean isValidPosition(class_5281 world, class_2338 pos) {
        if (isWaterOrAir(world, pos) || isWaterOrAir(world, pos.method_10074())) {
            return false;
        }
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            if (isWaterOrAir(world, pos.method_10093(direction))) {
                return false;
            }
        }
        return true;
    }

    private boolean isWaterOrAir(class_1936 world, class_2338 pos) {
        class_2680 blockState = world.method_8320(pos);
        return blockState.method_27852(class_2246.field_10382) || blockState.method_26215();
    }
}
