/*
 * Adds an ooze overlay at the head of method_1753 and hides method_1754's output while the client
 * player rides a DragonflyEntity. The overlay first lets OozeScreenEffect update its eye-level
 * check. It then draws a full-screen texture whose alpha comes from getOozeness, and afterwards
 * restores depth state and shader color.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.brarelia.adventure_catalyst.client.OozeScreenEffect;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Unique private static final class_2960 ooze_screen_effect_texture = new class_2960("adventure_catalyst", "textures/screen_effect/ooze_screen_effect.png");

    @Inject(at = @At(value = "HEAD", target = "Lnet/minecraft/class_329;method_1753(Lnet/minecraft/class_332;F)V"), method = "method_1753")
    private void inject(class_332 context, float tickDelta, CallbackInfo info) {
        int scaledWidth = context.method_51421();
        int scaledHeight = context.method_51443();

        OozeScreenEffect.checkEyeLevel();
        // Forces full opacity whenever the eye is reported as covered; otherwise the last stored
        // oozeness is used.
        if (OozeScreenEffect.isAboveEye()) OozeScreenEffect.setOozeness(1.0F);

        RenderSystem.enableBlend();
        // Depth testing and depth writes are off during the draw at z -90 and are turned back on
        // right after it.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, OozeScreenEffect.getOozeness());

        RenderSystem.setShaderTexture(0, ooze_screen_effect_texture);
        // Region size and texture size both equal the scaled screen, so one full copy of the image
        // fills the screen; for example, a 480 by 270 scaled screen gets a 480 by 270 quad
        // covering the whole texture.
        context.method_25291(ooze_screen_effect_texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        // Resets the color to opaque white so later HUD draws don't inherit the oozeness alpha.
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Inject(
            method = "method_1754",
            at = @At("HEAD"),
            cancellable = true
    )
    private void adventureCatalyst$hideExpBarWhenRidingDragonfly(class_332 context, int x, CallbackInfo ci) {
        // A null player means method_1754 runs as usual.
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
        }
    }
}
