/*
 * Changes class_970 rendering in two independent ways. Inside method_4169, after method_4170 has
 * run, a GELFIST_GAUNTLET in the rendered slot hides one arm part of the model. For trims, the
 * constructor fetches a mod atlas. A head hook on method_48482 then decides, for each call,
 * whether the trim is BLAST and caches a sprite and the vertex consumer provider. Two redirects in
 * the same call read that cache, so the head hook must run before them.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1092;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_8053;
import net.minecraft.class_970;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.ModRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_970.class)
public class ArmorFeatureRendererMixin<T extends class_1309, M extends class_572<T>, A extends class_572<T>> {
    /**
     * Set once in the constructor; the head hook checks it for null before looking up sprites.
     */
    @Unique
    private class_1059 modArmorTrimsAtlas;
    /**
     * Shared by the head hook and both redirects of a single method_48482 call; a non-null value
     * means this call draws a BLAST trim.
     */
    @Unique
    private class_1058 sprite;
    @Unique
    private class_4597 vertexConsumers;

    @Inject(method = "method_4169", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_970;method_4170(Lnet/minecraft/class_572;Lnet/minecraft/class_1304;)V", shift = At.Shift.AFTER))
    public void onlyRenderOneGelfist(class_4587 matrices, class_4597 vertexConsumers, T entity, class_1304 armorSlot, int light, A model, CallbackInfo ci) {
        class_1799 itemStack = entity.method_6118(armorSlot);

        if (itemStack.method_31574(ModItems.GELFIST_GAUNTLET)) {
            // If method_6068 equals field_6182, field_27433 is hidden; otherwise field_3401 is.
            // Setting field_3665 to false stops only that part from drawing.
            if (entity.method_6068() == class_1306.field_6182) {
                model.field_27433.field_3665 = false;
            } else {
                model.field_3401.field_3665 = false;
            }
        }
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void assignModArmorTrimsAtlas(class_3883 context, class_572 innerModel, class_572 outerModel, class_1092 bakery, CallbackInfo ci) {
        modArmorTrimsAtlas = bakery.method_24153(ModRegistries.MOD_ARMOR_TRIMS_ATLAS_TEXTURE);
    }

    @Inject(method = "method_48482", at = @At("HEAD"))
    public void assignModArmorTrimsSprites(class_1741 material, class_4587 matrices, class_4597 vertexConsumers, int light, class_8053 trim, A model, boolean leggings, CallbackInfo ci) {
        if (trim.method_48424().method_40225(ModItems.BLAST) && modArmorTrimsAtlas != null) {
            // Leggings take their texture id from method_48434 and other pieces from method_48436,
            // each given the material, and the id is looked up in the mod atlas.
            sprite = modArmorTrimsAtlas.method_4608(leggings ? trim.method_48434(material) : trim.method_48436(material));
            this.vertexConsumers = vertexConsumers;
        } else {
            // Clearing both fields for every other trim keeps a cache left by an earlier BLAST
            // call from reaching the redirects.
            sprite = null;
            this.vertexConsumers = null;
        }
    }

    @Redirect(method = "method_48482", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1059;method_4608(Lnet/minecraft/class_2960;)Lnet/minecraft/class_1058;"))
    public class_1058 retrieveModArmorTrimsSprite(class_1059 instance, class_2960 id) {
        if (sprite != null) {
            // Returns the mod sprite and ignores the atlas and id that vanilla asked for.
            return sprite;
        } else {
            return instance.method_4608(id);
        }
    }

    @Redirect(method = "method_48482", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1058;method_24108(Lnet/minecraft/class_4588;)Lnet/minecraft/class_4588;"))
    public class_4588 modArmorTrimsRenderLayer(class_1058 instance, class_4588 consumer) {
        if (sprite != null) {
            // Takes a buffer for the mod render layer from the provider saved by the head hook
            // instead of vanilla's consumer; this relies on the head hook always setting sprite
            // and vertexConsumers together.
            return instance.method_24108(vertexConsumers.getBuffer(ModRegistries.MOD_ARMOR_TRIMS_RENDER_LAYER));
        } else {
            return instance.method_24108(consumer);
        }
    }
}
