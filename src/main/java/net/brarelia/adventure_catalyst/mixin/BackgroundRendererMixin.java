/*
 * Changes client fog and background colour in class_758 through four hooks. After static init it
 * prepends the photosensitive fog modifier. After setFogBlack it pulls the shader fog colour
 * toward warm white. Before clearColor it tints the shadowed background colour for ooze, basins
 * fog and teal water. After setShaderFogEnd it overrides fog start and end. Static fields carry
 * state from frame to frame: applyFogInject ramps basinsFogAmount and renderInject reads it as a
 * colour weight, so the ramps advance once per call, not per unit of time.
 */
package net.brarelia.adventure_catalyst.mixin;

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

    // Warm white fog color used while photosensitive.
    @Unique
    private static final float PHOTOSENSITIVE_FOG_R = 1.0f;
    @Unique
    private static final float PHOTOSENSITIVE_FOG_G = 0.985f;
    @Unique
    private static final float PHOTOSENSITIVE_FOG_B = 0.91f;

    /**
     * This runs once after the target's static initializer has filled field_38338, so the list
     * exists by the time index 0 is used.
     */
    @Inject(at = @At("RETURN"), method = "<clinit>")
    private static void adventure_catalyst$prependPhotosensitiveFogModifier(CallbackInfo ci) {
        // Put the photosensitive modifier first so it is checked before the vanilla ones.
        field_38338.add(0, PhotosensitiveFogModifier.INSTANCE);
    }

    /**
     * This runs after vanilla has set the shader fog colour and overwrites it only while the
     * camera entity has PHOTOSENSITIVE.
     */
    @Inject(at = @At("RETURN"), method = "setFogBlack")
    private static void adventure_catalyst$photosensitiveWhiteFog(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // A camera entity that is not a class_1309 keeps the vanilla colour.
        if (!(client.method_1560() instanceof class_1309 living)) return;
        if (!living.method_6059(ModEffects.PHOTOSENSITIVE)) return;

        class_1293 inst = living.method_6112(ModEffects.PHOTOSENSITIVE);
        // A null instance is treated as amplifier 0.
        int amp = inst != null ? inst.method_5578() : 0;
        PhotosensitiveParams prm = PhotosensitiveClientState.getOrFallback(living, amp, 0f);
        float approach = class_3532.method_15363(SunExposureTuning.TINTED_GLASS_VANILLA_FOG_APPROACH, 0f, 1f);
        float tintT = class_3532.method_15363(prm.tintedFogViewBlend() * approach, 0f, 1f);
        float entry = PhotosensitiveClientState.getEntryFadeAlpha(0f);
        // Tinted blending lowers the warm weight. For example, entry 1, tintedFogViewBlend 0.4 and
        // approach 0.5 give tintT 0.2 and warmHold 0.8, so red becomes 0.2 × field_4034 + 0.8 ×
        // 1.0.
        float warmHold = entry * (1f - tintT);
        RenderSystem.setShaderFogColor(
                class_3532.method_16439(warmHold, field_4034, PHOTOSENSITIVE_FOG_R),
                class_3532.method_16439(warmHold, field_4033, PHOTOSENSITIVE_FOG_G),
                class_3532.method_16439(warmHold, field_4032, PHOTOSENSITIVE_FOG_B));
    }

    /**
     * This injects just before clearColor, so the clear uses the tinted field_4034/4033/4032. The
     * steps run in order, and each later step blends over the result of the earlier ones.
     */
    @Inject(method = "render(Lnet/minecraft/client/render/Camera;FLnet/minecraft/client/world/ClientWorld;IF)V", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;clearColor(FFFF)V", shift = At.Shift.BEFORE))
    private static void renderInject(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness, CallbackInfo ci)
    {
        class_5636 cameraSubmersionType = camera.method_19334();
        class_1297 entity = camera.method_19331();
        // Gives the active status-effect fog modifier for the entity, or null when there is none.
        class_758.class_7286 statusEffectFogModifier = class_758.method_42588(entity, tickDelta);

        if(OozeScreenEffect.getBlockState().method_26204() instanceof OozeBlock)
        {
            // The ooze colour replaces the background outright, and the basins and teal steps
            // below can still blend over it.
            field_4034 = 0.55f;
            field_4033 = 0.29f;
            field_4032 = 0.072f;
        }

        // This is the same submersion and status-effect condition that applyFogInject uses to ramp
        // basinsFogAmount, so the colour tint and the fog distance change together.
        if(basinsFogAmount > 0.0 && cameraSubmersionType == class_5636.field_27888 && (statusEffectFogModifier == null || statusEffectFogModifier.method_42590() == class_1294.field_38092))
        {
            class_243 color = decimalToRGB(basinsFogColor);

            // Each channel moves toward the basins colour by basinsFogAmount. With an amount of
            // 0.5, red 0.2 and basins red 0.4, red becomes 0.3.
            field_4034 = (float)class_3532.method_16436(basinsFogAmount, field_4034, color.method_10216());
            field_4033 = (float)class_3532.method_16436(basinsFogAmount, field_4033, color.method_10214());
            field_4032 = (float)class_3532.method_16436(basinsFogAmount, field_4032, color.method_10215());
        }

        // Only camera entities of type class_746 in submersion type field_27886 update teal water,
        // so the amount stays frozen at its last value outside that type.
        if(cameraSubmersionType == class_5636.field_27886 && entity instanceof class_746 player)
        {
            class_6880<class_1959> biome = player.method_37908().method_23753(class_2338.method_49638(camera.method_19326()));

            boolean inYourDarkTealBiome = biome.method_40225(ModBiomes.SUNKEN_SWAMP);

            double speed = 0.01;
            // The amount steps by 0.01 per call within [0, 1], so going from none to full, or
            // back, takes 100 calls.
            tealWaterAmount = class_3532.method_15350(tealWaterAmount + (inYourDarkTealBiome ? speed : -speed), 0, 1);

            if(tealWaterAmount > 0)
            {
                field_4034 = (float)class_3532.method_16436(tealWaterAmount, field_4034, (float) DARK_TEAL_WATER.field_1352);
                field_4033 = (float)class_3532.method_16436(tealWaterAmount, field_4033, (float) DARK_TEAL_WATER.field_1351);
                field_4032 = (float)class_3532.method_16436(tealWaterAmount, field_4032, (float) DARK_TEAL_WATER.field_1350);
            }
        }
    }

    /**
     * This runs after vanilla has set the fog end, so getShaderFogStart and getShaderFogEnd return
     * vanilla values that the code here then overrides.
     */
    @Inject(method = "applyFog(Lnet/minecraft/client/render/Camera;Lnet/minecraft/client/render/BackgroundRenderer$FogType;FZF)V", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderFogEnd(F)V", shift = At.Shift.AFTER))
    private static void applyFogInject(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {

        class_5636 cameraSubmersionType = camera.method_19334();
        class_1297 entity = camera.method_19331();
        class_758.class_7286 statusEffectFogModifier = class_758.method_42588(entity, tickDelta);

        if(OozeScreenEffect.getBlockState().method_26204() instanceof OozeBlock)
        {
            // Both branches end the fog at half the view distance (128 gives 64) and differ only
            // in start: -8 when method_7325 is true, otherwise -50.
            if(entity.method_7325())
            {
                RenderSystem.setShaderFogStart(-8.0f);
                RenderSystem.setShaderFogEnd(viewDistance * 0.5f);
            }
            else
            {
                RenderSystem.setShaderFogStart(-50.0f);
                RenderSystem.setShaderFogEnd(viewDistance * 0.5f);
            }
        }

        if (entity instanceof class_746 clientPlayerEntity) {
            if (fogType.equals(class_758.class_4596.field_20946)
                    && cameraSubmersionType == class_5636.field_27888
                    && (statusEffectFogModifier == null || statusEffectFogModifier.method_42590() == class_1294.field_38092)) {

                class_6880<class_1959> registryEntry = clientPlayerEntity.method_37908().method_23753(clientPlayerEntity.method_24515());
                class_4543 biomeAccess = clientPlayerEntity.field_17892.method_22385();
                class_243 vec3d = clientPlayerEntity.method_31166(tickDelta).method_1021(0.25);
                // The player position is scaled by 0.25 before sampling. The callback reads the
                // biome at each sampled x, y, z and smooths their fog colours into one value.
                class_243 currFogColor = class_6491.method_24895(vec3d, (x, y, z) ->
                        class_243.method_24457((biomeAccess.method_24854(x, y, z).comp_349()).method_24376()));
                // Colours are rounded to four decimals so the distances below stay steady, because
                // lastFogColor round-trips through a packed int.
                currFogColor = roundDecimals(currFogColor);
                class_243 basinsColor = roundDecimals(decimalToRGB(basinsFogColor));

                if (registryEntry.method_40225(ModBiomes.PRESERVATION_BASINS)) {
                    class_243 lastColor = roundDecimals(decimalToRGB(lastFogColor));
                    // we do not give more than 99 fog distance
                    maxFogDistance = class_3532.method_15350(maxFogDistance, 1, 99);
                    // The Euclidean colour distance times 10 raises maxFogDistance whenever it is
                    // larger. It is then divided by 1.5 × maxFogDistance, so the ratio lies in [0,
                    // 0.667]. Example: distance 0.3 gives 3, and with max 5 the ratio is 3 / 7.5 =
                    // 0.4.
                    float distanceTo = (float) (basinsColor.method_1022(currFogColor) * 10);
                    if (distanceTo > maxFogDistance) maxFogDistance = distanceTo;
                    distanceTo = (float) (distanceTo / (maxFogDistance * 1.5));

                    if (lastColor != currFogColor) {
                        if (distanceTo < 1.01 && distanceTo >= 0.0) {
                            // The target is 1 minus the ratio, so between about 0.333 and 1.
                            // Stepping by tickDelta, 0.5 from 0.2 toward 0.6 gives 0.4.
                            maxFogAmount = class_3532.method_16436(tickDelta, maxFogAmount, class_3532.method_15363(Math.abs(distanceTo - 1f), 0, 1));
                            lastColor = currFogColor;
                            lastFogColor = RGBtoDecimal(lastColor);
                        }
                    }
                } else {
                    // Outside the biome the distance resets to the current one and the target
                    // decays by 0.005 per call, so going from 1 to 0 takes 200 calls.
                    maxFogDistance = (float) (basinsColor.method_1022(currFogColor) * 10);
                    if (maxFogAmount > 0) maxFogAmount = class_3532.method_15350(maxFogAmount - 0.005, 0, 1);
                }

                // A camera entity that is not alive clears all three amounts at once.
                if (!entity.method_5805()) maxFogAmount = basinsFogAmount = lastFogAmount = 0.0;

                // Comparing in thousandths keeps float noise from causing steps. lastFogAmount
                // holds the previous basinsFogAmount, which moves 0.002 per call toward the
                // target, so going from 0 to 0.5 takes 250 calls.
                long last = Math.round(lastFogAmount * 1000.0);
                long max = Math.round(maxFogAmount * 1000.0);

                if (last < max) {
                    basinsFogAmount = class_3532.method_15350(basinsFogAmount + 0.002, 0.0, 1.0);
                } else if (last > max) {
                    basinsFogAmount = class_3532.method_15350(basinsFogAmount - 0.002, 0.0, 1.0);
                }
                lastFogAmount = basinsFogAmount;

                if (basinsFogAmount > 0) {
                    if(entity.method_7325())
                    {
                        // Start moves toward 0 and end toward min(0.75 × view, 128), weighted by
                        // basinsFogAmount and scaled by 0.75 here. Example: amount 0.4, vanilla
                        // end 192 and view 256 give 166.4 in the other branch and 172.8 in this
                        // one.
                        RenderSystem.setShaderFogStart((float) class_3532.method_16436(basinsFogAmount * 0.75, RenderSystem.getShaderFogStart(), 0.0));
                        RenderSystem.setShaderFogEnd((float) class_3532.method_16436(basinsFogAmount * 0.75, RenderSystem.getShaderFogEnd(), Math.min(viewDistance * 0.75f, 128.0f)));
                    }
                    else
                    {
                        RenderSystem.setShaderFogStart((float) class_3532.method_16436(basinsFogAmount, RenderSystem.getShaderFogStart(), 0.0));
                        RenderSystem.setShaderFogEnd((float) class_3532.method_16436(basinsFogAmount, RenderSystem.getShaderFogEnd(), Math.min(viewDistance * 0.75f, 128.0f)));
                    }

                }
            }
        }
    }

    /**
     * Current basins fog strength in [0, 1], written by applyFogInject and read as a colour weight
     * by renderInject.
     */
    @Unique
    private static double basinsFogAmount = 0.0;

    /**
     * Target strength that basinsFogAmount moves toward.
     */
    @Unique
    private static double maxFogAmount = 0.0;

    /**
     * Previous-call value of basinsFogAmount, used for the step direction.
     */
    @Unique
    private static double lastFogAmount = 0.0;

    /**
     * Packed 0xRRGGBB colour that is unpacked by decimalToRGB.
     */
    @Unique
    private static final int basinsFogColor = 6700830;

    /**
     * Packed colour last accepted inside the basins biome.
     */
    @Unique
    private static int lastFogColor = basinsFogColor;

    /**
     * Largest scaled colour distance seen, clamped to [1, 99] before use inside the biome.
     */
    @Unique
    private static double maxFogDistance = 0.0;

    /**
     * Teal water blend weight in [0, 1].
     */
    @Unique
    private static double tealWaterAmount = 0.0;

    /**
     * Unpacks 0xRRGGBB into components in [0, 1]. For example, 0x336699 gives (0.2, 0.4, 0.6).
     */
    @Unique
    private static class_243 decimalToRGB(int num) {
        int r = (num & 0xff0000) >> 16;
        int g = (num & 0xff00) >> 8;
        int b = (num & 0xff);
        return new class_243(((float)r)/255, ((float)g)/255, ((float)b)/255);
    }

    /**
     * Reverse of decimalToRGB for components in [0, 1], so (0.2, 0.4, 0.6) gives 0x336699.
     * Components above 1 would spill into the next channel because the parts are added.
     */
    @Unique
    private static int RGBtoDecimal(class_243 color) {
        float r = Math.round((float)color.method_10216() * 255);
        float g = Math.round((float)color.method_10214() * 255);
        float b = Math.round((float)color.method_10215() * 255);

        return ((int)r << 16) + ((int)g << 8) + (int)b;
    }

    /**
     * Rounds each component half up to four decimals, so 0.123456 becomes 0.1235.
     */
    @Unique
    private static class_243 roundDecimals(class_243 vec3d) {
        return new class_243(Math.round(vec3d.field_1352 * 10000) / 10000.0, Math.round(vec3d.field_1351 * 10000) / 10000.0, Math.round(vec3d.field_1350 * 10000) / 10000.0);
    }

    /**
     * Shadowed red, green and blue of the background colour that renderInject tints.
     */
    @Shadow
    private static float field_4034;
    @Shadow
    private static float field_4033;
    @Shadow
    private static float field_4032;
    /**
     * The fog modifier list that the static hook inserts into at index 0.
     */
    @Shadow
    @Final
    private static List<class_758.class_7286> field_38338;

    /**
     * Teal water colour whose x, y, z serve as red, green, blue.
     */
    @Unique
    private static final class_243 DARK_TEAL_WATER = new class_243(0.03, 0.09, 0.10);
}
