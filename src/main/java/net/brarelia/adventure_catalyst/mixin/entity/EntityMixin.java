/*
 * Tracks per-entity state across ticks to play a landing sound and spawn splash particles when
 * certain entities drop into ooze. The method_5773 tail hook records the fastest downward Y
 * velocity in maxVelocity. The method_5670 head hook records lastFallDistance while ooze lies
 * beneath the entity. On the first tick the stepped-on block is an OozeBlock, it plays a sound
 * scaled by that distance and spawns particles sized from the bounding box and maxVelocity. It
 * then sets touchingOoze and resets both values. touchingOoze clears once the entity leaves ooze,
 * which re-arms the effect.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1676;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.util.MixinAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
/**
 * Entity hooks for world-collision tracking and for ooze landing sounds and splashes.
 */
public abstract class EntityMixin implements MixinAccessor {

    @Shadow
    public boolean field_5976;
    @Shadow
    public boolean field_5992;

    /**
     * True when either shadowed flag, field_5976 or field_5992, is set on this entity.
     */
    @Override
    public boolean ac$hadWorldCollisionThisTick() {
        return this.field_5976 || this.field_5992;
    }

    /**
     * Most negative Y velocity seen since the last reset, so it is zero or below. getMaxVelocity
     * lowers it, and contact with ooze resets it to 0.
     */
    @Unique
    public double maxVelocity = 0.0;

    /**
     * Latch that stops the sound and particles from repeating on every tick spent on ooze. It is
     * cleared once the stepped-on block is no longer an OozeBlock.
     */
    @Unique
    public boolean touchingOoze = false;

    /**
     * Copied from field_6017 while ooze lies below. A value of zero suppresses the landing sound
     * and the game event.
     */
    @Unique
    public float lastFallDistance = 0.0f;

    /**
     * Must be false for either contact effect to run.
     */
    @Shadow
    protected boolean field_5953;

    @Inject(at = @At("HEAD"), method = "method_5670")
    private void didCollideWithOoze(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;

        // Entities failing method_5805, or allowed by OozeBlock.canWalkOnOoze, are skipped, so
        // their tracking fields keep their old values.
        if (entity.method_5805() && !OozeBlock.canWalkOnOoze(entity)) {
            if (shouldSpawnSplash(entity)) {
                // There are three cases. Standing on ooze fires the contact effects once, hovering
                // above ooze records the fall, and anything else re-arms touchingOoze.
                if (entity.method_36601().method_26204() instanceof OozeBlock) {
                    if (!touchingOoze && !this.field_5953 && lastFallDistance != 0) {
                        // Takes the method_23312 position and replaces its Y with the floor of the
                        // entity's Y, so isNearCenterOfBlock can compare it with method_24515.
                        class_2338 entitySteppingOnPos = entity.method_23312()
                                .method_33096(class_3532.method_15357(entity.method_19538().field_1351));

                        // The ratio test skips the sound when the entity's Y exactly equals the
                        // block's Y. For example, 64.0 over block Y 64 gives 1 and is skipped,
                        // while 63.4 over 63 gives about 1.006 and passes.
                        if (lastFallDistance > 0.5
                                && entity.method_19538().field_1351 / entity.method_23312()
                                        .method_10264() != 1
                                && isNearCenterOfBlock(entity.method_24515(),
                                        entity, entitySteppingOnPos)) {
                            // Tiers by fall distance: under 2, under 5, under 15, then anything
                            // longer. The first float rises from 0.4 to 1.5, the second falls from
                            // 1.7 to 0.5, and the last two tiers use field_21071. A fall of 3.0
                            // lands in the second tier.
                            if (lastFallDistance < 2.0f) {
                                entity.method_5783(class_3417.field_21075, 0.4f,
                                        1.7f);
                            } else if (lastFallDistance < 5.0f) {
                                entity.method_5783(class_3417.field_21075, 0.9f,
                                        1.2f);
                            } else if (lastFallDistance < 15.0f) {
                                entity.method_5783(class_3417.field_21071, 1.3f,
                                        0.8f);
                            } else {
                                entity.method_5783(class_3417.field_21071, 1.5f, 0.5f);
                            }
                        }

                        // Only class_1309 entities emit field_28159, with the stepped-on block
                        // state as context. This happens even when the sound test above fails.
                        if (entity instanceof class_1309) {
                            entity.method_37908()
                                    .method_32888(class_5712.field_28159, entity.method_19538(),
                                            class_5712.class_7397.method_43286(entity, entity.method_36601()));
                        }
                    }

                    // Particles depend only on the latch and field_5953, not on lastFallDistance,
                    // so a first contact with no recorded fall can still splash.
                    if (!touchingOoze && !this.field_5953) {
                        if (entity.method_37908().field_9236) {
                            // No splash is made when the block above the entity's position is also
                            // ooze, or when the entity has no Y velocity.
                            if (!(entity.method_37908()
                                    .method_8320(entity.method_24515().method_10084())
                                    .method_26204() instanceof OozeBlock)) {
                                if (entity.method_18798().field_1351 != 0) {
                                    // Worked example: extents 0.6, 1.8 and 0.6 with maxVelocity
                                    // -0.8 give biggestSide 1.8, averageSide 0.6 and weight -1.44.
                                    double biggestSide = Math.max(entity.method_5829().method_17940(),
                                            Math.max(entity.method_5829().method_17939(),
                                                    entity.method_5829().method_17941()));
                                    double averageSide = (entity.method_5829().method_17939()
                                            + entity.method_5829().method_17941())
                                            / 2;
                                    double weight = biggestSide * maxVelocity;

                                    class_243 velocity = entity.method_18798();
                                    // Passing the same position twice makes the 7-block search
                                    // limit relative to where the entity stands.
                                    float surfacePosY = findSurfaceOfOoze(entity.method_37908(),
                                            entity.method_24515(), entity.method_24515());
                                    // With no open surface the effect is abandoned, but the same
                                    // resets as below still apply, so nothing retries until the
                                    // entity leaves ooze.
                                    if (surfacePosY == -99) {
                                        touchingOoze = true;
                                        lastFallDistance = 0.0f;
                                        maxVelocity = 0.0;
                                        return;
                                    }

                                    // The main splash sits 0.85 above the surface block's Y and
                                    // carries averageSide, maxVelocity and weight as its three
                                    // parameters.
                                    entity.method_37908()
                                            .method_8406(ModParticles.OOZE_SPLASH,
                                                    entity.method_23317(), surfacePosY + 0.85,
                                                    entity.method_23321(), averageSide,
                                                    maxVelocity, weight);

                                    // The loop runs while i is below 1 + averageSide * 5. An
                                    // averageSide of 0.6 gives 4, so four droplets are spawned.
                                    for (int i = 0; i < (1 + averageSide * 5); i++) {
                                        // Each offset is (2r - 1) times averageSide, where r is
                                        // the method_43058 result, which spreads droplets on both
                                        // sides of the entity.
                                        double offsetX = (entity.field_5974.method_43058() * 2.0 - 1.0)
                                                * averageSide;
                                        double offsetZ = (entity.field_5974.method_43058() * 2.0 - 1.0)
                                                * averageSide;
                                        // Droplet height is the surface plus the result of
                                        // method_15350 on 0.5 + |maxVelocity|, with bounds 0.5 and
                                        // the method_17940 extent.
                                        double splashHeight = surfacePosY + class_3532
                                                .method_15350(0.5 + Math.abs(maxVelocity),
                                                        0.5,
                                                        entity.method_5829().method_17940());

                                        // Droplets take the entity's current velocity, not
                                        // maxVelocity.
                                        entity.method_37908()
                                                .method_8406(
                                                        ModParticles.OOZE_SPLASH_DROPLETS,
                                                        entity.method_23317() + offsetX,
                                                        splashHeight,
                                                        entity.method_23321() + offsetZ,
                                                        velocity.field_1352, velocity.field_1351,
                                                        velocity.field_1350);
                                    }
                                }
                            }
                        }
                    }

                    // Runs on every tick spent on ooze, so the effects above fire only on the
                    // first tick of contact and both trackers restart from zero.
                    touchingOoze = true;
                    lastFallDistance = 0.0f;
                    maxVelocity = 0.0;
                } else if ((entity.method_37908().method_8320(entity.method_24515().method_10074())
                        .method_26204() instanceof OozeBlock
                        || entity.method_37908()
                                .method_8320(entity.method_24515().method_10087(5))
                                .method_26204() instanceof OozeBlock)
                        && !touchingOoze) {
                    // While ooze is at the method_10074 or method_10087(5) position and no contact
                    // is latched, the fall distance is refreshed each tick, so the last value
                    // before landing is the one used.
                    lastFallDistance = entity.field_6017;
                } else {
                    // Also reached when ooze lies below but touchingOoze is still true, which
                    // clears it. The next tick above ooze then records the fall.
                    touchingOoze = false;
                }
            }
        }
    }

    /**
     * Returns the Y of the topmost ooze block above {@code pos} within 7 blocks of
     * {@code initialPos}, or -99 if no open ooze surface is found.
     */
    @Unique
    public float findSurfaceOfOoze(class_1937 world, class_2338 initialPos, class_2338 pos) {
        // Offsets 0 to 7 from initialPos can be checked, so a column that needs an eighth step up
        // returns -99. Example: ooze at Y 60 and 61, with method_26215 true at 62, returns 61.
        if (Math.abs(initialPos.method_10264() - pos.method_10264()) > 7) {
            return -99;
        }
        // If pos is not an OozeBlock, or the block above it is neither method_26215 nor ooze, no
        // surface is found and the sentinel is returned.
        if (world.method_8320(pos).method_26204() instanceof OozeBlock) {
            if (world.method_8320(pos.method_10084()).method_26215())
                return pos.method_10264();
            else if (world.method_8320(pos.method_10084())
                    .method_26204() instanceof OozeBlock)
                return findSurfaceOfOoze(world, initialPos, pos.method_10084());
        }
        return -99;
    }

    /**
     * Runs at the tail of method_5773, after the rest of that method has run for this tick.
     */
    @Inject(at = @At("TAIL"), method = "method_5773")
    public void getMaxVelocity(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity.method_5805() && !OozeBlock.canWalkOnOoze(entity)) {
            if (entity instanceof class_1309) {
                // class_1309 entities stop tracking while OozeBlock.isEyeInOozeForDrowning is true
                // or they are inside RUNNING_OOZE_BLOCK. Other entities check only the running
                // ooze.
                if (!OozeBlock.isEyeInOozeForDrowning((class_1309) entity)
                        && !entity.method_37908()
                                .method_8320(entity.method_24515())
                                .method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {
                    // Keeps the minimum Y velocity: readings of -0.2, -0.5 and -0.3 leave
                    // maxVelocity at -0.5. Upward or zero velocity never changes it.
                    if (entity.method_18798().field_1351 < 0 && maxVelocity > entity
                            .method_18798().field_1351) {
                        maxVelocity = entity.method_18798().field_1351;
                    }
                }
            } else {
                if (!entity.method_37908()
                        .method_8320(entity.method_24515())
                        .method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {
                    if (entity.method_18798().field_1351 < 0 && maxVelocity > entity
                            .method_18798().field_1351) {
                        maxVelocity = entity.method_18798().field_1351;
                    }
                }
            }
        }
    }

    /**
     * didCollideWithOoze ignores entities outside these five types, though getMaxVelocity still
     * updates their maxVelocity.
     */
    @Unique
    public boolean shouldSpawnSplash(class_1297 entity) {
        return entity instanceof class_1309 || entity instanceof class_1542
                || entity instanceof class_1676 || entity instanceof class_1690
                || entity instanceof class_1688;
    }

    /**
     * True only when pos equals entityPos and the entity is in the middle of its block on X and Z.
     * An axis near an edge still counts if the neighbour on that side is an OozeBlock or
     * class_2189.
     */
    @Unique
    protected boolean isNearCenterOfBlock(class_2338 pos, class_1297 entity,
            class_2338 entityPos) {
        // The fraction is x minus (int) x, which truncates toward zero, so Math.abs is needed for
        // negatives. x = -3.05 gives 0.05, and x = 5.95 gives 0.95, which fails centerX2.
        boolean centerX1 = Math.abs(entity.method_19538().field_1352
                - (int) (entity.method_19538().field_1352)) > 0.1;
        boolean centerX2 = Math.abs(entity.method_19538().field_1352
                - (int) (entity.method_19538().field_1352)) < 0.9;
        boolean centerZ1 = Math.abs(entity.method_19538().field_1350
                - (int) (entity.method_19538().field_1350)) > 0.1;
        boolean centerZ2 = Math.abs(entity.method_19538().field_1350
                - (int) (entity.method_19538().field_1350)) < 0.9;

        // A fraction of 0.1 or less is near the -X edge for positive X but near the +X edge for
        // negative X, so the neighbour checked depends on the sign. At exactly 0, neither branch
        // runs.
        if (!centerX1) {
            if (entity.method_19538().field_1352 < 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263() + 1, entityPos.method_10264(),
                            entityPos.method_10260()))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263() + 1, entityPos.method_10264(),
                                            entityPos.method_10260()))
                            .method_26204() instanceof class_2189)) {
                centerX1 = true;
            } else if (entity.method_19538().field_1352 > 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263() - 1, entityPos.method_10264(),
                            entityPos.method_10260()))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263() - 1, entityPos.method_10264(),
                                            entityPos.method_10260()))
                            .method_26204() instanceof class_2189)) {
                centerX1 = true;
            }
        }

        // Mirrors the check above for a fraction of 0.9 or more, so the neighbours are swapped.
        if (!centerX2) {
            if (entity.method_19538().field_1352 < 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263() - 1, entityPos.method_10264(),
                            entityPos.method_10260()))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263() - 1, entityPos.method_10264(),
                                            entityPos.method_10260()))
                            .method_26204() instanceof class_2189)) {
                centerX2 = true;
            } else if (entity.method_19538().field_1352 > 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263() + 1, entityPos.method_10264(),
                            entityPos.method_10260()))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263() + 1, entityPos.method_10264(),
                                            entityPos.method_10260()))
                            .method_26204() instanceof class_2189)) {
                centerX2 = true;
            }
        }

        // Repeats the same two edge checks on Z with the same sign rules.
        if (!centerZ1) {
            if (entity.method_19538().field_1350 < 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                            entityPos.method_10260() + 1))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                                            entityPos.method_10260() + 1))
                            .method_26204() instanceof class_2189)) {
                centerZ1 = true;
            } else if (entity.method_19538().field_1350 > 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                            entityPos.method_10260() - 1))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                                            entityPos.method_10260() - 1))
                            .method_26204() instanceof class_2189)) {
                centerZ1 = true;
            }
        }

        if (!centerZ2) {
            if (entity.method_19538().field_1350 < 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                            entityPos.method_10260() - 1))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                                            entityPos.method_10260() - 1))
                            .method_26204() instanceof class_2189)) {
                centerZ2 = true;
            } else if (entity.method_19538().field_1350 > 0 && (entity.method_37908()
                    .method_8320(new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                            entityPos.method_10260() + 1))
                    .method_26204() instanceof OozeBlock
                    || entity.method_37908()
                            .method_8320(
                                    new class_2338(entityPos.method_10263(), entityPos.method_10264(),
                                            entityPos.method_10260() + 1))
                            .method_26204() instanceof class_2189)) {
                centerZ2 = true;
            }
        }

        // All four axis flags must hold; matching positions alone is not enough.
        return entityPos.equals(pos) && centerX1 && centerX2 && centerZ1 && centerZ2;
    }

}
