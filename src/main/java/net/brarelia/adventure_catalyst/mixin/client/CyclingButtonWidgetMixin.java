/*
 * Intercepts value setting on cycling buttons. A raw class_4539 value given to a button bound
 * through GameModeCyclingButtonAttachments is dropped and replaced with the
 * AdventureGameModeChoice implied by the bound world creator.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_5676;
import net.minecraft.class_8100;
import net.brarelia.adventure_catalyst.client.world.AdventureGameModeChoice;
import net.brarelia.adventure_catalyst.client.world.GameModeCyclingButtonAttachments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Vanilla game-mode values set on a button bound to a world creator are routed through
 * {@link AdventureGameModeChoice} so the subterranean selection stays aligned.
 */
@Mixin(class_5676.class)
public class CyclingButtonWidgetMixin {

	@Inject(method = "method_32605", at = @At("HEAD"), cancellable = true)
	private void adventure_catalyst$coerceWorldCreatorMode(Object value, CallbackInfo ci) {
		if (!(value instanceof class_8100.class_4539)) {
			return;
		}
		class_8100 worldCreator = GameModeCyclingButtonAttachments.get((class_5676<?>) (Object) this);
		// Unbound buttons keep the normal behaviour.
		if (worldCreator == null) {
			return;
		}
		// Cancels first, then calls the same method again with an AdventureGameModeChoice; that
		// value fails the class_4539 check, so the second call runs the normal method without
		// recursing further.
		ci.cancel();
		@SuppressWarnings("unchecked")
		class_5676<AdventureGameModeChoice> self = (class_5676<AdventureGameModeChoice>) (Object) this;
		self.method_32605(AdventureGameModeChoice.fromCreator(worldCreator));
	}
}
