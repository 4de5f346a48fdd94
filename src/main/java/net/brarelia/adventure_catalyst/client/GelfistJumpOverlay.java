/*
 * Draws two crosshair-side HUD elements for a player implementing GelfistJumpUser: a sliding icon
 * and a vertical jump meter. The icon fades in over five player ticks while ModEffects.SLIDING is
 * active, and fades out after it ends. The meter is drawn only while a ModItems.GELFIST_GAUNTLET
 * is in inventory slot method_7372(2). It shows the remaining cooldown if a cooldown is running;
 * otherwise it shows the charge progress. Nothing is drawn unless method_31044() equals
 * class_5498.field_26664, or while method_7325() or the abilities flag field_7479 is true.
 */
package net.brarelia.adventure_catalyst.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_5498;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.GelfistJumpUser;

public class GelfistJumpOverlay implements HudRenderCallback {
    private static final class_2960 METER_BASE = new class_2960("adventure_catalyst", "textures/gui/jump_meter_base.png");
    private static final class_2960 METER_FILL = new class_2960("adventure_catalyst", "textures/gui/jump_meter_fill.png");
    private static final class_2960 METER_READY = new class_2960("adventure_catalyst", "textures/gui/jump_meter_ready.png");
    private static final class_2960 METER_COOLDOWN_EMPTY = new class_2960("adventure_catalyst", "textures/gui/jump_meter_cooldown_empty.png");
    private static final class_2960 METER_COOLDOWN_FILL = new class_2960("adventure_catalyst", "textures/gui/jump_meter_cooldown_filled.png");
    private static final class_2960 SLIDING_ICON = new class_2960("adventure_catalyst", "textures/gui/sliding_icon.png");

    private static final int MAX_CHARGE_TICKS = 20;

    private static final int SLIDE_ICON_WIDTH = 12;
    private static final int SLIDE_ICON_HEIGHT = 11;
    private static final int SLIDE_ICON_FADEIN_TICKS = 5;

    /**
     * Fade step count, kept in the range 0..SLIDE_ICON_FADEIN_TICKS and shared across frames.
     */
    private int slidingIconTicks = 0;
    /**
     * Starts at -1 so the first frame always counts as a new tick.
     */
    private int lastPlayerAge = -1;

    @Override
    public void onHudRender(class_332 ctx, float partialTicks) {
        class_310 mc = class_310.method_1551();
        if (!(mc.field_1724 instanceof GelfistJumpUser gelfistUser)) {
            return;
        }
        class_315 options = mc.field_1690;
        if (options.method_31044() != class_5498.field_26664) {
            return;
        }
        if (mc.field_1724.method_7325() || mc.field_1724.method_31549().field_7479) {
            return;
        }

        class_1657 self = mc.field_1724;
        boolean isSliding = self.method_6059(ModEffects.SLIDING);

        // Fade the sliding icon in or out once per player tick
        if (self.field_6012 != lastPlayerAge) {
            lastPlayerAge = self.field_6012;
            if (isSliding) {
                if (slidingIconTicks < SLIDE_ICON_FADEIN_TICKS) {
                    slidingIconTicks++;
                }
            } else if (slidingIconTicks > 0) {
                slidingIconTicks--;
            }
        }

        class_1799 chestplate = self.method_31548().method_7372(2);
        boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);

        // The icon can still be fading out after the gauntlet is removed, so the method carries on
        // while slidingIconTicks is above zero.
        if (!wearingGauntlet && slidingIconTicks == 0) {
            return;
        }

        int chargeTicks = gelfistUser.ac$getGelfistCharge();
        int cdRemaining = gelfistUser.ac$getGelfistCooldownRemaining();
        int cdDuration = gelfistUser.ac$getGelfistCooldownDuration();

        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();

        int meterWidth = 7;
        int meterHeight = 17;
        int x = screenWidth / 2 + 7;
        int y = screenHeight / 2 - meterHeight / 2;

        if (slidingIconTicks > 0) {
            // At 2 ticks, progress is 0.4, alpha is 0.3 + 0.28 = 0.58, and visibleHeight is
            // (int)(4.4) = 4 rows revealed from the top. The height is clamped to at least one
            // row.
            float progress = slidingIconTicks / (float) SLIDE_ICON_FADEIN_TICKS;
            float alpha = 0.3f + 0.7f * progress;
            int visibleHeight = (int) (progress * SLIDE_ICON_HEIGHT);
            if (visibleHeight < 1) visibleHeight = 1;

            int iconX = x - SLIDE_ICON_WIDTH - 1;
            int iconY = y + 6;

            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
            ctx.method_25290(SLIDING_ICON, iconX, iconY, 0, 0, SLIDE_ICON_WIDTH, visibleHeight, SLIDE_ICON_WIDTH, SLIDE_ICON_HEIGHT);
            // The shader colour is reset to opaque after every tinted draw so that later HUD
            // drawing is not tinted.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }

        if (!wearingGauntlet) {
            return;
        }

        // Without a running cooldown, the meter appears only while method_5715() is true and
        // method_5816() is false.
        if ((!mc.field_1724.method_5715() || mc.field_1724.method_5816()) && cdRemaining <= 0) {
            return;
        }

        RenderSystem.setShaderColor(1f, 1f, 1f, 0.5f);
        ctx.method_25290(METER_BASE, x, y, 0, 0, meterWidth, meterHeight, meterWidth, meterHeight);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // cdDuration only gates this branch. The fill is scaled against a fixed 60 ticks, so
        // cdRemaining 30 gives (int)(0.5*17) = 8 pixels.
        if (cdRemaining > 0 && cdDuration > 0) {
            RenderSystem.setShaderColor(1f, 1f, 1f, 0.5f);
            ctx.method_25290(METER_COOLDOWN_EMPTY, x, y, 0, 0, meterWidth, meterHeight, meterWidth, meterHeight);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

            int maxCooldown = 60;
            float normalized = (float) cdRemaining / (float) maxCooldown;
            int filledPixels = (int) (normalized * meterHeight);
            if (filledPixels > 0) {
                // The fill grows upward from the bottom. Both the screen y and the texture v skip
                // the top 17 - filledPixels rows, so only the bottom part of the texture is shown.
                int drawY = y + (meterHeight - filledPixels);
                int v = (meterHeight - filledPixels);
                RenderSystem.setShaderColor(1f, 1f, 1f, 0.9f);
                ctx.method_25290(METER_COOLDOWN_FILL, x, drawY, 0, v,
                        meterWidth, filledPixels,
                        meterWidth, meterHeight);
            }
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        } else if (chargeTicks > 0) {
            // Charge is capped at MAX_CHARGE_TICKS. At 20 or more the full METER_READY texture
            // replaces the partial fill; at 10 ticks, 8 pixels are filled from the bottom.
            float progress = Math.min(1f, chargeTicks / (float) MAX_CHARGE_TICKS);
            if (progress >= 1f) {
                RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                ctx.method_25290(METER_READY, x, y, 0, 0, meterWidth, meterHeight, meterWidth, meterHeight);
            } else {
                int filledPixels = (int) (progress * meterHeight);
                if (filledPixels > 0) {
                    int drawY = y + (meterHeight - filledPixels);
                    int v = (meterHeight - filledPixels);
                    RenderSystem.setShaderColor(1f, 1f, 1f, 0.8f);
                    ctx.method_25290(METER_FILL, x, drawY, 0, v,
                            meterWidth, filledPixels,
                            meterWidth, meterHeight);
                }
                RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            }
        }
    }
}
