/*
 * Adjusts the fog and clear colors and the fog distances through static hooks on the target class.
 * A photosensitive fog modifier is put at the front of the shared modifier list once, when the
 * class loads. One hook eases the final shader fog color toward warm white while the
 * photosensitive effect is active. Another recolors the red, green and blue fields before the
 * clear color is set, for ooze, the basins and sunken-swamp water. A third pulls fog start and end
 * inward in the preservation-basins biome. The static amounts below carry over between calls, so
 * the basins fog and teal water tint fade gradually, and the basins amount updated by the
 * fog-distance hook is also what the color hook blends with.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4543;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_6491;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_758;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.client.OozeScreenEffect;
import net.brarelia.adventure_catalyst.client.PhotosensitiveClientState;
import net.brarelia.adventure_catalyst.client.PhotosensitiveFogModifier;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.brarelia.adventure_catalyst.world.subterranean.SunExposureTuning;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public class BackgroundRendererMixin {

    /**
     * These three are the red, green and blue fog channels shared with the target class; the hooks
     * overwrite them in place, and the photosensitive hook uses them as the base it blends away
     * from.
     */
    @Shadow
    private static float field_4034;
    @Shadow
    private static float field_4033;
    @Shadow
    private static float field_4032;
    /**
     * Static list of status-effect fog modifiers; the photosensitive modifier is inserted at index
     * 0.
     */
    @Shadow @Final public static List<class_758.class_7286> field_38338;
    /**
     * Current basins fog strength, 0 to 1; it steps 0.002 per fog-distance call toward
     * maxFogAmount and weights both the color blend and the fog start/end pull.
     */
    @Unique
    private static double basinsFogAmount = 0.0;
    /**
     * Target strength for the basins fog, 0 to 1; it is higher the closer the sampled biome fog
     * color is to basinsFogColor, and it decays by 0.005 per call outside the basins biome.
     */
    @Unique
    private static double maxFogAmount = 0.0;
    /**
     * basinsFogAmount from the previous fog-distance call, compared with maxFogAmount in
     * thousandths to pick the step direction.
     */
    @Unique
    private static double lastFogAmount = 0.0;
    /**
     * Packed 0xRRGGBB brown; decimalToRGB turns it into channels of about 0.4, 0.247 and 0.118.
     */
    @Unique
    private static final int basinsFogColor = 0x663F1E;
    /**
     * Packed color of the biome fog sample most recently accepted inside the basins, stored via
     * RGBtoDecimal.
     */
    @Unique
    private static int lastFogColor = basinsFogColor;
    /**
     * Largest color distance (times 10) seen between the basins color and the sampled fog; it
     * normalises the current distance and is clamped to 1..99 before use.
     */
    @Unique
    private static double maxFogDistance = 0;

    /**
     * Weight of the dark teal water tint, 0 to 1; it moves 0.01 per qualifying call toward 1 in
     * the sunken swamp and toward 0 elsewhere, so a full fade takes 100 calls.
     */
    @Unique
    private static double tealWaterAmount = 0;
    @Unique
    private static final class_243 DARK_TEAL_WATER = new class_243(0.03, 0.09, 0.10);

    /** Warm white fog color blended in while the photosensitive effect is active. */
    @Unique
    private static final float PHOTOSENSITIVE_FOG_R = 1.00f;
    @Unique
    private static final float PHOTOSENSITIVE_FOG_G = 0.985f;
    @Unique
    private static final float PHOTOSENSITIVE_FOG_B = 0.91f;

    /**
     * Runs once at the end of the static initialiser, so the photosensitive modifier ends up ahead
     * of every entry already in the list.
     */
    @Inject(at = @At(value = "RETURN"), method = "<clinit>")
    private static void adventure_catalyst$prependPhotosensitiveFogModifier(CallbackInfo ci) {
        field_38338.add(0, PhotosensitiveFogModifier.INSTANCE);
    }

    /**
     * Overrides the shader fog color after it is set, but only when the camera entity is living
     * and has the photosensitive effect. warmHold = entry fade × (1 − tintT); for example, entry 1
     * and tintT 0.4 move each channel 0.6 of the way from its current value to the warm white.
     */
    @Inject(method = "method_3212", at = @At("RETURN"))
    private static void adventure_catalyst$photosensitiveWhiteFog(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_1297 cam = client.method_1560();
        if (!(cam instanceof class_1309 living) || !living.method_6059(ModEffects.PHOTOSENSITIVE)) {
            return;
        }
        class_1293 inst = living.method_6112(ModEffects.PHOTOSENSITIVE);
        // A missing effect instance falls back to amplifier 0.
        int amp = inst != null ? inst.method_5578() : 0;
        PhotosensitiveParams prm = PhotosensitiveClientState.getOrFallback(living, amp, 0.0f);
        float approach = class_3532.method_15363(SunExposureTuning.TINTED_GLASS_VANILLA_FOG_APPROACH, 0f, 1f);
        // The tinted-glass view blend is scaled by the tuning factor and clamped to 0..1, so it
        // can only reduce the warm hold.
        float tintT = class_3532.method_15363(prm.tintedFogViewBlend() * approach, 0f, 1f);
        float entry = PhotosensitiveClientState.getEntryFadeAlpha(0.0f);
        float warmHold = entry * (1.0f - tintT);
        RenderSystem.setShaderFogColor(
                class_3532.method_16439(warmHold, field_4034, PHOTOSENSITIVE_FOG_R),
                class_3532.method_16439(warmHold, field_4033, PHOTOSENSITIVE_FOG_G),
                class_3532.method_16439(warmHold, field_4032, PHOTOSENSITIVE_FOG_B)
        );
    }

    /**
     * Runs just before clearColor, so the recolored channels are the ones that call receives. Each
     * later tint blends from whatever the earlier steps left behind, so the order ooze, basins,
     * teal decides which one dominates.
     */
    @Inject(method = "method_3210", at = @At(value = "INVOKE",target = "Lcom/mojang/blaze3d/systems/RenderSystem;clearColor(FFFF)V", shift = At.Shift.BEFORE))
    private static void renderInject(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness, CallbackInfo ci) {
        class_5636 cameraSubmersionType = camera.method_19334();
        class_1297 entity = camera.method_19331();
        class_758.class_7286 statusEffectFogModifier = class_758.method_42588(entity, tickDelta);
        // Inside ooze, the channels are replaced outright rather than blended, and later tints
        // blend on top of them.
        if (OozeScreenEffect.getBlockState().method_26204() instanceof OozeBlock) {
            field_4034 = 0.55F;
            field_4033 = 0.29F;
            field_4032 = 0.072F;
        }

        if(basinsFogAmount > 0) {
            // Same gate as the fog-distance hook: submersion type field_27888 and either no effect
            // modifier or one whose effect is class_1294.field_38092.
            if (cameraSubmersionType == class_5636.field_27888 && (statusEffectFogModifier == null || statusEffectFogModifier.method_42590() == class_1294.field_38092)) {
                class_243 color = decimalToRGB(basinsFogColor);

                field_4034 = (float) class_3532.method_16436(basinsFogAmount, field_4034, color.method_10216());
                field_4033 = (float) class_3532.method_16436(basinsFogAmount, field_4033, color.method_10214());
                field_4032 = (float) class_3532.method_16436(basinsFogAmount, field_4032, color.method_10215());

            }
        }

        // Only a class_746 camera entity in submersion type field_27886 changes the teal weight;
        // otherwise it keeps its last value.
        if(cameraSubmersionType == class_5636.field_27886 && entity instanceof class_746){
            class_746 player = (class_746) entity;
            class_6880<class_1959> biome = player.method_37908().method_23753(class_2338.method_49638(camera.method_19326()));
            boolean inYourDarkTealBiome = biome.method_40225(ModBiomes.SUNKEN_SWAMP);

            double speed = 0.01;
            // Clamped so that repeated calls keep the weight within 0..1.
            tealWaterAmount = class_3532.method_15350(tealWaterAmount + (inYourDarkTealBiome ? speed : -speed), 0, 1);
            if(tealWaterAmount > 0){
                field_4034 = (float) class_3532.method_16436(tealWaterAmount, field_4034, (float)DARK_TEAL_WATER.field_1352);
                field_4033 = (float) class_3532.method_16436(tealWaterAmount, field_4033, (float)DARK_TEAL_WATER.field_1351);
                field_4032 = (float) class_3532.method_16436(tealWaterAmount, field_4032, (float)DARK_TEAL_WATER.field_1350);
            }
        }
    }

    /**
     * Runs after the fog end is set, so it adjusts the start and end values that are already in
     * RenderSystem.
     */
    @Inject(method = "method_3211", at=@At(value = "INVOKE",target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderFogEnd(F)V", shift = At.Shift.AFTER))
    private static void applyFogInject(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {
        class_5636 cameraSubmersionType = camera.method_19334();
        class_1297 entity = camera.method_19331();
        class_758.class_7286 statusEffectFogModifier = class_758.method_42588(entity, tickDelta);
        // Ooze fog puts the start behind the camera (-8 when method_7325 is true, otherwise -50)
        // and sets the end to half the view distance.
        if (OozeScreenEffect.getBlockState().method_26204() instanceof OozeBlock) {
            if(entity.method_7325()){
                RenderSystem.setShaderFogStart(-8.0F);
                RenderSystem.setShaderFogEnd(viewDistance * 0.5f);
            }else{
                RenderSystem.setShaderFogStart(-50.0F);
                RenderSystem.setShaderFogEnd(viewDistance * 0.5f);
            }
        }
        if (entity instanceof class_746 clientPlayerEntity && (fogType.equals(class_758.class_4596.field_20946) && cameraSubmersionType == class_5636.field_27888 && (statusEffectFogModifier == null || statusEffectFogModifier.method_42590() == class_1294.field_38092))) {
            class_6880<class_1959> registryEntry = clientPlayerEntity.method_37908().method_23753(clientPlayerEntity.method_24515());
            class_4543 biomeAccess = clientPlayerEntity.field_17892.method_22385();
            // The interpolated camera position is scaled by 0.25 before it is passed to the
            // sampler, which reads biome fog colors through biomeAccess at each x, y, z it
            // requests.
            class_243 eyePos = clientPlayerEntity.method_31166(tickDelta).method_1021(0.25);
            class_243 currFogColor = class_6491.method_24895(eyePos,
                    (x, y, z) -> class_243.method_24457(biomeAccess.method_24854(x, y, z).comp_349().method_24376()));
            // Both colors are rounded to four decimals before they are compared or stored.
            currFogColor =  roundDecimals(currFogColor);
            class_243 basinsColor = roundDecimals(decimalToRGB(basinsFogColor));

            if (registryEntry.method_40225(ModBiomes.PRESERVATION_BASINS)) {
                class_243 lastColor = roundDecimals(decimalToRGB(lastFogColor));


                // Keeping the value at least 1 makes the divisor below at least 1.5, so the
                // division never divides by zero.
                maxFogDistance = class_3532.method_15350(maxFogDistance, 1, 99);

                // Color distance times 10; an exact match gives 0.
                float distanceTo = (float) (basinsColor.method_1022(currFogColor)*10);

                if(distanceTo > maxFogDistance){
                    maxFogDistance = distanceTo;
                }

                // Because distanceTo never exceeds maxFogDistance, the ratio stays between 0 and
                // about 0.67. For example, distance 3 with a maximum of 6 gives 0.33, and abs(0.33
                // − 1) then sets a target of 0.67, so closer colors give a stronger target.
                distanceTo = (float)(distanceTo / (maxFogDistance*1.5));


                if(lastColor != currFogColor){

                    if (distanceTo < 1.01 && distanceTo >= 0) {
                        // maxFogAmount moves by a fraction tickDelta of the gap toward the clamped
                        // target, and the sampled color becomes the new lastFogColor.
                        maxFogAmount = class_3532.method_16436(tickDelta, maxFogAmount, class_3532.method_15363(Math.abs(distanceTo - 1), 0.0F, 1.0F));
                        lastColor = currFogColor;
                        lastFogColor = RGBtoDecimal(lastColor);
                    }
                }
            } else {
                // Outside the basins, the maximum distance is reset to the current distance on
                // each call, and the target decays toward 0.
                maxFogDistance = (float) (basinsColor.method_1022(currFogColor)*10);

                if (maxFogAmount > 0) {
                    maxFogAmount = class_3532.method_15350(maxFogAmount - 0.005, 0, 1);
                }
            }

            // When method_5805 is false, all three amounts drop to 0, so the fog builds up again
            // from nothing.
            if(!entity.method_5805()){
                maxFogAmount = 0.0;
                basinsFogAmount = 0.0;
                lastFogAmount = 0.0;
            }

            // Comparing in thousandths leaves basinsFogAmount unchanged when the two values round
            // alike; otherwise it steps 0.002 toward the target, so going from 0 to 0.5 takes 250
            // calls.
            long last = Math.round(lastFogAmount*1000);
            long max = Math.round(maxFogAmount*1000);
            if(last < max) {
                basinsFogAmount = class_3532.method_15350(basinsFogAmount + 0.002, 0, 1);

            }
            else if(last > max) {
                basinsFogAmount = class_3532.method_15350(basinsFogAmount - 0.002, 0, 1);

            }
            lastFogAmount = basinsFogAmount;
            // Fog start is pulled toward 0 and fog end toward min(0.75 × view distance, 128); when
            // method_7325 is true the weight is scaled by 0.75, so an amount of 0.8 acts as 0.6.
            if(basinsFogAmount > 0) {
                if(entity.method_7325()){
                    RenderSystem.setShaderFogStart((float) class_3532.method_16436(basinsFogAmount * 0.75, RenderSystem.getShaderFogStart(), 0));
                    RenderSystem.setShaderFogEnd((float) class_3532.method_16436(basinsFogAmount * 0.75, RenderSystem.getShaderFogEnd(), Math.min(viewDistance * 0.75f, 128)));
                } else {
                    RenderSystem.setShaderFogStart((float) class_3532.method_16436(basinsFogAmount, RenderSystem.getShaderFogStart(), 0));
                    RenderSystem.setShaderFogEnd((float) class_3532.method_16436(basinsFogAmount, RenderSystem.getShaderFogEnd(), Math.min(viewDistance * 0.75f, 128)));
                }
            }
        }
    }

    @Unique
    private static class_243 decimalToRGB(int num){
        int red = (num & 0x00ff0000) >> 16;
        int green = (num & 0x0000ff00) >> 8;
        int blue = num & 0x000000ff;

        return new class_243((red / 255.0f), (green / 255.0f), (blue / 255.0f));
    }

    @Unique
    private static int RGBtoDecimal(class_243 color){
        int red = Math.round(((float)color.method_10216()*255f));
        int green = Math.round(((float)color.method_10214()*255f));
        int blue = Math.round(((float)color.method_10215()*255f));
        return (red << 16) + (green << 8) + blue;
    }

    @Unique
    private static class_243 roundDecimals(class_243 vec3d){
        return new class_243(Math.round(vec3d.field_1352 * 10000.0) / 10000.0,
                Math.round(vec3d.field_1351 * 10000.0) / 10000.0,
                Math.round(vec3d.field_1350 * 10000.0) / 10000.0);
    }
}
