/*
 * Writes block states in bands around blockPos, driven by a class_5589 config. method_13151
 * scatters randDistribution points near blockPos and may add three crack points; if too many
 * points sit on field_33863-tagged states, it aborts before any write. It then visits every
 * position in the cube between the min and max offsets. At each position it sums a noisy per-point
 * value and picks a state by comparing that sum against four thresholds derived from the config.
 * Positions kept on an alternate list later get another inner state and a field_27300 state beside
 * them, and any ANTHILL block entity there receives AMBER_ANT entries.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_156;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2919;
import net.minecraft.class_3031;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_5216;
import net.minecraft.class_5281;
import net.minecraft.class_5585;
import net.minecraft.class_5586;
import net.minecraft.class_5587;
import net.minecraft.class_5588;
import net.minecraft.class_5589;
import net.minecraft.class_5819;
import net.minecraft.class_5820;
import net.minecraft.class_5821;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.entity.ModBlockEntities;
import net.brarelia.adventure_catalyst.entity.ModEntities;

public class ExpandedGeodeFeature extends class_3031<class_5589> {
    /**
     * Cached once and iterated for every crack position to reach each neighbour.
     */
    public static final class_2350[] DIRECTIONS = class_2350.values();

    public ExpandedGeodeFeature(Codec<class_5589> config) {
        super(config);
    }

    /**
     * Returns false only when the invalid-point limit is exceeded, which happens before any block
     * is written; every other path returns true.
     */
    public boolean method_13151(class_5821<class_5589> context) {
        class_5589 geodeFeatureConfig = context.method_33656();
        class_5819 random = context.method_33654();
        class_2338 blockPos = context.method_33655();
        class_5281 structureWorldAccess = context.method_33652();
        int minGenOffset = geodeFeatureConfig.field_27328;
        int maxGenOffset = geodeFeatureConfig.field_27329;
        // Each pair holds a scattered position and an integer from field_33518, which is added
        // inside that point's term of the per-position sum.
        LinkedList<Pair<class_2338, Integer>> points = Lists.newLinkedList();
        int randDistribution = geodeFeatureConfig.field_33517.method_35008(random);
        // The noise sampler gets its own class_2919 built from method_8412(), so its output does
        // not depend on how many values the feature's random has already supplied.
        class_2919 seedRandom = new class_2919(new class_5820(structureWorldAccess.method_8412()));
        class_5216 doublePerlinNoiseSampler = class_5216.method_31927(seedRandom, -4, 1.0D);
        LinkedList<class_2338> crackPoints = Lists.newLinkedList();
        // Both operands are cast to double, so 3 over 2 gives 1.5 rather than 1; with
        // randDistribution 4 and a method_35011 result of 2, distance is 2.0, which raises every
        // square-root argument below and so lowers each threshold.
        double distance = (double)randDistribution / (double)geodeFeatureConfig.field_33516.method_35011();
        class_5587 geodeLayerThicknessConfig = geodeFeatureConfig.field_27317;
        class_5585 geodeLayerConfig = geodeFeatureConfig.field_27316;
        class_5586 geodeCrackConfig = geodeFeatureConfig.field_27318;
        // Each threshold is 1/sqrt(config value + distance), but filling adds only a quarter of
        // distance; with field_27307 at 1.5 and distance 2.0, fillingThickness is 1/sqrt(2.0),
        // about 0.707.
        double fillingThickness = 1.0D / Math.sqrt(geodeLayerThicknessConfig.field_27307 + distance / 4.0D);
        double innerLayerThickness = 1.0D / Math.sqrt(geodeLayerThicknessConfig.field_27308 + distance);
        double middleLayerThickness = 1.0D / Math.sqrt(geodeLayerThicknessConfig.field_27309 + distance);
        double outerLayerThickness = 1.0D / Math.sqrt(geodeLayerThicknessConfig.field_27310 + distance);
        // The crack threshold adds half of one method_43058 draw and includes distance only when
        // randDistribution exceeds 3.
        double crackSize = 1.0D / Math.sqrt(geodeCrackConfig.field_27304 + random.method_43058() / 2.0D + (randDistribution > 3 ? distance : 0.0D));
        boolean generateCrack = (double)random.method_43057() < geodeCrackConfig.field_27303;
        int invalidBlockCount = 0;

        int index;
        int offset;
        for(index = 0; index < randDistribution; ++index) {
            offset = geodeFeatureConfig.field_33516.method_35008(random);
            int offsetY = geodeFeatureConfig.field_33516.method_35008(random);
            int offsetZ = geodeFeatureConfig.field_33516.method_35008(random);
            class_2338 pointPos = blockPos.method_10069(offset, offsetY, offsetZ);
            class_2680 blockState = structureWorldAccess.method_8320(pointPos);
            // Points on field_33863-tagged states are still kept; they only count toward the
            // field_29062 limit.
            if (blockState.method_26164(class_3481.field_33863)) {
                ++invalidBlockCount;
                if (invalidBlockCount > geodeFeatureConfig.field_29062) {
                    return false;
                }
            }

            points.add(Pair.of(pointPos, geodeFeatureConfig.field_33518.method_35008(random)));
        }

        if (generateCrack) {
            index = random.method_43048(4);
            // Example: randDistribution 3 gives offset 7, and index 2 yields crack points at
            // (7,7,7), (7,5,7) and (7,1,7) from blockPos, while index 3 uses (0,7,0), (0,5,0) and
            // (0,1,0).
            offset = randDistribution * 2 + 1;
            if (index == 0) {
                crackPoints.add(blockPos.method_10069(offset, 7, 0));
                crackPoints.add(blockPos.method_10069(offset, 5, 0));
                crackPoints.add(blockPos.method_10069(offset, 1, 0));
            } else if (index == 1) {
                crackPoints.add(blockPos.method_10069(0, 7, offset));
                crackPoints.add(blockPos.method_10069(0, 5, offset));
                crackPoints.add(blockPos.method_10069(0, 1, offset));
            } else if (index == 2) {
                crackPoints.add(blockPos.method_10069(offset, 7, offset));
                crackPoints.add(blockPos.method_10069(offset, 5, offset));
                crackPoints.add(blockPos.method_10069(offset, 1, offset));
            } else {
                crackPoints.add(blockPos.method_10069(0, 7, 0));
                crackPoints.add(blockPos.method_10069(0, 5, 0));
                crackPoints.add(blockPos.method_10069(0, 1, 0));
            }
        }

        ArrayList<class_2338> potentialPlacements = Lists.newArrayList();
        List<class_2338> alternateInnerLayerList = Lists.newArrayList();
        // Every later write through method_36998 is filtered by this predicate built from
        // field_33769, so positions whose current state it rejects are not overwritten.
        Predicate<class_2680> predicate = class_5588.method_36999(geodeFeatureConfig.field_27316.field_33769);

        // Both corners add the same offset on all three axes, so minGenOffset -16 and maxGenOffset
        // 16 give 33 by 33 by 33 positions; the random draws inside the loop follow this scan
        // order.
        for (class_2338 scanPos : class_2338.method_10097(blockPos.method_10069(minGenOffset, minGenOffset, minGenOffset), blockPos.method_10069(maxGenOffset, maxGenOffset, maxGenOffset))) {
            // Noise, scaled by field_27330, is added once per point and once per crack point, so
            // with four points it shifts pointDistanceSum by four times the scaled sample.
            double noise = doublePerlinNoiseSampler.method_27406(scanPos.method_10263(), scanPos.method_10264(), scanPos.method_10260()) * geodeFeatureConfig.field_27330;
            double pointDistanceSum = 0.0D;
            double crackDistanceSum = 0.0D;

            for (Pair<class_2338, Integer> pair : points) {
                pointDistanceSum += class_3532.method_48118(scanPos.method_10262(pair.getFirst()) + pair.getSecond()) + noise;
            }

            for (class_2338 crackPoint : crackPoints) {
                crackDistanceSum += class_3532.method_48118(scanPos.method_10262(crackPoint) + geodeCrackConfig.field_27305) + noise;
            }

            // Positions below the outer threshold are left untouched, so every branch below runs
            // with pointDistanceSum at or above outerLayerThickness.
            if (pointDistanceSum < outerLayerThickness) {
                continue;
            }

            // Cracks only apply beneath fillingThickness, so positions at or above it receive the
            // filling state even where the crack sum is met.
            if (generateCrack && crackDistanceSum >= crackSize && pointDistanceSum < fillingThickness) {
                this.method_36998(structureWorldAccess, scanPos, class_2246.field_10124.method_9564(), predicate);

                // After the crack write, each neighbour whose fluid state fails method_15769 is
                // passed to method_39281 with that fluid and 0.
                for (class_2350 direction : DIRECTIONS) {
                    class_2338 neighborPos = scanPos.method_10093(direction);
                    class_3610 fluidState = structureWorldAccess.method_8316(neighborPos);
                    if (!fluidState.method_15769()) {
                        structureWorldAccess.method_39281(neighborPos, fluidState.method_15772(), 0);
                    }
                }
            } else if (pointDistanceSum >= fillingThickness) {
                this.method_36998(structureWorldAccess, scanPos, geodeLayerConfig.field_27295.method_23455(random, scanPos), predicate);
            } else if (pointDistanceSum >= innerLayerThickness) {
                // A float draw against field_27320 decides whether this inner position joins the
                // alternate list; the draw happens for every inner position.
                boolean useAlternateLayer = random.method_43057() < geodeFeatureConfig.field_27320;
                if (useAlternateLayer) {
                    alternateInnerLayerList.add(scanPos.method_10062());
                }

                this.method_36998(structureWorldAccess, scanPos, geodeLayerConfig.field_27296.method_23455(random, scanPos), predicate);

                // When field_27321 is set, only alternate positions can become candidates, and
                // short-circuiting skips the field_27319 draw for the others.
                if ((!geodeFeatureConfig.field_27321 || useAlternateLayer) && (double)random.method_43057() < geodeFeatureConfig.field_27319) {
                    potentialPlacements.add(scanPos.method_10062());
                }
            } else if (pointDistanceSum >= middleLayerThickness) {
                this.method_36998(structureWorldAccess, scanPos, geodeLayerConfig.field_27298.method_23455(random, scanPos), predicate);
            } else if (pointDistanceSum >= outerLayerThickness) {
                this.method_36998(structureWorldAccess, scanPos, geodeLayerConfig.field_27299.method_23455(random, scanPos), predicate);
            }
        }

        // This pass must finish before the next one, which acts only on positions that now hold
        // the block of a field_27297 state.
        for (class_2338 innerPos : alternateInnerLayerList) {
            // Positions whose method_10084 neighbour fails method_26215 keep their inner state.
            if (context.method_33652().method_8320(innerPos.method_10084()).method_26215()) {
                this.method_36998(structureWorldAccess, innerPos, geodeLayerConfig.field_27297.method_23455(random, innerPos), predicate);

            }
        }

        // The first inner placement is treated as special and is placed at most once
        boolean specialBlockPlaced = false;

        List<class_2680> innerPlacementsList = geodeLayerConfig.field_27300;
        for (class_2338 innerPos : alternateInnerLayerList) {
            // field_27297 is asked again with random, and only the block of its result is
            // compared, so any state of that block matches.
            if (structureWorldAccess.method_8320(innerPos).method_27852(geodeLayerConfig.field_27297.method_23455(random, innerPos).method_26204())) {
                class_2680 placementState = class_156.method_32309(innerPlacementsList, random);
                // With entries [A, B, C], the first draw of A is kept and later draws of A become
                // B; with a single entry, every draw stays A because there is no second entry.
                if (placementState.equals(innerPlacementsList.get(0)) && !specialBlockPlaced) {
                    specialBlockPlaced = true;
                } else if (placementState.equals(innerPlacementsList.get(0)) && innerPlacementsList.size() > 1) {
                    placementState = innerPlacementsList.get(1);
                }

                class_2338 toPlaceBlockPos = innerPos.method_10093(class_2350.field_11036);
                // Any state whose block is not a class_2237 goes ahead; a class_2237 goes ahead
                // only when method_10214() of the target's method_46558() exceeds method_31607().
                if (!(placementState.method_26204() instanceof class_2237) || toPlaceBlockPos.method_46558().method_10214() > structureWorldAccess.method_31607()) {
                    if (placementState.method_28498(class_2741.field_12525)) {
                        placementState = placementState.method_11657(class_2741.field_12525, class_2350.field_11036);
                    }

                    class_2680 currBlockState = structureWorldAccess.method_8320(toPlaceBlockPos);
                    if (placementState.method_28498(class_2741.field_12508)) {
                        // field_12508 follows whatever fluid the target holds now, through
                        // method_15771 of its fluid state.
                        placementState = placementState.method_11657(class_2741.field_12508, currBlockState.method_26227().method_15771());
                    }

                    if (!structureWorldAccess.method_8608()) {
                        // A target that passes method_26215 is written directly with flag 2,
                        // bypassing the predicate; any other target must pass the predicate and is
                        // written with flag 3.
                        if (currBlockState.method_26215()) {
                            structureWorldAccess.method_8652(toPlaceBlockPos, placementState, 2);
                        } else {
                            this.method_36998(structureWorldAccess, toPlaceBlockPos, placementState, predicate);
                        }
                    }
                    // The lookup runs even when no write happened, so an ANTHILL block entity
                    // already at the target also receives entries.
                    structureWorldAccess.method_35230(toPlaceBlockPos, ModBlockEntities.ANTHILL)
                            .ifPresent(blockEntity -> {
                                // Example: a method_43048(2) result of 1 with randDistribution 5
                                // gives 2+1+1 = 4 entries, each added with its own
                                // method_43048(299) value.
                                int numAnts = 2+random.method_43048(2);
                                if (randDistribution>= 4) numAnts++;
                                for (int i2 = 0; i2 < numAnts; i2++) {
                                    class_2487 nbt = new class_2487();
                                    nbt.method_10582("id", class_7923.field_41177.method_10221(ModEntities.AMBER_ANT).toString());
                                    nbt.method_10548("Health", 10);
                                    blockEntity.addAnt(nbt, random.method_43048(299),false);
                                }

                            });
                    }
                }
            }

        return true;
    }

    /**
     * Reads the current state and writes with flag 3 only if the predicate accepts it; a rejected
     * position keeps its state and nothing signals the skip.
     */
    protected void method_36998(class_5281 world, class_2338 pos, class_2680 state, Predicate<class_2680> predicate) {
        if (predicate.test(world.method_8320(pos))) {
            world.method_8652(pos, state, 3);
        }

    }

}
