/*
 * Replaces the item drop of GLOBULE and AMBER_BEAD falling blocks, lets a landing globule grow
 * OOZE entities or make other living entities STICKY, and adds ooze landing effects for any
 * falling block. A tail hook on tick records the most negative Y velocity and counts stacked
 * falling blocks into lengthBelow and lengthAbove. The next tick's head hook uses those values,
 * with lastFallDistance and touchingOoze, to play a landing sound and spawn splash particles once
 * per contact with an OozeBlock.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.particle.ModParticles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1540.class)
public abstract class FallingBlockEntityMixin extends class_1297 {


    @Shadow
    private class_2680 field_7188;
    
    public FallingBlockEntityMixin(class_1299<?> type, class_1937 world) {
        super((class_1299<?>) type, world);
    }

    /**
     * Runs just before tick calls dropItem, and cancelling returns from tick, so GLOBULE and
     * AMBER_BEAD never drop while other blocks pass through unchanged. CAPTURE_FAILHARD makes
     * applying the mixin fail if the block local can't be captured here.
     */
    @Inject(method = "tick()V", at = @At(value = "INVOKE", shift = At.Shift.BEFORE, target = "Lnet/minecraft/entity/FallingBlockEntity;dropItem(Lnet/minecraft/item/ItemConvertible;)Lnet/minecraft/entity/ItemEntity;"), cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
    public void injectedTick(CallbackInfo ci, class_2248 block) {
            if (((class_1540) (Object) this).method_6962().method_27852(ModBlocks.GLOBULE)) {
                class_2338 pos = this.method_24515();
                method_37908().method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_21070, class_3419.field_15245, 1.5f, 1.3f);
                // Residue needs a spot that is empty by method_26215, approval from method_26184,
                // and no OOZE_BLOCK or RUNNING_OOZE_BLOCK beneath it. Those two checks compare
                // whole states with equals, so a non-default state of either block is not
                // excluded.
                if (method_37908().method_8320(pos).method_26215() && ModBlocks.OOZE_RESIDUE.method_9564().method_26184(method_37908(), pos) && !method_37908().method_8320(pos.method_10074()).equals(ModBlocks.OOZE_BLOCK.method_9564()) && !method_37908().method_8320(pos.method_10074()).equals(ModBlocks.RUNNING_OOZE_BLOCK.method_9564())) {
                    method_37908().method_8501(pos, ModBlocks.OOZE_RESIDUE.method_9564().method_11657(class_2741.field_12514, true));
                    method_37908().method_43276(class_5712.field_28164, pos, class_5712.class_7397.method_43286(this, ModBlocks.OOZE_RESIDUE.method_9564()));
                } else if (method_37908().method_8320(pos.method_10084()).method_26215() && method_37908().method_8320(pos).method_27852(class_2246.field_28048)) {
                    method_37908().method_8501(pos, ModBlocks.STICKY_DRIPSTONE.method_9564());
                    method_37908().method_43276(class_5712.field_28164, pos, class_5712.class_7397.method_43286(this, ModBlocks.STICKY_DRIPSTONE.method_9564()));
                }
                // Tick is cancelled even when neither branch placed anything, so a globule never
                // reaches dropItem.
                ci.cancel();
            } else if (((class_1540) (Object) this).method_6962().method_27852(ModBlocks.AMBER_BEAD)) {
                class_2338 pos = this.method_24515();
                method_37908().method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_23194, class_3419.field_15245, 1.5f, 1.3f);
                // Only the four shards depend on class_1928.field_19392; the sound and the game
                // event run, and tick is cancelled, either way.
                if (method_37908().method_8450().method_8355(class_1928.field_19392)) {
                    this.method_5706(ModItems.AMBER_SHARD);
                    this.method_5706(ModItems.AMBER_SHARD);
                    this.method_5706(ModItems.AMBER_SHARD);
                    this.method_5706(ModItems.AMBER_SHARD);
                }
                method_37908().method_43276(class_5712.field_28165, pos, class_5712.class_7397.method_43286(this, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)));
                ci.cancel();
            }
    }
    /**
     * getMaxVelocity only ever lowers this to a negative Y velocity, and didCollideWithOoze resets
     * it to 0 on ooze contact.
     */
    @Unique public double maxVelocity = 0;
    /**
     * Set on the first tick over ooze so the sound and splash fire once per contact; cleared when
     * the entity leaves.
     */
    @Unique public boolean touchingOoze = false;
    /**
     * Copy of field_6017 taken while ooze is near and not yet touched; it chooses the landing
     * sound.
     */
    @Unique
    public float lastFallDistance = 0;

    /**
     * Runs at the start of handleFallDamage without changing its result. Only a GLOBULE acts, and
     * only on living entities that method_8333 returns for this entity's box and that pass both
     * class_1301 predicates.
     */
    @Inject(method = "handleFallDamage(FFLnet/minecraft/entity/damage/DamageSource;)Z", at = @At(value = "HEAD"))
    public void injectedHandleFallDamage(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable cir) {
            if (((class_1540) (Object) this).method_6962().method_27852(ModBlocks.GLOBULE)) {
                Predicate<class_1297> predicate = class_1301.field_6156.and(class_1301.field_6157);
                method_37908().method_8333(this, this.method_5829(), predicate)
                        .forEach(entity -> {
                            if (entity instanceof class_1309) {
                                // BOOMER and BABY_BOOMER take this branch, but only OOZE is
                                // changed, so those two are left alone; every other living entity
                                // gets STICKY built with 200.
                                if (entity.method_5864().equals(ModEntities.BOOMER) || entity.method_5864().equals(ModEntities.BABY_BOOMER) || entity.method_5864().equals(ModEntities.OOZE)) {
                                    if (entity.method_5864().equals(ModEntities.OOZE)) {
                                        OozeEntity oozeEntity = (OozeEntity) entity;
                                        int previousSize = oozeEntity.method_7152();
                                        // Sizes 1 and 2 double and larger sizes gain 2: 1 becomes
                                        // 2, 2 becomes 4, and 4 becomes 6.
                                        if (oozeEntity.method_7152() == 1 || oozeEntity.method_7152() == 2) {
                                            oozeEntity.method_7161(oozeEntity.method_7152() * 2, true);
                                            method_37908().method_43128(null, entity.method_19538().field_1352, entity.method_19538().field_1351, entity.method_19538().field_1350, class_3417.field_15235, class_3419.field_15245, 1.5f, 0.5f);
                                        } else {
                                            oozeEntity.method_7161(oozeEntity.method_7152() + 2, true);
                                            method_37908().method_43128(null, entity.method_19538().field_1352, entity.method_19538().field_1351, entity.method_19538().field_1350, class_3417.field_15235, class_3419.field_15245, 1.5f, 0.5f);
                                        }
                                        // Reaching 10 or more schedules a shrink back to the
                                        // earlier size; for example, 8 grows to 10 and
                                        // scheduleGlobuleShrink gets 8.
                                        if (oozeEntity.method_7152() >= 10) {
                                            oozeEntity.scheduleGlobuleShrink(previousSize);
                                        }
                                    }
                                } else {
                                    class_1293 sei = new class_1293(ModEffects.STICKY, 200);
                                    ((class_1309) entity).method_6092(sei);
                                }
                            }
                        });
            }
    }
    @Unique
    protected boolean firstUpdate;
    /**
     * Runs at the head of tick, so it reads values that the previous tick's tail set. The ooze
     * test looks two method_10074 steps from the entity's block.
     */
    @Inject(method = "tick()V", at = @At(value = "HEAD"))
    private void didCollideWithOoze(CallbackInfo ci) {
        if (method_5805()) {
            class_2338 blockPos = this.method_24515().method_10074();
            if (method_37908().method_8320(blockPos.method_10074()).method_26204() instanceof OozeBlock) {
                if (!touchingOoze && !firstUpdate) {
                    // The sound needs lastFallDistance above 0.5 and a Y position whose ratio to
                    // method_23312's Y is not exactly 1. Thresholds 2, 5 and 15 pick among four
                    // sounds whose first float rises and second float falls as distance grows; a
                    // distance of 3 gives 0.9f and 1.2f.
                    if (lastFallDistance != 0.0f && lastFallDistance > 0.5 && method_19538().field_1351 / this.method_23312().method_10264() != 1) {
                        if (lastFallDistance < 2) {
                            method_5783(class_3417.field_21075, 0.4f, 1.7f);
                        } else if (lastFallDistance < 5) {
                            method_5783(class_3417.field_21075, 0.9f, 1.2f);
                        } else if (lastFallDistance < 15) {
                            method_5783(class_3417.field_21071, 1.3f, 0.8f);
                        } else {
                            method_5783(class_3417.field_21071, 1.5f, 0.5f);
                        }
                    }
                }
                if (!touchingOoze && !firstUpdate) {
                    // A splash happens only when field_9236 is true, blockPos is empty and not
                    // ooze, Y velocity is nonzero and lengthBelow is 0. In a stack, only a block
                    // with nothing counted beneath it splashes.
                    if (method_37908().field_9236 && !(method_37908().method_8320(blockPos).method_26204() instanceof OozeBlock)
                            && method_37908().method_8320(blockPos).method_26215() && this.method_18798().field_1351 != 0 && lengthBelow == 0) {
                        // lengthAbove stretches the method_17940 measure: a unit box with 3 blocks
                        // above gives biggestSide 3, and with none above it falls back to the
                        // larger of the other two sides. weight is never positive while
                        // maxVelocity isn't; for example, 3 × -0.8 = -2.4.
                        double biggestSide = Math.max(this.method_5829().method_17940() * lengthAbove, Math.max(this.method_5829().method_17939(), this.method_5829().method_17941()));
                        double averageSide = (this.method_5829().method_17939() + this.method_5829().method_17941()) / 2;
                        double weight = (biggestSide) * maxVelocity;
                        class_243 velocity = this.method_18798();
                        float surfacePosY = blockPos.method_10264();
                        method_37908().method_8406(ModParticles.OOZE_SPLASH, method_23317(), surfacePosY, method_23321(), averageSide, maxVelocity, weight);
                        // With averageSide 1 the loop runs while i < 6, giving six droplets.
                        for (int i = 0; i < 1 + averageSide * 5; i++) {
                            double offsetX = (field_5974.method_43058() * 2 - 1) * averageSide;
                            double offsetZ = (field_5974.method_43058() * 2 - 1) * averageSide;
                            // method_15350 receives 0.5 plus the speed magnitude, bounded by 0.5
                            // and method_17940; a maxVelocity of -0.8 gives 1.3 before bounding.
                            double splashHeight = surfacePosY + class_3532.method_15350((0.5 + Math.abs((maxVelocity))), 0.5, this.method_5829().method_17940()); // Scale with size
                            method_37908().method_8406(ModParticles.OOZE_SPLASH_DROPLETS, method_23317() + offsetX, splashHeight, method_23321() + offsetZ, velocity.field_1352, velocity.field_1351, velocity.field_1350);
                        }
                    }
                }
                // Resetting here means a new approach must record a fresh fall before another
                // sound or splash can happen.
                touchingOoze = true;
                lastFallDistance = 0;
                maxVelocity = 0;
            } else if ((method_37908().method_8320(this.method_24515().method_10074()).method_26204() instanceof OozeBlock) || (method_37908().method_8320(this.method_24515().method_10087(5)).method_26204() instanceof OozeBlock)) {
                if (!touchingOoze)
                    lastFallDistance = this.field_6017;
                else
                    touchingOoze = false;
            } else {
                touchingOoze = false;
            }
        }
    }

    /**
     * At the end of tick, outside RUNNING_OOZE_BLOCK, a lower negative Y velocity replaces
     * maxVelocity. setLength then recounts the stack for the next head hook.
     */
    @Inject(at = @At(value = "TAIL"), method = "tick()V")
    public void getMaxVelocity(CallbackInfo ci) {
        
            if (method_5805()) {
                if (!method_37908().method_8320(this.method_24515()).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {

                    if (method_18798().field_1351 < 0) {
                        if (maxVelocity > this.method_18798().field_1351)
                            maxVelocity = this.method_18798().field_1351;
                    }
                }
                setLength(this.method_24515());
            }
    }
    /**
     * Number of distinct falling-block positions found at or below this entity's method_10214
     * height; a value of zero allows a splash.
     */
    @Unique
    public double lengthBelow = 0.0d;
    @Unique
    public double lengthAbove = 0.0d;

    @Unique
    private void setLength(class_2338 blockPos) {
        // Stream.toList results are unmodifiable, so the result is copied into an ArrayList before
        // removeIf.
        List<class_243> below = new ArrayList<>(calculateLength(new ArrayList<>(), class_2350.field_11033, blockPos));
        below.removeIf((v) -> v.method_10214() > method_19538().method_10214());
        lengthBelow = below.size();

        List<class_243> above = new ArrayList<>(calculateLength(new ArrayList<>(), class_2350.field_11036, blockPos));
        above.removeIf((v) -> v.method_10214() < method_19538().method_10214());
        lengthAbove = above.size();

    }
    /**
     * Collects class_1540 positions in a box running from 2 blocks against direction to 3 blocks
     * along it, widened by method_10095/method_10078 and method_10072/method_10067. Each hit adds
     * to list and recurses 3 blocks further. The first empty box ends the search and returns
     * distinct positions, because overlapping boxes can see the same entity twice.
     */
    @Unique
    public List<class_243> calculateLength(List<class_243> list, class_2350 direction, class_2338 blockPos) {
        List<class_243> found = method_37908().method_8333(this, new class_238(
                blockPos.method_10079(direction.method_10153(), 2).method_10095().method_10078(),
                blockPos.method_10079(direction, 3).method_10072().method_10067()
        ), (entity) -> entity instanceof class_1540).stream().map(class_1297::method_19538).toList();
        if (found.isEmpty()) {
            return list.stream().distinct().toList();
        } else {
            list.addAll(found);
            return calculateLength(list, direction, blockPos.method_10079(direction, 3));
        }
    }
}
