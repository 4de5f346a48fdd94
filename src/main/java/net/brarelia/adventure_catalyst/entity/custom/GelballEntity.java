/*
 * Throws a gel projectile that counts down a fuse while flying and, on hitting something, switches
 * to a stationary splat mode. In splat mode the server spreads gel blocks in three rings over
 * several ticks. method_7488 records the impact centre and sets the splat flags. method_5773 then
 * either counts down the fuse or runs one wave step per due tick. Each wave step goes through
 * placeGelWave, which uses isGoodResidueTarget to pick cells. Both the fuse end and the final wave
 * send status byte 3, which method_5711 turns into a burst of item particles.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.GelResidue;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.item.ModItems;

/**
 * Thrown gel projectile. It flies under the thrown entity's drag and gravity for at most FUSE
 * ticks. On impact it stops, lays GEL_RESIDUE in three widening rings around the landing block,
 * then discards itself.
 */
public class GelballEntity extends class_3857 {

    /**
     * Ticks of flight left; decremented once per tick while not splatting, and at zero or below
     * the ball ends with the particle burst, so the default 60 gives 3 seconds at 20 ticks per
     * second.
     */
    private int FUSE = 60;

    /**
     * The owner constructor fixes the type to ModEntities.GELBALL; the other two take the type
     * from the caller, one also placing the entity at x, y, z.
     */
    public GelballEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.GELBALL, owner, world);
    }

    public GelballEntity(class_1299<GelballEntity> type, class_1937 world) {
        super(type, world);
    }


    public GelballEntity(class_1299<GelballEntity> gelballEntityType, double x, double y, double z, class_1937 world) {
        super(gelballEntityType, x, y, z, world);
    }

    /**
     * Reacts only to status 3, the same byte sent when the fuse runs out or the last wave is laid.
     * Each of the 12 particles gets a velocity component of (r - 0.5) * 0.12 per axis, which spans
     * -0.06 to 0.06 for r in [0, 1).
     */
    @Override
    public void method_5711(byte status) {
        if (status == 3) {
            for (int i = 0; i < 12; ++i) {
                this.method_37908().method_8406(
                        new class_2392(class_2398.field_11218, this.method_7495()),
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        (this.field_5974.method_43057() - 0.5) * 0.12d,
                        (this.field_5974.method_43057() - 0.5) * 0.12d,
                        (this.field_5974.method_43057() - 0.5) * 0.12d
                );
            }
        }
    }

    public void setFuse(int fuse) {
        this.FUSE = fuse;
    }

    public int getFuse() {
        return FUSE;
    }

    /**
     * Splat state: set together in method_7488 and consumed by method_5773; waveIndex indexes
     * WAVE_RADII and waveDelay counts ticks until the next wave.
     */
    private boolean splatting = false;
    private class_2338 splatCenter = null;
    private int waveIndex = 0;
    private int waveDelay = 0;

    // Ticks between waves
    private static final int WAVE_DELAY_TICKS = 1;

    // Inner core -> outer
    private static final int[] WAVE_RADII = new int[]{1, 2, 3};

    @Override
    public void method_5773() {
        super.method_5773();

        // ===== STATIONARY MODE =====
        if (splatting) {
            // Waves are placed only where field_9236 is false, but the early return below applies
            // on every side, so a client copy also stops its fuse countdown once splatting.
            if (!this.method_37908().field_9236) {
                // Freeze at the final landing point
                this.method_18800(0.0D, 0.0D, 0.0D);
                // Re-applied every tick along with the zeroed velocity, so the entity stays pinned
                // while the waves are still pending.
                this.method_5875(true);

                // With WAVE_DELAY_TICKS = 1 the waves land two ticks apart: wave 0 on the first
                // splat tick, the delay is spent on the second, wave 1 on the third, and wave 2 on
                // the fifth.
                if (this.waveDelay > 0) {
                    this.waveDelay--;
                } else {
                    if (splatCenter != null && this.waveIndex < WAVE_RADII.length) {
                        int radius = WAVE_RADII[this.waveIndex];
                        placeGelWave(splatCenter, radius, this.waveIndex);

                        // The sound plays once, with the first wave, at the centre of the splat
                        // block; its pitch 0.9 / (r * 0.4 + 0.8) ranges from 0.75 to 1.125.
                        if (this.waveIndex == 0) {
                            this.method_37908().method_43128(
                                    null,
                                    splatCenter.method_10263() + 0.5,
                                    splatCenter.method_10264() + 0.5,
                                    splatCenter.method_10260() + 0.5,
                                    class_3417.field_14788,
                                    class_3419.field_15245,
                                    0.7F,
                                    0.9F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8F)
                            );
                        }

                        this.waveIndex++;
                        this.waveDelay = WAVE_DELAY_TICKS;
                    }

                    // Checked in the same tick as the last wave, so the particle status is sent
                    // and the entity discarded right after wave 2 is placed.
                    if (this.waveIndex >= WAVE_RADII.length) {
                        this.method_37908().method_8421(this, (byte) 3);
                        this.method_31472();
                    }
                }
            }
            // Returning here skips the fuse countdown, so a splatting gel cannot expire partway
            // through.
            return;
        }

        // Runs on every side, since nothing here checks field_9236.
        setFuse(getFuse() - 1);
        if (getFuse() <= 0) {
            this.method_31472();
            this.method_37908().method_8421(this, (byte) 3);
        }
    }

    /**
     * Any hit zeroes velocity. On the server it also starts splat mode with waveIndex and
     * waveDelay reset, so the first wave is placed on the next tick.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        // Stop all motion on impact
        this.method_18800(0.0D, 0.0D, 0.0D);

        if (!this.method_37908().field_9236) {

            // Only a hit of type field_1332 is cast to class_3965, which supplies the struck block
            // and face. Any other hit uses the entity's own block position and leaves the entity
            // where it is.
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHitResult = (class_3965) hitResult;
                class_2338 impactPos = blockHitResult.method_17777();
                class_2350 side = blockHitResult.method_17780();
                // Starting from the neighbour on the struck face puts the search in the open cell
                // the ball came from, not inside the block it hit.
                class_2338 start = impactPos.method_10093(side);
                class_2338 groundTop = findTopSurfaceNear(start);

                this.splatCenter = groundTop;
                this.splatting = true;
                this.waveIndex = 0;
                this.waveDelay = 0;
                this.method_5875(true);

                // Snaps the entity onto the chosen cell, centred horizontally and a quarter block
                // up, so the particle burst comes from the splat centre.
                this.method_5814(
                        groundTop.method_10263() + 0.5,
                        groundTop.method_10264() + 0.25,
                        groundTop.method_10260() + 0.5
                );
            } else {
                this.splatCenter = findTopSurfaceNear(this.method_24515());
                this.splatting = true;
                this.waveIndex = 0;
                this.waveDelay = 0;
                this.method_5875(true);
            }
        }
    }

    /**
     * Lays one ring of radius radius around center; each wave loops over the full square again, so
     * inner cells get another placement roll in every later wave. For radius 1 only the centre and
     * four orthogonal cells pass the distance test. Worked case: in wave 1 (radius 2), cell (1, 1)
     * has dist 1.414 and t 0.707, so chance = 0.9 * (1 - 0.707 * 0.55), about 0.55. In wave 2 an
     * edge cell at (3, 0) gets 0.8 * 0.45 = 0.36.
     */
    private void placeGelWave(class_2338 center, int radius, int wave) {
        class_1937 world = this.method_37908();
        class_2680 gel = ModBlocks.GEL_RESIDUE.method_9564()
                .method_11657(GelResidue.GELBALL_SPLAT, true);

        // Wave 0 = core, 1 = medium, 2 = outer
        double baseFill = (wave == 0) ? 1.0D : (wave == 1) ? 0.90D : 0.80D;

        // ===== TWEAKABLE CLUSTER SETTINGS =====
        double edgeRaggedness = 0.55D; // 0 = perfect circle, 1 = very ragged edges

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                // The 0.001 margin keeps cells at exactly the radius, such as (2, 0) for radius 2,
                // from being lost to rounding.
                if (dist > radius + 0.001) continue;

                // Normalized distance from center (0 = center, 1 = edge)
                double t = (radius == 0) ? 0.0 : (dist / radius);

                // Chance decreases as we move outward, giving a more natural blob shape
                double chance = baseFill * (1.0 - (t * edgeRaggedness));

                // Always allow center to stick
                if (dx == 0 && dz == 0) chance = 1.0;

                if (this.field_5974.method_43058() > chance) continue;

                class_2338 p = center.method_10069(dx, 0, dz);
                //check p and below p, convert SLICK_SMEAR to GEL_RESIDUE as needed.
                class_2338 belowP = p.method_10074();
                // Existing SLICK_SMEAR at the cell or one block below is converted to gel first,
                // with block flag 3 and a block-place game event like normal placement.
                if (world.method_8320(p).method_27852(ModBlocks.SLICK_SMEAR)) {
                    world.method_8652(p, gel, 3);
                    world.method_43276(class_5712.field_28164, p, class_5712.class_7397.method_43286(this, gel));
                }
                if (world.method_8320(belowP).method_27852(ModBlocks.SLICK_SMEAR)) {
                    world.method_8652(belowP, gel, 3);
                    world.method_43276(class_5712.field_28164, belowP, class_5712.class_7397.method_43286(this, gel));
                }
                // try same y, then up, then down
                if (world.method_8320(p).method_27852(ModBlocks.SLICK_SMEAR)) {
                    continue;
                }
                // Shifts the placement one block up or down so a ring can follow ground that steps
                // by one block. A cell with neither neighbour usable is skipped.
                if (!isGoodResidueTarget(p)) {
                    if (isGoodResidueTarget(p.method_10084())) {
                        p = p.method_10084();
                    } else if (isGoodResidueTarget(p.method_10074())) {
                        p = p.method_10074();
                    } else {
                        continue;
                    }
                }

                // The block's own placement check has the final say even when the cell passed
                // isGoodResidueTarget.
                if (gel.method_26184(world, p)) {
                    world.method_8652(p, gel, 3);
                    world.method_43276(class_5712.field_28164, p, class_5712.class_7397.method_43286(this, gel));
                }
            }
        }
    }

    /**
     * Looks at start and one block above it, then scans from start down through five blocks below
     * (start is checked again). It returns the first usable cell, or start itself when none
     * qualifies. Hitting the side of a wall three blocks above the floor therefore lands the splat
     * on the floor-level cell under the impact.
     */
    private class_2338 findTopSurfaceNear(class_2338 start) {
        // allow some small vertical forgiveness near the hit (good for stairs/slabs/bottoms)
        class_2338 p = start;

        for (int up = 0; up < 2; up++) {
            if (isGoodResidueTarget(p)) return p;
            p = p.method_10084();
        }

        // if not, scan a little downward
        p = start;
        for (int down = 0; down < 6; down++) {
            if (isGoodResidueTarget(p)) return p;
            p = p.method_10074();
        }

        return start;
    }

    /**
     * A cell qualifies only when every one of the checks below passes. It must be air, replaceable
     * or existing SLICK_SMEAR. It and the cell below must hold no fluid. The only ground test is
     * that the block below is not air.
     */
    private boolean isGoodResidueTarget(class_2338 pos) {
        class_1937 world = this.method_37908();
        class_2680 here = world.method_8320(pos);
        class_2680 below = world.method_8320(pos.method_10074());

        // allow air & replaceable (tall grass) OR existing residue layers
        if (!( here.method_26215()
                || here.method_45474()
                || here.method_27852(ModBlocks.SLICK_SMEAR)
        )) return false;

        // must be free of fluid
        if (!world.method_8316(pos).method_15769()) return false;
        if (!world.method_8316(pos.method_10074()).method_15769()) return false;

        // must have something solid beneath (so it looks like it sticks to the ground)
        return !below.method_26215();
    }

    /**
     * A single-pass splat of radius 2 with chance 1 - (dist / 2) * 0.75. That gives 1.0 at the
     * centre and 0.25 at (2, 0), while corners at dist 2.83 are never reached. Unlike
     * placeGelWave, it does not convert SLICK_SMEAR, and it uses method_8501 rather than flag 3.
     */
    private void placeGelSplat(class_2338 center) {
        class_1937 world = this.method_37908();
        class_2680 gel = ModBlocks.GEL_RESIDUE.method_9564()
                .method_11657(GelResidue.GELBALL_SPLAT, true);

        int radius = 2;
        double edgeFalloff = 0.75;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > radius + 0.001) continue;

                double chance = 1.0 - ((dist / radius) * edgeFalloff);
                if (this.field_5974.method_43058() > chance) continue;

                class_2338 p = center.method_10069(dx, 0, dz);

                // try same y, then up, then down
                if (!isGoodResidueTarget(p)) {
                    if (isGoodResidueTarget(p.method_10084())) {
                        p = p.method_10084();
                    } else if (isGoodResidueTarget(p.method_10074())) {
                        p = p.method_10074();
                    } else {
                        continue;
                    }
                }

                if (gel.method_26184(world, p)) {
                    world.method_8501(p, gel);
                    world.method_43276(class_5712.field_28164, p, class_5712.class_7397.method_43286(this, gel));
                }
            }
        }
    }

    /**
     * This defines the item (visual) that this projectile entity should be
     * based on and thus look like in the world
     */
    @Override
    protected class_1792 method_16942() {
        return ModItems.GEL_BALL;
    }

    /**
     * Downward acceleration applied each tick while gravity is enabled.
     */
    @Override
    public float method_7490() {
        return 0.03F;
    }
}
