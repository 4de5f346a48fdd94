/*
 * Extends the falling block entity with ooze behaviour: a falling globule or amber bead is used up
 * at the point where the tick would drop it as an item, a globule landing makes nearby entities
 * sticky or grows ooze entities, and a block reaching an ooze block plays a sound and spawns a
 * splash. The head-of-tick hook reads the fall distance, peak downward speed and column counts
 * left by earlier ticks, and the tail-of-tick hook refreshes them, so the unique fields carry
 * state from one tick to the next. The splash is sized by how many other falling blocks are
 * stacked above.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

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
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.ModTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1540.class)
public abstract class FallingBlockEntityMixin extends class_1297 {
    @Shadow private class_2680 field_7188;

    /**
     * Most negative vertical speed seen while falling outside running ooze; it only moves further
     * below zero and is reset to 0 on contact with ooze.
     */
    @Unique
    public double maxVelocity = 0;

    /**
     * Set while ooze lies two blocks under the entity, so the landing sound and splash happen only
     * on the first tick of contact; cleared once no ooze is found below.
     */
    @Unique
    public boolean touchingOoze = false;

    /**
     * Fall distance copied while ooze is one or five blocks below, then read on contact to choose
     * the sound tier and reset to 0.
     */
    @Unique
    public float lastFallDistance = 0f;

    /**
     * Number of other falling blocks found at or below this entity's height; a nonzero value
     * suppresses the splash, so only the lowest block of a stack makes one.
     */
    @Unique
    public double lengthBelow = 0;

    /**
     * Number of other falling blocks at or above this entity's height, used to make the splash of
     * a stack as large as a taller block.
     */
    @Unique
    public double lengthAbove = 0;

    @Unique
    protected boolean firstUpdate;


    /**
     * Needed only so the mixin can extend the entity base class; Mixin merges this class into the
     * target and does not construct it.
     */
    public FallingBlockEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Runs just before the tick drops the falling block as an item, and cancelling skips that drop
     * for globules and amber beads.
     */
    @Inject(method = "method_5773", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1540;method_5706(Lnet/minecraft/class_1935;)Lnet/minecraft/class_1542;", shift = At.Shift.BEFORE), cancellable = true)
    public void injectedTick(CallbackInfo ci) {
        if (((class_1540)(Object) this).method_6962().method_27852(ModBlocks.GLOBULE)){
            class_2338 pos = this.method_24515();
            class_2680 state = ModBlocks.OOZE_RESIDUE.method_9564();
            this.method_37908().method_43128(null,pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_21070, class_3419.field_15245, 1.5f, 1.3f);
            // Residue needs an air position it can survive in, and the state below must not equal
            // the default state of either ooze block; equals compares whole states, so an ooze
            // block with changed properties does not prevent placement.
            if (this.method_37908().method_8320(pos).method_26215() && state.method_26184(this.method_37908(), pos) && !this.method_37908().method_8320(pos.method_10074()).equals(ModBlocks.OOZE_BLOCK.method_9564()) && !this.method_37908().method_8320(pos.method_10074()).equals(ModBlocks.RUNNING_OOZE_BLOCK.method_9564())) {
                this.method_37908().method_8501(pos, ModBlocks.OOZE_RESIDUE.method_9564().method_11657(class_2741.field_12514, true));
                this.method_37908().method_43276(class_5712.field_28164, pos, class_5712.class_7397.method_43286(this, ModBlocks.OOZE_RESIDUE.method_9564()));
            } else if (this.method_37908().method_8320(pos.method_10084()).method_26215() &&  this.method_37908().method_8320(pos).method_27852(class_2246.field_28048)) {
                this.method_37908().method_8501(pos, ModBlocks.STICKY_DRIPSTONE.method_9564());
                this.method_37908().method_43276(class_5712.field_28164, pos, class_5712.class_7397.method_43286(this,ModBlocks.STICKY_DRIPSTONE.method_9564()));
            }
            // The cancel also runs when neither placement succeeds, so the globule then disappears
            // with only its sound.
            ci.cancel();
        } else if (((class_1540)(Object) this).method_6962().method_27852(ModBlocks.AMBER_BEAD)) {
            class_2338 pos = this.method_24515();
            this.method_37908().method_43128(null,pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_23194, class_3419.field_15245, 1.5f, 1.3f);
            // With the game rule field_19392 on, four separate drop calls give four shards.
            if (this.method_37908().method_8450().method_8355(class_1928.field_19392)) {
                this.method_5706(ModItems.AMBER_SHARD);
                this.method_5706(ModItems.AMBER_SHARD);
                this.method_5706(ModItems.AMBER_SHARD);
                this.method_5706(ModItems.AMBER_SHARD);
            }
            // The game event always reports a downward-facing amber bead, whatever the falling
            // state was.
            this.method_37908().method_43276(class_5712.field_28165, pos, class_5712.class_7397.method_43286(this,ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)));
            ci.cancel();
        }
    }

    /**
     * Living entities overlapping this box that pass both filter predicates get the sticky effect
     * for 200 ticks unless tagged immune; immune ooze entities grow instead, and other immune
     * entities are left alone.
     */
    @Inject(method = "method_5747", at = @At("HEAD"))
    public void injectedHandleFallDamage(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable<Void> cir) {
        if (((class_1540)(Object) this).method_6962().method_27852(ModBlocks.GLOBULE)) {
            Predicate<class_1297> predicate = class_1301.field_6156.and(class_1301.field_6157);
            this.method_37908().method_8333(this, this.method_5829(), predicate).forEach((entity) -> {
                if (entity instanceof class_1309) {
                    if (!entity.method_5864().method_20210(ModTags.EntityTypes.IMMUNE_TO_OOZE)) {
                        class_1293 sei = new class_1293((ModEffects.STICKY), 200);
                        ((class_1309) entity).method_6092(sei);
                    } else if (entity.method_5864().equals(ModEntities.OOZE)) {
                        OozeEntity oozeEntity = ((OozeEntity) entity);
                        int previousSize = oozeEntity.method_7152();
                        // Sizes 1 and 2 double, while larger sizes add 2; for example 8 becomes
                        // 10, which reaches the threshold and schedules a shrink back to 8.
                        if (oozeEntity.method_7152() == 1 || oozeEntity.method_7152() == 2) {
                            oozeEntity.method_7161(oozeEntity.method_7152() * 2, true);
                            this.method_37908().method_43128(null, entity.method_19538().field_1352, entity.method_19538().field_1351, entity.method_19538().field_1350, ModSounds.OOZE_GROW, class_3419.field_15245, 1.5f, 0.5f);
                        } else {
                            oozeEntity.method_7161(oozeEntity.method_7152() + 2, true);
                            this.method_37908().method_43128(null, entity.method_19538().field_1352, entity.method_19538().field_1351, entity.method_19538().field_1350, ModSounds.OOZE_GROW, class_3419.field_15245, 1.5f, 0.5f);
                        }
                        if (oozeEntity.method_7152() >= 10) {
                            oozeEntity.scheduleGlobuleShrink(previousSize);
                        }
                    }


                }
            });

        }
    }
    /**
     * Runs at the start of the tick, before getMaxVelocity updates the speed for this tick, so it
     * works with values recorded on earlier ticks.
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void didCollideWithOoze(CallbackInfo ci) {
        if(this.method_5805()) {
            // blockPos is one block under the entity, and the ooze check looks one block further
            // down, two under the entity.
            class_2338 blockPos = this.method_24515().method_10074();
            if (this.method_37908().method_8320(blockPos.method_10074()).method_26204() instanceof OozeBlock) {
                // The sound needs a recorded fall over 0.5 blocks; a fall of 3 picks the second
                // tier at volume 0.9 and pitch 1.2, and falls from 15 up use the loudest, lowest
                // sound.
                if (!this.touchingOoze && !this.firstUpdate && this.lastFallDistance != 0f && this.lastFallDistance > 0.5 && this.method_19538().field_1351 / this.method_23312().method_10264() != 1) {
                    if (this.lastFallDistance < 2) {
                        this.method_5783(class_3417.field_21075, 0.4f, 1.7f);
                    } else if (this.lastFallDistance < 5) {
                        this.method_5783(class_3417.field_21075, 0.9f, 1.2f);
                    } else if (this.lastFallDistance < 15) {
                        this.method_5783(class_3417.field_21071, 1.3f, 0.8f);
                    } else {
                        this.method_5783(class_3417.field_21071, 1.5f, 0.5f);
                    }
                }
                // The splash is spawned only where the world's field_9236 flag is true, with air
                // between the entity and the ooze, some vertical motion, and no falling blocks
                // below in the column.
                if (!this.touchingOoze && !this.firstUpdate && this.method_37908().field_9236 && !(this.method_37908().method_8320(blockPos).method_26204() instanceof OozeBlock) && this.method_37908().method_8320(blockPos).method_26215() && this.method_18798().field_1351 != 0 && lengthBelow == 0) {
                    // A 1x1x1 box with two blocks above and a peak speed of -1.5 gives biggestSide
                    // 2 and weight -3; the weight is negative because the peak speed is.
                    double biggestSide = Math.max(this.method_5829().method_17940() * lengthAbove, Math.max(this.method_5829().method_17939(), this.method_5829().method_17941()));
                    double averageSide = (this.method_5829().method_17939() + this.method_5829().method_17941()) / 2;
                    double weight = biggestSide * maxVelocity;
                    class_243 velocity = this.method_18798();
                    float surfacePosY = blockPos.method_10264();
                    this.method_37908().method_8406(ModParticles.OOZE_SPLASH, this.method_23317(), surfacePosY, this.method_23321(), averageSide, maxVelocity, weight);
                    // The loop test effectively rounds 1 + averageSide * 5 up, so a width of 1
                    // gives 6 droplets.
                    for (int i = 0; i < 1 + averageSide * 5; ++i) {
                        double offsetX = (this.field_5974.method_43058() * 2.0 - 1.0) * averageSide;
                        double offsetZ = (this.field_5974.method_43058() * 2.0 - 1.0) * averageSide;
                        // The droplet height above the surface is 0.5 plus the peak speed's size,
                        // clamped between 0.5 and the box height; a speed of 0.3 with height 1
                        // gives 0.8.
                        double splashHeight = surfacePosY + class_3532.method_15350(0.5 + Math.abs(maxVelocity), 0.5, this.method_5829().method_17940());
                        this.method_37908().method_8406(ModParticles.OOZE_SPLASH_DROPLETS, this.method_23317() + offsetX, splashHeight, this.method_23321() + offsetZ, velocity.field_1352, velocity.field_1351, velocity.field_1350);
                    }
                }
                this.touchingOoze = true;
                this.lastFallDistance = 0f;
                this.maxVelocity = 0;
            } else if((this.method_37908().method_8320(this.method_24515().method_10074()).method_26204() instanceof OozeBlock || this.method_37908().method_8320(this.method_24515().method_10087(5)).method_26204() instanceof OozeBlock) && !this.touchingOoze) {
                this.lastFallDistance = this.field_6017;
            } else {
                this.touchingOoze = false;
            }
        }
    }

    /**
     * At the end of each tick, records the fastest downward speed outside running ooze and
     * recounts the stacked columns for the next tick's head check.
     */
    @Inject(at = @At("TAIL"), method = "method_5773")
    public void getMaxVelocity(CallbackInfo ci) {
        if(this.method_5805()) {
            if(!this.method_37908().method_8320(this.method_24515()).method_27852(ModBlocks.RUNNING_OOZE_BLOCK) && this.method_18798().field_1351 < 0 && this.maxVelocity > this.method_18798().field_1351) {
                this.maxVelocity = this.method_18798().field_1351;
            }

            setLength(this.method_24515());
        }
    }

    @Unique
    private void setLength(class_2338 blockPos) {
        // The lists are copied because calculateLength returns an unmodifiable list and removeIf
        // needs a mutable one; the query leaves this entity out, but others at exactly its height
        // count in both directions.
        List<class_243> below = new ArrayList<>(calculateLength(new ArrayList<>(), class_2350.field_11033,blockPos));
        below.removeIf(v -> v.method_10214() > this.method_19538().method_10214());
        lengthBelow = below.size();
        List<class_243> above = new ArrayList<>(calculateLength(new ArrayList<>(), class_2350.field_11036,blockPos));
        above.removeIf(v -> v.method_10214() < this.method_19538().method_10214());
        lengthAbove = above.size();
    }

    @Unique
    public List<class_243> calculateLength(List<class_243> list, class_2350 direction, class_2338 blockPos){
        // The box reaches 2 blocks against the direction and 3 along it, and one block to each
        // side horizontally; with a 3-block step the boxes overlap, so one entity can be found
        // twice.
        List<class_243> found = this.method_37908().method_8333(this, new class_238(blockPos.method_10079(direction.method_10153(),2).method_10095().method_10078(),
                blockPos.method_10079(direction,3).method_10072().method_10067()), (entity) -> entity instanceof class_1540).stream().map(class_1297::method_19538).toList();
        // The recursion stops at the first step that finds no falling block and then removes exact
        // duplicate positions.
        if(found.isEmpty()) {
            return list.stream().distinct().toList();
        } else {
            list.addAll(found);
            return calculateLength(list, direction, blockPos.method_10079(direction, 3));
        }
    }
}
