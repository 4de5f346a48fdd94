/*
 * Adds two inventoryTick tail hooks that run where world.field_9236 is false. They strip LUSTER,
 * GLEAM and the BerryPicking Silk Touch from any stack that is not the holding player's main-hand
 * stack, editing the stack in place every tick. Stacks ticked by entities that are not class_1657
 * are always stripped. A third hook runs just before setDamage inside damage and plays warning
 * sounds when SLICKSTEP_BOOTS or GELFIST_GAUNTLET first drop to ten or fewer remaining uses.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    @Inject(method = "inventoryTick", at = @At("TAIL"))
    private void adventureCatalyst$stripLusterEverywhere(class_1937 world, class_1297 entity, int slot, boolean selected, CallbackInfo ci) {
        if (world.field_9236) return;

        class_1799 self = (class_1799)(Object)this;
        // Allow glint only when this stack is the player's main-hand item
        boolean allowed = entity instanceof class_1657 player && self == player.method_6047();
        if (allowed) return;

        // Strip Luster and Gleam enchantments from any stack not equipped in main hand
        removeEnchantment(self, ModEnchantments.LUSTER);
        removeEnchantment(self, ModEnchantments.GLEAM);
    }

    @Inject(method = "inventoryTick", at = @At("TAIL"))
    private void adventureCatalyst$stripBerryPickingEverywhere(class_1937 world, class_1297 entity, int slot, boolean selected, CallbackInfo ci) {
        if (world.field_9236) return;

        class_1799 self = (class_1799)(Object)this;
        // Keep Berry Picking only when this stack is the player's main-hand item
        boolean allowed = entity instanceof class_1657 player && self == player.method_6047();
        if (allowed) return;

        removeBerryPickingSilk(self);
    }

    @Unique
    private static void removeBerryPickingSilk(class_1799 stack) {
        if (!stack.method_7985()) return;

        class_2487 nbt = stack.method_7969();
        // Only stacks whose NBT has BerryPicking set are touched; all others return here.
        if (nbt == null || !nbt.method_10577("BerryPicking")) return;

        // Check if we have the Silk Touch enchantment from Berry Picking
        Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
        // With the marker present, any field_9099 entry is removed, whatever its level.
        if (enchants.containsKey(class_1893.field_9099)) {
            // Remove the Silk Touch added for Berry Picking
            enchants.remove(class_1893.field_9099);
            class_1890.method_8214(enchants, stack);
        }

        // Remove our NBT marker
        nbt.method_10551("BerryPicking");
    }

    @Unique
    private static void removeEnchantment(class_1799 stack, class_1887 enchantment) {
        Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
        if (enchants.containsKey(enchantment)) {
            enchants.remove(enchantment);
            class_1890.method_8214(enchants, stack);
        }
    }

    /**
     * CAPTURE_FAILHARD hands the local newDamage to the handler. If the locals at that point don't
     * match the handler's signature, Mixin fails instead of skipping the hook.
     */
    @Inject(method = "damage(ILnet/minecraft/util/math/random/Random;Lnet/minecraft/server/network/ServerPlayerEntity;)Z",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;setDamage(I)V",
                    shift = At.Shift.BEFORE),
            locals = LocalCapture.CAPTURE_FAILHARD)
    private void adventureCatalyst$onDurabilityAboutToChange(int amount,
                                                             class_5819 random,
                                                             @Nullable class_3222 player,
                                                             CallbackInfoReturnable<Boolean> cir,
                                                             int newDamage) {
        // Only run on a server-side player item being damaged
        if (player == null) return;

        class_1799 stack = (class_1799)(Object)this;

        // Only care about our slick boots or gelfist gauntlet
        boolean isTracked =
                stack.method_31574(ModItems.SLICKSTEP_BOOTS) ||
                        stack.method_31574(ModItems.GELFIST_GAUNTLET);
        if (!isTracked) return;

        int max = stack.method_7936();
        // Example: max 100, amount 2 and newDamage 91 give oldDamage 89, oldRemaining 11 and
        // newRemaining 9, so the threshold is crossed.
        int oldDamage = newDamage - amount;  // old "damage" value before this change
        int oldRemaining = max - oldDamage;
        int newRemaining = max - newDamage;

        // Edge version: only when we *cross* the <= 10 remaining threshold
        boolean crossedThreshold = (oldRemaining  > 10) && (newRemaining <= 10) && (newRemaining > 0);
        if (!crossedThreshold) return;

        class_1937 world = player.method_37908();

        // Play for both boots and gauntlet
        world.method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_15075,
                class_3419.field_15248,
                0.7f,
                1.2f
        );

        // Specific extra sound just for boots
        if (stack.method_31574(ModItems.SLICKSTEP_BOOTS)) {
            // Boots also get field_15095 at volume 1.0, so they play two sounds on the same
            // crossing.
            world.method_43128(
                    null,
                    player.method_23317(),
                    player.method_23318(),
                    player.method_23321(),
                    class_3417.field_15095,
                    class_3419.field_15248,
                    1.0f,
                    1.2f
            );
        }
    }
}
