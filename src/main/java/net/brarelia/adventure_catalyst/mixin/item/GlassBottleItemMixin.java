/*
 * Runs after class_1754.method_7836 returns. If the result's method_5467 is field_5811, it looks
 * for a class_1295 near the user whose method_5601 is an AmberAntEntity. When one is found, that
 * cloud's method_5605 is cut to a tenth, a sound and a game event are emitted, and a criterion
 * fires for class_3222 users. The return value is then replaced with a stack exchange that yields
 * ANT_PHEROMONES.
 */
package net.brarelia.adventure_catalyst.mixin.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1295;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1754;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5328;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1754.class)
public class GlassBottleItemMixin extends class_1792 {

	public GlassBottleItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}

	@Inject(method = "method_7836", at = @At("RETURN"), cancellable = true)
	private void injected(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
		class_1799 itemStack= user.method_5998(hand);
		// Only results equal to field_5811 are candidates; any other outcome is returned
		// unchanged.
		boolean shouldConvert = cir.getReturnValue().method_5467() == class_1269.field_5811;
		if (shouldConvert) {
			// The search uses the user's box passed through method_1014 with 2.0, and keeps only
			// live, non-null clouds tied to AmberAntEntity.
			List<class_1295> list = world.method_8390(
					class_1295.class,
					user.method_5829().method_1014(2.0),
					entity -> entity != null && entity.method_5805() && entity.method_5601() instanceof AmberAntEntity
			);

			if (!list.isEmpty()) {
				// When several clouds match, only the first in the list is used.
				class_1295 areaEffectCloudEntity = list.get(0);
				// Scales by 0.1 and rounds: 35 becomes 3.5 and rounds to 4, while 4 becomes 0.4
				// and rounds to 0.
				areaEffectCloudEntity.method_5604(Math.round(areaEffectCloudEntity.method_5605() * 0.1f));
				world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15029, class_3419.field_15254, 1.0F, 1.0F);
				world.method_43275(user, class_5712.field_28167, user.method_19538());
				if (user instanceof class_3222) {
					class_174.field_25694.method_30097((class_3222)user, itemStack, areaEffectCloudEntity);
				}

				 // The new result wraps the stack returned by method_7725 and passes
				 // world.method_8608() as the second argument of method_29237.
				 cir.setReturnValue(class_1271.method_29237(
						 this.method_7725(itemStack, user, new class_1799(ModItems.ANT_PHEROMONES)),
						world.method_8608()
				));
			}
		}
	}

	@Shadow
	protected class_1799 method_7725(class_1799 stack, class_1657 player, class_1799 outputStack) {
		player.method_7259(class_3468.field_15372.method_14956(this));
		return class_5328.method_30012(stack, player, outputStack);
	}
}
