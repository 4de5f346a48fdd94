/*
 * Grows a pair of pillars in a gap bounded above and below around the origin, one from each end.
 * method_13151 measures the gap, picks one radius for both, and builds a PillarGenerator for each
 * end plus one WindModifier they share. Each generator's canGenerate may shrink its scale and move
 * its base, so it must run before generate places blocks. Wind shifts each placed block sideways
 * in proportion to its vertical distance from the origin height.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.minecraft.class_5721;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_5863;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class PillarFeature extends class_3031<PillarFeatureConfig> {
    public PillarFeature(Codec<PillarFeatureConfig> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<PillarFeatureConfig> context) {
        class_5281 structureWorldAccess = context.method_33652();
        class_2338 blockPos = context.method_33655();
        PillarFeatureConfig config = context.method_33656();
        class_2960 blockID = config.blockID();
        class_2248 pillarBlock = class_7923.field_41175.method_10223(blockID);

        class_5819 random = context.method_33654();
        if (!PillarHelper.canGenerate(structureWorldAccess, blockPos)) {
            return false;
        } else {
            // Searches from the origin, up to floorToCeilingSearchRange, for a gap closed at both
            // ends. A gap open at either end fails the instanceof test and returns false.
            Optional<class_5721> optional = class_5721.method_32982(structureWorldAccess, blockPos, config.floorToCeilingSearchRange(), PillarHelper::canGenerate, PillarHelper::canReplaceOrLava);
            if (optional.isPresent() && optional.get() instanceof class_5721.class_5723 bounded) {
                // A gap under three blocks tall gets no pillars.
                if (bounded.method_32992() < 3) {
                    return false;
                }

                // Example: height 20 and ratio 0.4 give 8. Clamped to a columnRadius of [2, 5],
                // that becomes 5, and radius is then drawn from 2 to 5.
                int radiusByHeight = (int)((float)bounded.method_32992() * config.maxColumnRadiusToCaveHeightRatio());
                int maxRadius = class_3532.method_15340(radiusByHeight, config.columnRadius().method_35009(), config.columnRadius().method_35011());
                int radius = class_3532.method_32751(random, config.columnRadius().method_35009(), maxRadius);
                // Each generator starts one block inside the gap at its own end and uses the same
                // radius. Bluntness and height scale are sampled separately for each.
                PillarGenerator stalactiteGenerator = createGenerator(blockPos.method_33096(bounded.method_32990() - 1), false, random, radius, config.stalactiteBluntness(), config.heightScale());
                PillarGenerator stalagmiteGenerator = createGenerator(blockPos.method_33096(bounded.method_32991() + 1), true, random, radius, config.stalagmiteBluntness(), config.heightScale());
                WindModifier windModifier;
                // Wind is used only if both generators pass the radius and bluntness thresholds.
                // Otherwise the wind-free modifier leaves positions unchanged.
                if (stalactiteGenerator.generateWind(config) && stalagmiteGenerator.generateWind(config)) {
                    windModifier = new WindModifier(blockPos.method_10264(), random, config.windSpeed());
                } else {
                    windModifier = WindModifier.create();
                }

                // Both checks run before either pillar is placed, so the second check never sees
                // blocks written by the first.
                boolean canGenerateStalactite = stalactiteGenerator.canGenerate(structureWorldAccess, windModifier);
                boolean canGenerateStalagmite = stalagmiteGenerator.canGenerate(structureWorldAccess, windModifier);
                if (canGenerateStalactite) {
                    stalactiteGenerator.generate(structureWorldAccess, random, windModifier, pillarBlock);
                }

                if (canGenerateStalagmite) {
                    stalagmiteGenerator.generate(structureWorldAccess, random, windModifier, pillarBlock);
                }

                // Returns true once a closed gap is found, even if neither pillar could be placed.
                return true;
            } else {
                return false;
            }
        }
    }

    private static PillarFeature.PillarGenerator createGenerator(class_2338 pos, boolean isStalagmite, class_5819 random, int scale, class_5863 bluntness, class_5863 heightScale) {
        return new PillarFeature.PillarGenerator(pos, isStalagmite, scale, (double)bluntness.method_33920(random), (double)heightScale.method_33920(random));
    }

    /**
     * pos and scale are mutable: canGenerate may replace pos with the base it finds and halve
     * scale, and generate then builds from those values.
     */
    static final class PillarGenerator {
        private class_2338 pos;
        private final boolean isStalagmite;
        private int scale;
        private final double bluntness;
        private final double heightScale;

        PillarGenerator(class_2338 pos, boolean isStalagmite, int scale, double bluntness, double heightScale) {
            this.pos = pos;
            this.isStalagmite = isStalagmite;
            this.scale = scale;
            this.bluntness = bluntness;
            this.heightScale = heightScale;
        }

        private int getBaseScale() {
            return this.scale(0.0F);
        }

        /**
         * Walks from pos away from the gap, down for a floor pillar and up for a ceiling pillar,
         * for up to min(10, centre height) steps, looking for a base the helper accepts at this
         * scale. If none is found, scale is halved by integer division, so from 5 it tries 5, then
         * 2, then stops at 1 and returns false. Meeting the checked block returns false at once
         * instead of trying a smaller scale.
         */
        boolean canGenerate(class_5281 world, PillarFeature.WindModifier wind) {
            while (this.scale > 1) {
                class_2338.class_2339 mutable = this.pos.method_25503();
                int maxSteps = Math.min(10, this.getBaseScale());

                for (int j = 0; j < maxSteps; j++) {
                    if (world.method_8320(mutable).method_27852(class_2246.field_10164)) {
                        return false;
                    }

                    // The wind shift is applied before the base check, matching the shift generate
                    // gives blocks at that height.
                    if (PillarHelper.canGenerateBase(world, wind.modify(mutable), this.scale)) {
                        this.pos = mutable;
                        return true;
                    }

                    mutable.method_10098(this.isStalagmite ? class_2350.field_11033 : class_2350.field_11036);
                }

                this.scale /= 2;
            }

            return false;
        }

        /**
         * Turns a horizontal distance from the centre into a column height, using the current
         * scale, heightScale and bluntness. getBaseScale passes distance zero.
         */
        private int scale(float height) {
            return (int)PillarHelper.scaleHeightFromRadius(height, (float)this.scale, this.heightScale, this.bluntness);
        }

        void generate(class_5281 world, class_5819 random, PillarFeature.WindModifier wind, class_2248 pillarBlock) {
            // Scans the square of side 2*scale+1 and keeps only points inside the circle of radius
            // scale. With scale 2, offset (2,0) at distance 2 is kept, while (2,1) at about 2.24
            // is skipped.
            for (int i = -this.scale; i <= this.scale; i++) {
                for (int j = -this.scale; j <= this.scale; j++) {
                    float distance = class_3532.method_15355((float)(i * i + j * j));
                    if (!(distance > (float)this.scale)) {
                        int columnHeight = this.scale(distance);
                        if (columnHeight > 0) {
                            // About one column in five is cut to between 80% and 100% of its
                            // height.
                            if (random.method_43057() < 0.2) {
                                columnHeight = (int)((float)columnHeight * class_3532.method_32750(random, 0.8F, 1.0F));
                            }

                            class_2338.class_2339 mutable = this.pos.method_10069(i, 0, j).method_25503();
                            boolean placedAny = false;
                            // A floor pillar stops below the height the world's heightmap gives
                            // for its column. A ceiling pillar has no such cap.
                            int maxY = this.isStalagmite ? world.method_8624(class_2902.class_2903.field_13194, mutable.method_10263(), mutable.method_10260()) : Integer.MAX_VALUE;

                            // Before the first block is placed, positions the helper rejects are
                            // passed over. After a block has been placed, meeting a block in the
                            // checked tag ends the column.
                            for (int m = 0; m < columnHeight && mutable.method_10264() < maxY; m++) {
                                class_2338 blockPos = wind.modify(mutable);
                                if (PillarHelper.canGenerateOrLava(world, blockPos)) {
                                    placedAny = true;
                                                world.method_8652(blockPos, pillarBlock.method_9564(), 2);

                                } else if (placedAny && world.method_8320(blockPos).method_26164(class_3481.field_25806)) {
                                    break;
                                }

                                mutable.method_10098(this.isStalagmite ? class_2350.field_11036 : class_2350.field_11033);
                            }
                        }
                    }
                }
            }
        }

        boolean generateWind(PillarFeatureConfig config) {
            return this.scale >= config.minRadiusForWind() && this.bluntness >= (double)config.minBluntnessForWind();
        }
    }

    /**
     * Shifts positions sideways by a fixed horizontal vector times their height difference from y,
     * so a pillar leans further the farther it reaches from the origin height.
     */
    static final class WindModifier {
        private final int y;
        @Nullable
        private final class_243 wind;

        WindModifier(int y, class_5819 random, class_5863 speed) {
            this.y = y;
            float strength = speed.method_33920(random);
            // The angle spans 0 to π, so the z component has the sign of strength.
            float angle = class_3532.method_32750(random, 0.0F, (float) Math.PI);
            this.wind = new class_243((double)(class_3532.method_15362(angle) * strength), 0.0, (double)(class_3532.method_15374(angle) * strength));
        }

        private WindModifier() {
            this.y = 0;
            this.wind = null;
        }

        /**
         * Gives a modifier whose wind is null, so modify returns its input unchanged.
         */
        static PillarFeature.WindModifier create() {
            return new PillarFeature.WindModifier();
        }

        class_2338 modify(class_2338 pos) {
            if (this.wind == null) {
                return pos;
            } else {
                // Example: with wind (0.5, 0, 0) and y 10, a block at y 6 has dy 4 and moves 2 in
                // x. A block at y 13 has dy -3, giving an offset of -1.5, which is floored to -2.
                int dy = this.y - pos.method_10264();
                class_243 offset = this.wind.method_1021((double)dy);
                return pos.method_10069(class_3532.method_15357(offset.field_1352), 0, class_3532.method_15357(offset.field_1350));
            }
        }
    }
}
