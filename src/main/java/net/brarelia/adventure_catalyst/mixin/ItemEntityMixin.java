/*
 * After each item-entity tick, strips LUSTER and GLEAM from the entity's stack, on the side where
 * world.field_9236 is false.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
	@Shadow public abstract class_1799 method_6983();

	@Shadow public abstract void method_6979(class_1799 stack);

	@Inject(method = "tick", at = @At("TAIL"))
	private void adventureCatalyst$stripLusterOnGround(CallbackInfo ci) {
		class_1542 self = (class_1542)(Object)this;
		class_1937 world = self.method_37908();
		// Returns when field_9236 is set, so the stripping only runs when it is false.
		if (world.field_9236) return;

		class_1799 stack = method_6983();
		if (stack.method_7960()) return;

		// Remove Luster and Gleam enchantments while on ground
		int lusterLevel = class_1890.method_8225(ModEnchantments.LUSTER, stack);
		int gleamLevel = class_1890.method_8225(ModEnchantments.GLEAM, stack);
		// A copy is made only when at least one of the two enchantments has a level above zero.
		// Stacks without them are left alone each tick.
		if (lusterLevel > 0 || gleamLevel > 0) {
			// The copy is edited and then passed to method_6979, rather than the stack returned by
			// method_6983 being changed in place.
			class_1799 copy = stack.method_7972();
			removeEnchantment(copy, ModEnchantments.LUSTER);
			removeEnchantment(copy, ModEnchantments.GLEAM);
			method_6979(copy);
		}
	}

	@Unique
	private static void removeEnchantment(class_1799 stack, class_1887 enchantment) {
		// The map is written back only when remove found the key, so a missing enchantment causes
		// no write.
		Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
		if (enchants.remove(enchantment) != null) {
			class_1890.method_8214(enchants, stack);
		}
	}
}
