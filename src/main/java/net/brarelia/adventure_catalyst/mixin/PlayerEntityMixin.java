package net.brarelia.adventure_catalyst.mixin;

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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.item.ModItems;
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
public abstract class PlayerEntityMixin extends class_1309 implements GelfistJumpUser {
    @Shadow public double field_7500;
    @Shadow public double field_7521;

    @Shadow public double field_7499;

    @Shadow public int field_7495;

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Unique private static final int GELFIST_MAX_CHARGE_TICKS = 20;

    @Unique private int ac$gelfistCharge = 0;
    @Unique private boolean ac$gelfistChargingStarted = false;
    // track cooldown remaining after launching via gelfist punch
    @Unique private int ac$gelfistCooldownRemaining = 0;
    @Unique private int ac$gelfistCooldownDuration = 0;
    // Track whether the player was sliding last tick
    @Unique private boolean ac$wasSlidingLastTick = false;
    // Track previous client charge for tick SFX
    @Unique private int ac$lastClientCharge = 0;
    // Track server-side punch tick timer for animations
    @Unique private int ac$gelfistPunchTicks = 0;

    // Play initial gelfist launch SFX on the server when activated
    @Unique
    private void ac$playGelfistLaunchSounds(class_1657 self, int usedCharge) {
        if (self.method_37908() instanceof class_3218 sw) {
            // At full charge the three layered pitches are 0.7, 0.8 and 0.8.
            float progress = Math.min(1f, usedCharge / (float) GELFIST_MAX_CHARGE_TICKS);
            float pitch1 = 0.6f + 0.1f * progress;

            float pitch2 = 0.6f + 0.2f * progress;

            // Heavy "stomp/punch" sound effect layering
            float pitch3 = 0.5f + 0.3f * progress;

            sw.method_8396(null, self.method_24515(), class_3417.field_15104, class_3419.field_15248, 1.0f, pitch1);

            sw.method_8396(null, self.method_24515(), class_3417.field_15194, class_3419.field_15248, 1.0f, pitch2);

            sw.method_8396(null, self.method_24515(), class_3417.field_15013, class_3419.field_15248, 0.8f, pitch3);
        }
    }

    // Sync server-side charge to client using custom packet
    @Unique
    private void ac$syncGelfistStateToClient(class_1657 self) {
        if ((Object) self instanceof class_3222 sp) {
            // The write order (charge, cooldown remaining, cooldown duration, punch ticks, then
            // UUID) must match the reader of GELFIST_STATE.
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(ac$gelfistCharge);
            buf.method_10804(ac$gelfistCooldownRemaining);
            buf.method_10804(ac$gelfistCooldownDuration);
            buf.method_10804(ac$gelfistPunchTicks);
            buf.method_10797(self.method_5667());

            // Broadcast updated state to all trackers and the owner
            for (class_3222 player : PlayerLookup.tracking(self)) {
                ServerPlayNetworking.send(player, ModNetworking.GELFIST_STATE, buf);
            }

            // The owning player is sent the state separately from the tracking players.
            ServerPlayNetworking.send(sp, ModNetworking.GELFIST_STATE, buf);
        }
    }

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void ac$updateGelfistCharge(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        // The charge state advances only on the server. Clients receive it through
        // ac$syncGelfistStateToClient.
        if (self.method_37908().field_9236) return;

        // Tick down server-side punch timer
        if (ac$gelfistPunchTicks > 0) {
            ac$gelfistPunchTicks--;
        } else {
            // Server-side safety reset in case launch didn't trigger/timer ran out
            if (((PlayerModPoseAccessor) self).ac$isGelBoosting()) {
                ((PlayerModPoseAccessor) self).ac$setGelBoosting(false);
            }
        }

        class_1799 chestplate = self.method_31548().method_7372(2);
        boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);
        boolean crouching = self.method_5715();
        boolean onGround = self.method_24828();

        // If cooldown active, decrement and skip charging logic
        if (ac$gelfistCooldownRemaining > 0) {
            // apply Wallop marker and do nothing else while it's active
            self.method_6092(new class_1293(ModEffects.WALLOP, 1, 0, true, false, true));
            ac$gelfistCooldownRemaining--;
            // Ensure not charging while cooling down
            ac$gelfistCharge = 0;
            ac$gelfistChargingStarted = false;
            ac$syncGelfistStateToClient(self);
            return;
        }

        // If the wallop marker should be cleared (no cooldown), remove it so the client overlay stops
        if (self.method_6059(ModEffects.WALLOP)) {
            self.method_6016(ModEffects.WALLOP);
        }

        // Show the charge marker while a charge is being held
        if (ac$gelfistCharge != 0 && ac$gelfistCooldownRemaining <= 0) {
            // server-side: apply the charge marker effect so clients render the charging look/FX
            self.method_6092(new class_1293(ModEffects.WALLOP_CHARGE, 1, 0, true, false, true));
        } else {
            // If no charge marker should be present, ensure it is removed so the client stops rendering
            if (self.method_6059(ModEffects.WALLOP_CHARGE)) {
                self.method_6016(ModEffects.WALLOP_CHARGE);
            }
        }

        // Leaving any of these conditions drops the whole charge.
        if (wearingGauntlet && crouching && chestplate.method_7919() < (chestplate.method_7936() - 10) && !field_5957) {
            // WALLOP is always removed just above when there is no cooldown, so this check only
            // matters if the effect was applied by something else.
            if (!ac$gelfistChargingStarted && !self.method_6059(ModEffects.WALLOP)) {
                // Require the player to be on the ground to start charging
                if (!onGround || field_5957) {
                    ac$syncGelfistStateToClient(self);
                    return;
                }
                ac$gelfistChargingStarted = true;
                // Trigger charging animation
                ((PlayerModPoseAccessor) self).ac$setGelCharging(true);
            }
            // Charge ticking logic with slide bonus
            if (ac$gelfistCharge < GELFIST_MAX_CHARGE_TICKS && !self.method_6059(ModEffects.WALLOP) && onGround) {
                // The previous tick's slide state is also counted, which gives one tick of grace
                // after a slide ends. Sliding adds 3 per tick, so a full charge of 20 takes 7
                // ticks instead of 20.
                boolean slidingNow = ac$wasSlidingLastTick || self.method_6059(ModEffects.SLIDING);
                int increment = slidingNow ? 3 : 1;
                // The loop stops at the cap, so the last sliding step can add fewer than 3 (18
                // becomes 20).
                for (int i = 0; i < increment && ac$gelfistCharge < GELFIST_MAX_CHARGE_TICKS; i++) {
                    ac$gelfistCharge++;
                }
            }
            ac$syncGelfistStateToClient(self);
        } else {
            // Not crouching or not wearing gauntlet, reset
            ac$gelfistCharge = 0;
            // Releasing crouch or removing the gauntlet always discards the charge.
            ac$gelfistChargingStarted = false;
            ac$syncGelfistStateToClient(self);
        }
    }

    /**
     * A cancel here also skips the TAIL handler, so a blocked jump keeps its charge and starts no
     * cooldown.
     */
    @Inject(method = "jump()V", at = @At("HEAD"), cancellable = true)
    private void ac$gelfistPreJump(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        class_1799 chestplate = self.method_31548().method_7372(2);
        boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);
        boolean sliding = ((PlayerModPoseAccessor) self).ac$isSliding();

        // Block normal jumps for sliding players that don't have the gelfist
        if (sliding && !wearingGauntlet) {
            ci.cancel();
            return;
        }

        // For gauntlet wearers while sliding, enforce "must be charged to max" gate
        if (sliding && wearingGauntlet) {
            // A slide jump needs the full 20 charge ticks, while a normal charged jump accepts any
            // positive charge.
            int requiredCharge = GELFIST_MAX_CHARGE_TICKS;
            if (ac$gelfistCharge < requiredCharge) {
                // Not charged enough, cancel this jump; post-jump won't run so the charge is kept
                ci.cancel();
                return;
            }
        }
    }

    @Inject(method = "jump()V", at = @At("TAIL"))
    private void ac$gelfistPostJump(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        class_1799 chestplate = self.method_31548().method_7372(2);
        boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);
        if (!wearingGauntlet) return;

        // sliding check early because tail/reset logic uses it
        boolean sliding = ((PlayerModPoseAccessor) self).ac$isSliding();

        // At this point, the charge should still reflect the charged value (not yet reset)
        int usedCharge = ac$gelfistCharge;

        // Only perform the "charged jump" logic if the player was charged and it's > 0
        if (usedCharge <= 0) return;
        // The charge is clamped to 20. At that value a vertical jump adds 20 * 0.052 = 1.04
        // upward, and a slide jump adds 0.84 upward plus 0.06 along the horizontal direction of
        // travel.
        if (usedCharge > GELFIST_MAX_CHARGE_TICKS) usedCharge = GELFIST_MAX_CHARGE_TICKS;

        if (sliding) {
            // Launch slightly further horizontally to leave slide
            class_243 horiz = self.method_18798().method_18805(1.0, 0.0, 1.0);
            // When there is almost no horizontal speed, normalizing would be unstable, so the
            // launch falls back to the zero vector and becomes purely vertical.
            if (horiz.method_1027() > 1.0e-4) {
                horiz = horiz.method_1029();
            } else {
                horiz = class_243.field_1353;
            }
            self.method_5762(horiz.field_1352 * 0.06, usedCharge * 0.042, horiz.field_1350 * 0.06);
        } else {
            // Vertical-only charged jump
            self.method_5762(0.0, usedCharge * 0.052, 0.0);
        }

        // Trigger server-side animation tick timer and network sync
        ac$gelfistPunchTicks = 6;
        // This packet still carries the charge before it is consumed and a cooldown that is not
        // yet set. The later sync at 262 sends the final state to clients.
        ac$syncGelfistStateToClient(self);

        // Trigger animation on player model
        ((PlayerModPoseAccessor) self).ac$setGelBoosting(true);

        // start cooldown proportional to the charge used (3 ticks per charge tick)
        ac$gelfistCooldownDuration = usedCharge * 3;
        ac$gelfistCooldownRemaining = ac$gelfistCooldownDuration;

        // reset charge tracking after charge was consumed
        ac$gelfistCharge = 0;
        ac$gelfistChargingStarted = false;

        ((PlayerModPoseAccessor) self).ac$setGelCharging(false);

        // jump runs on both sides. Sounds and the sync packet come only from the server.
        if (!self.method_37908().field_9236) {
            ac$playGelfistLaunchSounds(self, usedCharge);
            ac$syncGelfistStateToClient(self);
        }
    }

    @Override
    public int ac$getGelfistCharge() {
        return ac$gelfistCharge;
    }

    @Override
    public int ac$getGelfistPunchTicks() {
        return ac$gelfistPunchTicks;
    }

    @Override
    public void ac$resetGelfistCharge() {
        // The punch timer is left unchanged here.
        ac$gelfistCharge = 0;
        ac$gelfistChargingStarted = false;
        ac$gelfistCooldownRemaining = 0;
        ac$gelfistCooldownDuration = 0;
        ac$lastClientCharge = 0;
    }

    @Override
    public int ac$getGelfistCooldownRemaining() {
        return ac$gelfistCooldownRemaining;
    }

    @Override
    public int ac$getGelfistCooldownDuration() {
        return ac$gelfistCooldownDuration;
    }

    // Client-side update using received packet values
    @Override
    public void ac$clientUpdateGelfistState(int charge, int cdRemaining, int cdDuration, int punchTicks) {
        // This overwrites local state with whatever the server sent. No range check is done.
        ac$gelfistCharge = charge;
        ac$gelfistCooldownRemaining = cdRemaining;
        ac$gelfistCooldownDuration = cdDuration;
        ac$gelfistPunchTicks = punchTicks;

        class_1657 self = (class_1657) (Object) this;
        if (self.method_37908() != null && self.method_37908().field_9236) {
            if (charge > ac$lastClientCharge) {
                // Every value between the last and new charge is visited, so a jump of 3 in one
                // tick still plays the sound for each multiple of 3 crossed. Pitch runs from 0.41
                // at 3 to 1.46 at 18.
                for (int c = ac$lastClientCharge + 1; c <= charge; c++) {
                    if (c % 3 == 0) {
                        float progress = c / (float) GELFIST_MAX_CHARGE_TICKS;
                        float pitch = 0.2f + 1.4f * progress;
                        self.method_5783(class_3417.field_14576, 0.8f, pitch);
                    }
                }
            }
            // When the charge drops, no sound plays, and the new value becomes the baseline for
            // the next rise.
            ac$lastClientCharge = charge;
        }
    }

    @Inject(method = "clipAtLedge()Z", at = @At("HEAD"), cancellable = true)
    private void cancelLedgeClip(CallbackInfoReturnable<Boolean> cir) {
        // While sliding, the player is never held back at block edges.
        if (this.method_6059(ModEffects.SLIDING)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void ac$checkTimers(CallbackInfo ci) {
        if ((Object) this instanceof class_3222 sp) {
            if (sp.method_37908().field_9236) return;

            // Store sliding state for next tick's charging bonus check
            ac$wasSlidingLastTick = this.method_6059(ModEffects.SLIDING);

            // --- PANCAKE CRASH LOGIC ---
            IEntityDataSaver saver = (IEntityDataSaver) sp;
            if (QueuedEffectData.hasQueuedEffectTimer(saver, "PancakeCrash")) {
                // A timer of t applies the effect on the tick after it reaches 0, which is t + 1
                // ticks after it was queued. The effect lasts 200 ticks at amplifier 3.
                int t = QueuedEffectData.getQueuedEffectTimer(saver, "PancakeCrash");
                if (t <= 0) {
                    sp.method_6092(new class_1293(class_1294.field_5909, 200, 3, false, false, true));
                    QueuedEffectData.clearQueuedEffectTimer(saver, "PancakeCrash");
                } else {
                    QueuedEffectData.setQueuedEffectTimer(saver, "PancakeCrash", t - 1);
                }
            }

            // --- ENCORE LOGIC ---
            int remainingTicks = QueuedEffectData.getEncoreRemainingTicks(saver, -1);
            class_2487 pd = ((IEntityDataSaver) sp).getPersistentData();

            // Initialize warning state if missing (0=start fresh, 4=ready)
            if (pd.method_10550("EncoreWarned") == 0) pd.method_10569("EncoreWarned", 4);

            if (remainingTicks > 0) {
                remainingTicks--;
                QueuedEffectData.setEncoreRemainingTicks(saver, remainingTicks);

                // Particles at the destination shortly before the teleport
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

                // Warnings (One-way waterfall: 4 -> 3 -> 2 -> 1)
                int warned = pd.method_10550("EncoreWarned");

                if (warned == 4 && remainingTicks <= 46) {
                    sp.method_37908().method_8396(null, sp.method_24515(), class_3417.field_14979, class_3419.field_15248, 0.5f, 2.0f);
                    sendEncoreFov(sp, 0.94f, 12);
                    pd.method_10569("EncoreWarned", 3);
                }
                if (warned == 3 && remainingTicks <= 39) {
                    // Sound 2: Only warned == 3 can trigger this (Sequential check)
                    sp.method_37908().method_8396(null, sp.method_24515(), class_3417.field_14979, class_3419.field_15248, 1.0f, 1.0f);
                    sendEncoreFov(sp, 0.84f, 12);
                    pd.method_10569("EncoreWarned", 2);
                }
                if (warned == 2 && remainingTicks <= 30) {
                    // Sound 3: Only warned == 2 can trigger this
                    sp.method_37908().method_8396(null, sp.method_24515(), class_3417.field_14979, class_3419.field_15248, 1.5f, 0.7f);
                    sendEncoreFov(sp, 0.5f, 30);
                    pd.method_10569("EncoreWarned", 1);
                }

            } else if (remainingTicks == 0) {
                // Timer expired — perform Encore teleport only when stored position/dimension present
                QueuedEffectData.clearEncoreRemainingTicks(saver);
                // The stage resets here so the next Encore starts its warnings from 4 again.
                pd.method_10569("EncoreWarned", 4);

                class_2338 pos = QueuedEffectData.getEncorePos(saver);
                class_5321<class_1937> dimKey = QueuedEffectData.getEncoreDim(saver);
                float yaw = QueuedEffectData.getEncoreYaw(saver, sp.method_36454());
                float pitch = QueuedEffectData.getEncorePitch(saver, sp.method_36455());

                // Stored angles may be NaN. Pitch is then clamped to -90..90 before it is applied.
                if (Float.isNaN(yaw)) yaw = 0f;
                if (Float.isNaN(pitch)) pitch = 0f;
                pitch = Math.max(-90f, Math.min(90f, pitch));

                if (pos != null && dimKey != null) {
                    class_3218 target = sp.method_5682().method_3847(dimKey);
                    if (target != null) {
                        class_243 fromPos = sp.method_19538();
                        class_3218 fromWorld = (class_3218) sp.method_37908();
                        class_3222 targetPlayer = sp;
                        // method_14251 moves the same player to the stored position in the target
                        // world, with no portal. fromPos and fromWorld were taken before the move.
                        if (sp.method_37908() != target) {
                            sp.method_14251(target, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
                        }
                        double toX = pos.method_10263() + 0.5;
                        double toY = pos.method_10264();
                        double toZ = pos.method_10260() + 0.5;
                        targetPlayer.field_13987.method_14363(toX, toY, toZ, yaw, pitch);
                        ServerPlayNetworking.send(targetPlayer, ModNetworking.ENCORE_FOV_RESET, PacketByteBufs.empty());
                        targetPlayer.method_37908().method_8396(null, targetPlayer.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                        targetPlayer.method_36456(yaw);
                        targetPlayer.method_36457(pitch);
                        targetPlayer.method_5847(yaw);
                        targetPlayer.method_18800(0, 0, 0);
                        targetPlayer.field_6017 = 0;
                        // Game events are emitted at the origin and at the destination, each with
                        // its own world and player instance.
                        fromWorld.method_32888(class_5712.field_39446, fromPos, class_5712.class_7397.method_43285(sp));
                        ((class_3218) targetPlayer.method_37908()).method_32888(class_5712.field_39446, new class_243(toX, toY, toZ), class_5712.class_7397.method_43285(targetPlayer));
                        TeleportParticleUtil.spawnVanillaTeleportParticlesFrom(fromWorld, fromPos.field_1352, fromPos.field_1351, fromPos.field_1350, 0.6, 1.8);
                    }
                }
                QueuedEffectData.clearEncorePos(saver);
            }
        }
    }

    @Unique
    private static void sendEncoreFov(class_3222 sp, float targetScale, int durationTicks) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeFloat(targetScale);
        buf.method_10804(durationTicks);
        ServerPlayNetworking.send(sp, ModNetworking.ENCORE_FOV, buf);
    }

    // When the sticky effect is present, do not allow elytra to start flying
    // Also when sliding, do not allow elytra to start flying
    @Inject(method = "checkFallFlying()Z", at = @At("HEAD"), cancellable = true)
    private void checkFallFlyingSticky(CallbackInfoReturnable<Boolean> cir) {
        // If the entity has the sticky effect or is sliding, prevent starting elytra flight.
        if (this.method_6059(ModEffects.STICKY) || this.method_6059(ModEffects.SLIDING)) {
            // Sticky or sliding always blocks the start of elytra flight, whatever vanilla would
            // decide.
            cir.setReturnValue(false);
        }
    }

    // Remove Gelatinous I if the player actually starts elytra flight
    @Inject(method = "checkFallFlying()Z", at = @At("RETURN"))
    private void adventureCatalyst$removeGelatinousOnElytraStart(CallbackInfoReturnable<Boolean> cir) {
        // Only proceed if the vanilla check decided the player started flying
        if (!cir.getReturnValue()) return;

        // Avoid client-side changes
        if (this.method_37908().method_8608()) return;

        // If the player has Gelatinous I, remove it
        if (this.method_6059(ModEffects.GELATINOUS_I)) {
            this.method_6016(ModEffects.GELATINOUS_I);
        }
    }

    @Inject(method = "getDimensions(Lnet/minecraft/entity/EntityPose;)Lnet/minecraft/entity/EntityDimensions;", at = @At("RETURN"), cancellable = true)
    private void specialPoseDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        // The slim 0.6 by 0.8 box applies only in this one pose while sliding. Other poses keep
        // the vanilla size.
        if (pose == class_4050.field_18081 && ((PlayerModPoseAccessor) this).ac$isSliding()) {
            // Slim, short hitbox for sliding
            cir.setReturnValue(class_4048.method_18384(0.6f, 0.8f));
        }
    }

    @Inject(method = "getActiveEyeHeight(Lnet/minecraft/entity/EntityPose;Lnet/minecraft/entity/EntityDimensions;)F", at = @At("RETURN"), cancellable = true)
    private void specialPoseEyeHeight(class_4050 pose, class_4048 dimensions, CallbackInfoReturnable<Float> cir) {
        // This must stay below the 0.8 sliding height so the eyes sit inside the box.
        if (pose == class_4050.field_18081 && ((PlayerModPoseAccessor) this).ac$isSliding()) {
            // Lower eye height for the slide silhouette
            cir.setReturnValue(0.6f);
        }
    }

    @Inject(method = "updateCapeAngles()V", at = @At("TAIL"))
    private void specialCapeAngles(CallbackInfo ci) {
        if (this.method_5715() && ((PlayerModPoseAccessor) this).ac$isSliding()) {
            double deltaX = this.method_23317() - (this.field_7500);
            double deltaY = this.method_23318() - (this.field_7521);
            double deltaZ = this.method_23321() - (this.field_7499);
            // Make the cape follow the player almost rigidly (0.99 is very stiff)
            this.field_7500 += deltaX * 0.99D;
            this.field_7521 += deltaY * 0.99D;
            this.field_7499 += deltaZ * 0.99D;
        }
    }

    // When Preservation is active, capture the XP that would drop: store the intended
    // XP in persistent NBT and return 0 so no experience orbs spawn on death.
    @Inject(method = "getXpToDrop", at = @At("RETURN"), cancellable = true)
    private void adventureCatalyst$preservationCaptureXp(CallbackInfoReturnable<Integer> cir) {
        // Only act when this player has Preservation active
        if (!this.method_6059(ModEffects.PRESERVATION)) return;

        // If this game rule is enabled, do not claim the XP here and drop any pending value.
        // Leave vanilla behavior to apply.
        if (this.method_37908().method_8450().method_8355(class_1928.field_19389)) {
            ((IEntityDataSaver) this).getPersistentData().method_10551("preservation_pending_xp");
            return;
        }

        // This takes the player's stored field rather than the vanilla return value. At 0 or less,
        // any pending value from earlier is left as it is.
        int fullAmount = this.field_7495;
        if (fullAmount <= 0) return;
        // Store the XP and tell the death code to drop none
        ((IEntityDataSaver) this).getPersistentData().method_10569("preservation_pending_xp", fullAmount);
        // Returning 0 stops orbs from spawning. The stored amount is kept under
        // preservation_pending_xp.
        cir.setReturnValue(0);
    }
}
