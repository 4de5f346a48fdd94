/*
 * Adds two hooks to class_1799. After each method_7917 call where world.field_9236 is false, a
 * stack that is not the holder's method_6047 stack loses LUSTER and GLEAM. It also loses
 * field_9099 when its nbt has the BerryPicking marker. Before method_7970 applies damage through
 * method_7974, a SLICKSTEP_BOOTS or GELFIST_GAUNTLET stack whose remaining durability drops from
 * above 10 into 1–10 plays warning sounds at the player.
 */
package net.brarelia.adventure_catalyst.mixin.item;

import com.llamalad7.mixinextras.sugar.Local;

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

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    @Inject(
            method = "method_7917",
            at = @At("TAIL")
    )
    private void adventureCatalyst$stripSpecialEnchantsEverywhere(
            class_1937 world,
            class_1297 entity,
            int slot,
            boolean selected,
            CallbackInfo ci
    ) {
        // Returns when field_9236 is true, so stripping happens only when it is false.
        if (world.field_9236) return;

        class_1799 self = (class_1799) (Object) this;

        // Allowed to keep them ONLY if the player is directly holding this stack in their hand
        boolean allowed = entity instanceof class_1657 player && self == player.method_6047();

        // The check is by identity, so an equal copy elsewhere is still stripped, and a holder
        // that is not a class_1657 never keeps the enchantments.
        if (allowed) return;

        removeEnchantment(self, ModEnchantments.LUSTER);
        removeEnchantment(self, ModEnchantments.GLEAM);

        // Berry Picking uses Silk Touch + a special marker
        removeBerryPickingSilk(self);
    }

    @Unique
    private static void removeBerryPickingSilk(class_1799 stack) {
        // Returns when method_7985 is false or method_7969 is null, so stacks without nbt are not
        // touched.
        if (!stack.method_7985()) return;

        class_2487 nbt = stack.method_7969();
        if (nbt == null) return;

        // Only do this if the item is tagged by the Berry Picking enchantment
        if (!nbt.method_10577("BerryPicking")) return;

        // field_9099 is removed only when the marker is set, so the same enchantment without the
        // marker stays; the marker is then cleared, so later ticks skip this stack.
        removeEnchantment(stack, class_1893.field_9099);

        // Clear the marker
        nbt.method_10551("BerryPicking");
    }

    @Unique
    private static void removeEnchantment(class_1799 stack, class_1887 enchantment) {
        // Reads the enchantments into a map and writes the reduced map back with method_8214 only
        // when the target is present, so stacks without it are not rewritten.
        Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
        if (enchants.containsKey(enchantment)) {
            enchants.remove(enchantment);
            class_1890.method_8214(enchants, stack);
        }
    }



    @Inject(
            method = "method_7970",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7974(I)V", shift = At.Shift.BEFORE)
    )
    private void adventureCatalyst$onDurabilityAboutToChange(
            int amount,
            class_5819 random,
            @Nullable class_3222 player,
            CallbackInfoReturnable<Boolean> cir,
            @Local(ordinal = 1) int newDamage
    ) {
        // Damage with no player never produces a warning.
        if (player == null) return;

        class_1799 stack = (class_1799)(Object)this;

        // Only trigger for the mobility gear
        if (!(stack.method_31574(ModItems.SLICKSTEP_BOOTS) || stack.method_31574(ModItems.GELFIST_GAUNTLET))) {
            return;
        }

        int max = stack.method_7936();
        // newDamage is the second int local, captured before method_7974 stores it; subtracting
        // amount gives the earlier damage.
        int oldDamage = newDamage - amount;

        int oldRemaining = max - oldDamage;
        int newRemaining = max - newDamage;

        // Example with max 100, amount 1, newDamage 90: old damage 89 leaves 11 remaining, new
        // leaves 10, so it fires. A drop from 10 to 9 does not fire again, and a drop to 0 or
        // below never fires.
        boolean crossedThreshold = (oldRemaining > 10) && (newRemaining <= 10) && (newRemaining > 0);
        if (!crossedThreshold) return;

        class_1937 world = player.method_37908();

        // 1) Generic warning sound for both gear types
        world.method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15075,
                class_3419.field_15248,
                0.7F, 1.2F
        );

        // 2) Extra sound specifically from boots
        if (stack.method_31574(ModItems.SLICKSTEP_BOOTS)) {
            // Plays along with the first sound, at volume 1.0 instead of 0.7, at the same pitch.
            world.method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15095,
                    class_3419.field_15248,
                    1.0F, 1.2F
            );
        }
    }

}
