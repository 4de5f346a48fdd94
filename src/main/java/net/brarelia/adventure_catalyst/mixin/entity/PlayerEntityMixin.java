/*
 * Adds a crouch-charged launch to the player, sliding pose changes and server-side timed effects.
 * On the server, a hook at the head of method_6007 builds charge while a crouching, grounded
 * player wears the gauntlet. It also runs the cooldown and punch countdowns and syncs four
 * counters plus the UUID to the player and its trackers. Hooks around method_6043 block jumps
 * while sliding until charge is full, then spend the charge as velocity and start a cooldown of
 * three ticks per charge point. A tail hook on method_5773 advances the PancakeCrash timer and a
 * staged Encore countdown that ends in a teleport; other hooks reshape the sliding box, force
 * method_23668 false under STICKY or SLIDING, and zero method_6110 under PRESERVATION while
 * storing the amount as pending.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.GelfistJumpUser;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.ModNetworking;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;
import net.brarelia.adventure_catalyst.util.TeleportParticleUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 implements GelfistJumpUser{
    /**
     * Extending class_1309 lets the hooks call inherited effect methods such as method_6059 and
     * method_6016 on this directly; the constructor only forwards to that superclass.
     */
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }


    @Shadow public double field_7500;
    @Shadow public double field_7521;
    @Shadow public double field_7499;
    /**
     * Charge cap: a full charge gives a 60-tick cooldown and the top launch pitch, and both sound
     * pitches are scaled against it.
     */
    @Unique
    private static final int GELFIST_MAX_CHARGE_TICKS = 20;
    /**
     * Gauntlet charge from 0 to 20. Each qualifying grounded server tick adds 1, or 3 while
     * sliding now or on the previous tick. A launch, a cooldown or any charging condition failing
     * sets it back to 0.
     */
    @Unique private int ac$gelfistCharge = 0;
    /**
     * Latched once charging begins on the ground, so leaving the ground afterwards only pauses
     * charge growth instead of taking the early-return path.
     */
    @Unique private boolean ac$gelfistChargingStarted = false;
    @Unique private int ac$gelfistCooldownRemaining = 0;
    /**
     * Total length of the current cooldown, synced alongside the remaining ticks so a receiver has
     * both numbers.
     */
    @Unique private int ac$gelfistCooldownDuration = 0;
    /**
     * Set from the SLIDING effect at the end of each server method_5773 tick and read on the next
     * charge tick, so a slide that just ended still charges at the triple rate.
     */
    @Unique
    private boolean ac$wasSlidingLastTick = false;
    /**
     * Charge seen by the previous client update; charge sounds only play for steps above it.
     */
    @Unique private int ac$lastClientCharge = 0;

    /**
     * Set to 6 on launch and counted down each server tick; the boosting pose is cleared only once
     * it reaches 0.
     */
    @Unique private int ac$gelfistPunchTicks = 0;

    /**
     * Pitch rises linearly with charge: usedCharge 10 gives progress 0.5 and pitch 0.9, 20 or more
     * gives 1.0, and 0 gives 0.8.
     */
    @Unique
    private void ac$playGelfistLaunchSounds(class_1657 self, int usedCharge) {
        // Only play on server world (avoid duplicate client sounds)
        if (!(self.method_37908() instanceof class_3218 sw)) return;

        // Normalize charge to [0,1]
        float progress = Math.min(1.0f, usedCharge / (float) GELFIST_MAX_CHARGE_TICKS);

        // Pitch: higher at higher charge
        float pitch = 0.8f + (0.2f * progress);

        sw.method_8396(
                null, // no excluded player
                self.method_24515(),
                ModSounds.GELFIST_BOOST,
                class_3419.field_15248,
                1.0f,
                pitch
        );
    }

    @Unique
    private void ac$syncGelfistStateToClient(class_1657 self) {
        // Only a server player sends; on any other instance nothing is written.
        if (!(self instanceof class_3222 sp)) return;

        // Packet layout is four varints (charge, cooldown remaining, cooldown duration, punch
        // ticks) followed by the player's UUID; a reader must take them in this order.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(ac$gelfistCharge);
        buf.method_10804(ac$gelfistCooldownRemaining);
        buf.method_10804(ac$gelfistCooldownDuration);
        buf.method_10804(ac$gelfistPunchTicks);
        buf.method_10797(self.method_5667());

        // Send to tracking clients + self
        for (class_3222 player : PlayerLookup.tracking(self)) {
            ServerPlayNetworking.send(player, ModNetworking.GELFIST_STATE, buf);
        }
        // The player receives its own copy here, in addition to the players returned by
        // PlayerLookup.tracking.
        ServerPlayNetworking.send(sp, ModNetworking.GELFIST_STATE, buf);
    }

    /**
     * Does work only on the server, because the client branch is empty. Order matters: punch ticks
     * come first. The cooldown branch follows and returns early, so no charge builds during
     * cooldown. The charge logic and a final sync come last.
     */
    @Inject(method = "method_6007", at = @At("HEAD"))
    private void ac$updateGelfistCharge(CallbackInfo ci) {
        class_1657 self = (class_1657)(Object)this;
        if (self.method_37908().field_9236) {}
        else{
            // The boosting pose stays set while punch ticks remain and is cleared on the first
            // tick that finds them at 0.
            if (ac$gelfistPunchTicks > 0) {
                ac$gelfistPunchTicks--;
            } else {
                if(((PlayerModPoseAccessor)self).ac$isGelBoosting()){
                    ((PlayerModPoseAccessor)self).ac$setGelBoosting(false);
                }
            }
            // The stack in slot index 2 of method_7372 is what the code treats as the chestplate;
            // the gauntlet must be there for any charging.
            class_1799 chestplate = self.method_31548().method_7372(2);
            boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);

            boolean crouching = self.method_5715();
            boolean onGround = self.method_24828();

            // ---- Cooldown handling ----
            if (ac$gelfistCooldownRemaining > 0) {
                // WALLOP is reapplied each cooldown tick with a 1-tick duration, so it lasts only
                // while cooldown remains; it is removed explicitly on the first tick with none
                // left.
                self.method_6092(new class_1293(ModEffects.WALLOP, 1, 0, true, false, true));

                ac$gelfistCooldownRemaining--;

                // Charge is held at 0 throughout cooldown, and the sync still runs before the
                // early return so clients see the countdown.
                ac$gelfistCharge = 0;
                ac$gelfistChargingStarted = false;
                ac$syncGelfistStateToClient(self);
                return;
            } else {
                if (this.method_6059(ModEffects.WALLOP)) {
                    this.method_6016(ModEffects.WALLOP);
                }
            }

            // The cooldown test always passes here, because any positive cooldown returned above;
            // WALLOP_CHARGE therefore just marks a nonzero charge, 1 tick at a time.
            if(ac$gelfistCharge != 0 && ac$gelfistCooldownRemaining <= 0){
                self.method_6092(new class_1293(ModEffects.WALLOP_CHARGE, 1, 0, true, false, true));
            }
            else {
                if (this.method_6059(ModEffects.WALLOP_CHARGE)) {
                   this.method_6016(ModEffects.WALLOP_CHARGE);
                }
            }

            // Charging needs the gauntlet, crouching, more than 10 points of durability left (with
            // method_7936 of 500, damage must stay below 490) and field_5957 false. Failing any of
            // these clears both the charge and the start latch.
            if (wearingGauntlet && crouching && chestplate.method_7919() < (chestplate.method_7936() - 10) && !field_5957) {
                if (!ac$gelfistChargingStarted && !self.method_6059(ModEffects.WALLOP)) {
                    // A start attempt off the ground syncs and returns without adding charge, so
                    // charging can only begin on the ground.
                    if (onGround && !field_5957) {
                        ac$gelfistChargingStarted = true;

                        ((PlayerModPoseAccessor)self).ac$setGelCharging(true);
                    } else {
                        ac$syncGelfistStateToClient(self);
                        return;
                    }
                }

                // The loop stops at the cap, so a sliding player at 19 reaches 20, not 22. From 0,
                // sliding reaches 20 in 7 ticks (3 × 6 = 18, then 20); otherwise it takes 20
                // ticks.
                if (ac$gelfistCharge < GELFIST_MAX_CHARGE_TICKS && !self.method_6059(ModEffects.WALLOP) ) {
                    if(onGround){
                        boolean slidingNow = ac$wasSlidingLastTick || this.method_6059(ModEffects.SLIDING);
                        int increment = slidingNow ? 3 : 1;

                        for (int i = 0; i < increment && ac$gelfistCharge < GELFIST_MAX_CHARGE_TICKS; i++) {
                            ac$gelfistCharge++;
                        }
                    }


                }
            } else {
                // Releasing crouch or removing the gauntlet discards the charge without launching.
                ac$gelfistCharge = 0;
                ac$gelfistChargingStarted = false;
            }
            ac$syncGelfistStateToClient(self);
        }
    }

    /**
     * Only affects a sliding player. Without the gauntlet the jump is always cancelled; with it,
     * the jump is cancelled until charge reaches 20. A jump while not sliding is never blocked
     * here.
     */
    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void ac$gelfistPreJump(CallbackInfo cir) {
        class_1657 self = (class_1657)(Object)this;

        class_1799 chestplate = self.method_31548().method_7372(2);
        boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);

        boolean sliding = ((PlayerModPoseAccessor)self).ac$isSliding();

        // If sliding but wearing a DIFFERENT chestplate → cancel jump
        if (sliding && !wearingGauntlet) {
            cir.cancel();
            return;
        }

        // If sliding and wearing the gauntlet → cancel jump until fully charged
        if (sliding && wearingGauntlet && ac$gelfistCharge < GELFIST_MAX_CHARGE_TICKS) {
            cir.cancel();
        }
    }

    /**
     * Runs after method_6043 completes, so it does not run after a jump cancelled above. Velocity
     * is added without a side check, using whatever charge this side holds; only the sound and the
     * last sync are server-only.
     */
    @Inject(method = "method_6043", at = @At("TAIL"))
    private void ac$gelfistPostJump(CallbackInfo cir) {
        class_1657 self = (class_1657)(Object)this;

        class_1799 chestplate = self.method_31548().method_7372(2);
        boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);
        if (!wearingGauntlet) return;

        boolean sliding = ((PlayerModPoseAccessor)self).ac$isSliding();

        // Use charge before reset
        int usedCharge = ac$gelfistCharge;
        if (usedCharge <= 0) {
            return;
        }
        // Caps a value above 20, such as one stored unchecked through ac$clientUpdateGelfistState.
        if (usedCharge > GELFIST_MAX_CHARGE_TICKS) usedCharge = GELFIST_MAX_CHARGE_TICKS;

        if (sliding) {
            // The horizontal push follows current horizontal motion: the XZ velocity is normalised
            // and scaled by 0.06. A near-zero direction (squared length at most 1.0e-4) becomes
            // the zero vector instead of being normalised. A full charge adds 0.84 upward.
            class_243 velAddFactor = self.method_18798().method_18805(1, 0, 1);
            if (velAddFactor.method_1027() > 1.0e-4) velAddFactor = velAddFactor.method_1029();
            else velAddFactor = class_243.field_1353;
            self.method_5762(
                    velAddFactor.field_1352 * 0.060,  // horizontal scaling
                    usedCharge * 0.042,       // vertical still matters
                    velAddFactor.field_1350 * 0.060
            );
        } else {
            // A launch while not sliding is purely vertical: charge 20 adds 1.04 and charge 10
            // adds 0.52.
            self.method_5762(
                    0,
                    usedCharge * 0.052,
                    0
            );
        }

        ac$gelfistPunchTicks = 6;

        // Force immediate state sync so client can start animation/sound instantly
        ac$syncGelfistStateToClient(self);

        // Start boosting pose immediately
        ((PlayerModPoseAccessor)self).ac$setGelBoosting(true);

        // Start cooldown based on charge used
        ac$gelfistCooldownDuration = usedCharge * 3;
        // Cooldown is three ticks per charge point used: 20 gives 60 ticks and 7 gives 21.
        ac$gelfistCooldownRemaining = ac$gelfistCooldownDuration;


        // The earlier sync sent the charge and cooldown from before this reset, along with the new
        // punch ticks; the server-side sync below sends the reset values.
        ac$gelfistCharge = 0;
        ac$gelfistChargingStarted = false;

        ((PlayerModPoseAccessor)self).ac$setGelCharging(false);

        // === Server-Side Feedback ===
        if (!self.method_37908().field_9236) {
            ac$playGelfistLaunchSounds(self, usedCharge);
            // We must force sync immediately instead of waiting next tick,
            // because animations should begin instantly.
            ac$syncGelfistStateToClient(self);
        }
    }
    @Override
    public int ac$getGelfistCharge() {
        return ac$gelfistCharge;
    }
    @Override
    public int ac$getGelfistPunchTicks(){return ac$gelfistPunchTicks;}

    /**
     * Clears charge, cooldown and the client sound baseline, but leaves punch ticks and the
     * charging and boosting pose flags as they are.
     */
    @Override
    public void ac$resetGelfistCharge() {
        this.ac$gelfistCharge = 0;
        this.ac$gelfistChargingStarted = false;
        this.ac$gelfistCooldownRemaining = 0;
        this.ac$gelfistCooldownDuration = 0;
        this.ac$lastClientCharge = 0;
    }

    @Override
    public int ac$getGelfistCooldownRemaining() {
        return ac$gelfistCooldownRemaining;
    }
    @Override
    public int ac$getGelfistCooldownDuration() {
        return ac$gelfistCooldownDuration;
    }

    @Override
    public void ac$clientUpdateGelfistState(int charge, int cdRemaining, int cdDuration, int punchTicks) {
        // The four values are stored on whichever side calls this; charge sounds below play only
        // on a client world.
        this.ac$gelfistCharge = charge;
        this.ac$gelfistCooldownRemaining = cdRemaining;
        this.ac$gelfistCooldownDuration = cdDuration;
        this.ac$gelfistPunchTicks = punchTicks;

        class_1657 self = (class_1657)(Object)this;
        if (self.method_37908() == null) return;
        if (!self.method_37908().field_9236) return;

        // Each newly reached multiple of 3 plays one sound. For example, a rise from 4 to 10
        // sounds steps 6 and 9 at pitch 0.62 and 0.83, and step 18 gives 1.46. A falling charge
        // plays nothing and just lowers the baseline.
        if (charge > this.ac$lastClientCharge) {
            for (int c = this.ac$lastClientCharge + 1; c <= charge; c++) {
                if (c % 3 == 0) {
                    float progress = (float) c / (float) GELFIST_MAX_CHARGE_TICKS; // 0 → 1
                    float pitch = 0.2f + (1.4f * progress);
                    self.method_5783(
                            ModSounds.GELFIST_CHARGE,
                            0.8f,
                            pitch
                    );
                }
            }
        }
        this.ac$lastClientCharge = charge;
    }


    @Inject(method = "method_21825", at = @At("HEAD"), cancellable = true)
    private void cancelLedgeClip(CallbackInfoReturnable<Boolean> cir) {
        // While SLIDING, method_21825 returns false at once and its own body is skipped.
        if (this.method_6059(ModEffects.SLIDING)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void ac$checkTimers(CallbackInfo ci) {
        // Runs for server players only. SLIDING is recorded first so the next tick's charge logic
        // can read it; then the PancakeCrash timer and the Encore countdown advance.
        if (!((Object)this instanceof class_3222 sp)) return;
        if (sp.method_37908().field_9236) return;

        ac$wasSlidingLastTick = this.method_6059(ModEffects.SLIDING);

        IEntityDataSaver saver = (IEntityDataSaver) sp;

        // ====== Pancake queued effect ======
        if (QueuedEffectData.hasQueuedEffectTimer(saver, "PancakeCrash")) {
            int t = QueuedEffectData.getQueuedEffectTimer(saver, "PancakeCrash");
            // The timer drops by one per tick, so a timer set to 5 fires on the sixth tick. The
            // tick that reads 0 or less applies field_5909 for 200 ticks at amplifier 3 and clears
            // the entry.
            if (t <= 0) {
                sp.method_6092(new class_1293(class_1294.field_5909, 200, 3, false, false, true));
                QueuedEffectData.clearQueuedEffectTimer(saver, "PancakeCrash");
            } else {
                QueuedEffectData.setQueuedEffectTimer(saver, "PancakeCrash", t - 1);
            }
        }

        // ====== Encore charge/teleport ======
        int remainingTicks = QueuedEffectData.getEncoreRemainingTicks(saver, -1);
        class_2487 pd = ((IEntityDataSaver)sp).ac$getPersistentData();
        // EncoreWarned is a stage counter that steps from 4 down to 1 as warnings fire and is
        // reset to 4 on teleport; a stored 0, which a missing key also reads as, is raised to 4.
        if (pd.method_10550("EncoreWarned") == 0) {
            pd.method_10569("EncoreWarned", 4);
        }


        if (remainingTicks > 0) {
            remainingTicks--;

            // The decremented value is stored first, so a countdown stored as 1 becomes 0 here and
            // the teleport branch runs on the following tick.
            QueuedEffectData.setEncoreRemainingTicks(saver, remainingTicks);

            // At exactly 40 remaining, particles appear at the destination ahead of the teleport.
            if (remainingTicks == 40) {
                class_2338 earlyPos = QueuedEffectData.getEncorePos(saver);
                class_5321<class_1937> earlyDim = QueuedEffectData.getEncoreDim(saver);
                if (earlyPos != null && earlyDim != null) {
                    class_3218 targetWorld = sp.method_5682().method_3847(earlyDim);
                    if (targetWorld != null) {
                        double toX = earlyPos.method_10263() + 0.5;
                        double toY = earlyPos.method_10264();
                        double toZ = earlyPos.method_10260() + 0.5;
                        TeleportParticleUtil.spawnVanillaTeleportParticlesTo(targetWorld, toX, toY, toZ, 0.6, 1.8);
                    }
                }
            }

            // warned is read once per tick, so at most one stage advances per tick; a countdown
            // that starts below 30 fires the three warnings on three consecutive ticks.
            int warned = pd.method_10550("EncoreWarned");

            // Stage 4 fires at 46 or less with a quiet high-pitched sound and FOV scale 0.94 over
            // 12 ticks; later stages get louder and lower, ending at scale 0.5 over 30 ticks.
            if (warned == 4 && remainingTicks <= 46) {
                sp.method_37908().method_8396(null, sp.method_24515(), ModSounds.ENCHORUS_CHARGE, class_3419.field_15248, 0.5f, 2.0f);
                sendEncoreFov(sp, 0.94f, 12);
                pd.method_10569("EncoreWarned", 3);
            }
            if (warned == 3 && remainingTicks <= 39) {
                sp.method_37908().method_8396(null, sp.method_24515(), ModSounds.ENCHORUS_CHARGE, class_3419.field_15248, 1f, 1f);
                sendEncoreFov(sp, 0.84f, 12);
                pd.method_10569("EncoreWarned", 2);
            }
            if (warned == 2 && remainingTicks <= 30) {
                sp.method_37908().method_8396(null, sp.method_24515(), ModSounds.ENCHORUS_CHARGE, class_3419.field_15248, 1.5f, 0.7f);
                sendEncoreFov(sp, 0.5f, 30);
                pd.method_10569("EncoreWarned", 1);
            }

        } else if (remainingTicks == 0) {
            QueuedEffectData.clearEncoreRemainingTicks(saver);
            pd.method_10569("EncoreWarned", 4);

            class_2338 pos = QueuedEffectData.getEncorePos(saver);
            class_5321<class_1937> dimKey = QueuedEffectData.getEncoreDim(saver);
            // Stored yaw and pitch fall back to the player's current rotation; NaN values become 0
            // and pitch is clamped to the range -90 to 90.
            float yaw = QueuedEffectData.getEncoreYaw(saver, sp.method_36454());
            float pitch = QueuedEffectData.getEncorePitch(saver, sp.method_36455());
            // Sanitize potentially invalid values
            if (Float.isNaN(yaw)) yaw = 0.0f;
            if (Float.isNaN(pitch)) pitch = 0.0f;
            pitch = Math.max(-90f, Math.min(90f, pitch));

            // A missing position, dimension or world skips the teleport, but the stored position
            // is still cleared below, so the Encore is not retried.
            if (pos != null && dimKey != null) {

                class_3218 target = sp.method_5682().method_3847(dimKey);
                if (target != null) {
                    // Origin world and position are captured before any move, for the departure
                    // game event and particles.
                    class_243 fromPos = sp.method_19538();
                    class_3218 fromWorld = (class_3218) sp.method_37908();
                    class_3222 targetPlayer = sp;

                    if (sp.method_37908() != target) {
                        // method_14251 moves the same player to the stored position in the target
                        // world, with no portal.
                        sp.method_14251(target, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
                    }

                    double toX = pos.method_10263() + 0.5;
                    double toY = pos.method_10264();
                    double toZ = pos.method_10260() + 0.5;
                    // Position is set through method_14363 whether or not a dimension move
                    // happened, at the block centre in X and Z.
                    targetPlayer.field_13987.method_14363(toX, toY, toZ, yaw, pitch);

                    ServerPlayNetworking.send(targetPlayer, ModNetworking.ENCORE_FOV_RESET, PacketByteBufs.empty());

                    targetPlayer.method_37908().method_8396(null, targetPlayer.method_24515(), ModSounds.ENCHORUS_TELEPORT, class_3419.field_15248, 1.0f, 1.0f);

                    // Rotation is also set on the entity, and velocity and field_6017 are zeroed,
                    // so the player arrives without carried motion.
                    targetPlayer.method_36456(yaw);
                    targetPlayer.method_36457(pitch);
                    targetPlayer.method_5847(yaw);
                    targetPlayer.method_18800(0, 0, 0);
                    targetPlayer.field_6017 = 0.0f;

                    // A game event is emitted at both origin and destination, each in its own
                    // world.
                    fromWorld.method_32888(class_5712.field_39446, fromPos, class_5712.class_7397.method_43285(sp));
                    targetPlayer.method_37908().method_32888(class_5712.field_39446, new class_243(toX, toY, toZ), class_5712.class_7397.method_43285(targetPlayer));
                    TeleportParticleUtil.spawnVanillaTeleportParticlesFrom(fromWorld, fromPos.field_1352, fromPos.field_1351, fromPos.field_1350, 0.6, 1.8);
                }
            }

            QueuedEffectData.clearEncorePos(saver);
        }
    }

    @Unique
    private static void sendEncoreFov(class_3222 sp, float targetScale, int durationTicks) {
        // Writes a float scale and then a varint duration, sent to this player only.
        class_2540 buf = PacketByteBufs.create();
        buf.writeFloat(targetScale);
        buf.method_10804(durationTicks);
        ServerPlayNetworking.send(sp, ModNetworking.ENCORE_FOV, buf);
    }

    @Inject(method = "method_23668", at = @At("HEAD"), cancellable = true)
    private void checkFallFlyingSticky(CallbackInfoReturnable<Boolean> cir) {
        // Forces false under STICKY or SLIDING; both checks run but set the same value.
        if (this.method_6059(ModEffects.STICKY)) {
            cir.setReturnValue(false);
        }
        if (this.method_6059(ModEffects.SLIDING)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_23668", at = @At("RETURN"))
    private void adventureCatalyst$removeGelatinousOnElytraStart(CallbackInfoReturnable<Boolean> cir) {
        // Only when method_23668 returns true on the server is GELATINOUS_I removed.
        if (!cir.getReturnValue()) return;
        if (this.method_37908().method_8608()) return;

        if (this.method_6059(ModEffects.GELATINOUS_I)) {
            this.method_6016(ModEffects.GELATINOUS_I);
        }
    }

    @Inject(method = "method_18377", at = @At("RETURN"), cancellable = true)
    private void specialPoseDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        // While sliding in pose field_18081, the box becomes 0.6 wide and 0.8 tall, and the eye
        // height of 0.6 set below sits inside it.
        if (pose == class_4050.field_18081 && ((PlayerModPoseAccessor)this).ac$isSliding()) {
            cir.setReturnValue(class_4048.method_18384(0.6F, 0.8F));
        }
    }

    @Inject(method = "method_18394", at = @At("RETURN"), cancellable = true)
    private void specialPoseEyeHeight(class_4050 pose, class_4048 dimensions, CallbackInfoReturnable<Float> cir) {
        if (pose == class_4050.field_18081 && ((PlayerModPoseAccessor)this).ac$isSliding()) {
            cir.setReturnValue(0.6F);
        }
    }

    @Inject(method = "method_7313", at = @At("TAIL"))
    private void specialCapeAngles(CallbackInfo ci) {
        if (this.method_5715()&& ((PlayerModPoseAccessor)this).ac$isSliding()) {
            // The shadowed values move 99% of the way to the current position on each call: a gap
            // of 1.0 leaves 0.01.
            double deltaX = this.method_23317() - this.field_7500;
            double deltaY = this.method_23318() - this.field_7521;
            double deltaZ = this.method_23321() - this.field_7499;
            double factor = 0.99;
            this.field_7500 += deltaX * factor;
            this.field_7521 += deltaY * factor;
            this.field_7499 += deltaZ * factor;
        }
    }

    @Inject(method = "method_6110",at = @At("RETURN"),cancellable = true)
    private void adventureCatalyst$preservationCaptureXp(CallbackInfoReturnable<Integer> cir) {
        // Under PRESERVATION, the amount in field_7495 is recorded as pending and the method
        // returns 0.
        if (!this.method_6059(ModEffects.PRESERVATION)) return;

        // When the field_19389 rule is on, the pending keys are removed and the normal result is
        // kept.
        if (this.method_37908().method_8450().method_8355(class_1928.field_19389)) {
            ((IEntityDataSaver) this).ac$getPersistentData().method_10551("preservation_pending_xp");
            ((IEntityDataSaver) this).ac$getPersistentData().method_10551("preservation_pending_depletion");
            return;
        }

        class_1657 self = (class_1657) (Object) this;

        int fullAmount = self.field_7495;
        // A zero or negative amount returns early, leaving any earlier pending keys untouched.
        if (fullAmount <= 0) return;

        ((IEntityDataSaver) this).ac$getPersistentData().method_10569("preservation_pending_xp", fullAmount);
        boolean centuryEggDepletion = false;
        class_1293 preservation = this.method_6112(ModEffects.PRESERVATION);
        // Depletion is flagged only when PRESERVATION has amplifier 0.
        if (preservation != null && preservation.method_5578() < 1) {
            centuryEggDepletion = true;
        }
        ((IEntityDataSaver) this).ac$getPersistentData().method_10556("preservation_pending_depletion", centuryEggDepletion);

        cir.setReturnValue(0);
    }
}
