/*
 * Each server tick, the stack on the ground is checked for Luster, Gleam or the enchantment
 * field_9099, and a copy with the matching enchantments removed is set back on the entity. The
 * field_9099 enchantment is removed only when the copy's NBT holds a true BerryPicking flag, and
 * that flag is removed with it.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Strips Luster, Gleam and the Berry Picking silk touch from item stacks lying in the world (server side only).
 */
@Mixin(class_1542.class)
public abstract class ItemEntityMixin {

    @Shadow
    public abstract class_1799 method_6983();

    @Shadow
    public abstract void method_6979(class_1799 stack);

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void adventureCatalyst$stripSpecialEnchantsOnGround(CallbackInfo ci) {
        class_1542 selfEntity = (class_1542) (Object) this;
        class_1937 world = selfEntity.method_37908();
        if (world.field_9236) {
            return;
        }

        class_1799 stack = this.method_6983();
        if (stack.method_7960()) {
            return;
        }

        if (class_1890.method_8225(ModEnchantments.LUSTER, stack) <= 0
                && class_1890.method_8225(ModEnchantments.GLEAM, stack) <= 0
                && class_1890.method_8225(class_1893.field_9099, stack) <= 0) {
            return;
        }

        // The checks read the original stack, while all edits go to the copy, which is then set on
        // the entity.
        class_1799 copy = stack.method_7972();
        if (class_1890.method_8225(ModEnchantments.LUSTER, stack) > 0) {
            removeEnchantment(copy, ModEnchantments.LUSTER);
        }
        if (class_1890.method_8225(ModEnchantments.GLEAM, stack) > 0) {
            removeEnchantment(copy, ModEnchantments.GLEAM);
        }
        if (class_1890.method_8225(class_1893.field_9099, stack) > 0) {
            removeBerryPickingSilk(copy);
        }
        this.method_6979(copy);
    }

    @Unique
    private static void removeBerryPickingSilk(class_1799 stack) {
        // The enchantment stays unless the BerryPicking key holds true; a missing tag, missing key
        // or false value keeps it.
        if (!stack.method_7985()) {
            return;
        }
        class_2487 nbt = stack.method_7969();
        if (nbt == null) {
            return;
        }
        if (!nbt.method_10577("BerryPicking")) {
            return;
        }
        removeEnchantment(stack, class_1893.field_9099);
        nbt.method_10551("BerryPicking");
    }

    @Unique
    private static void removeEnchantment(class_1799 stack, class_1887 enchantment) {
        // The enchantments are rewritten only when the map really held this one, so a stack
        // without it is left unchanged.
        Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
        if (enchants.remove(enchantment) != null) {
            class_1890.method_8214(enchants, stack);
        }
    }
}
