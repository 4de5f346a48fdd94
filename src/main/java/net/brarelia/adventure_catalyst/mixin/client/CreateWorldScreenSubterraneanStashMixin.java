/*
 * At the start of method_41847 on the screen, records in SubterraneanCreationStash whether the
 * subterranean mode is selected, keyed by the world creator's level name.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import com.mojang.serialization.Lifecycle;

import net.minecraft.class_31;
import net.minecraft.class_525;
import net.minecraft.class_7659;
import net.minecraft.class_7780;
import net.minecraft.class_8100;
import net.brarelia.adventure_catalyst.client.world.WorldCreatorModeHooks;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanCreationStash;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stashes the subterranean choice under the entered level name when a new world is being created.
 */
@Mixin(class_525.class)
public class CreateWorldScreenSubterraneanStashMixin {

	/**
	 * The screen's world creator, whose level name serves as the stash key.
	 */
	@Shadow
	@Final
	class_8100 field_42172;

	/**
	 * Writes an entry on every call, before the method body runs, with false when subterranean is
	 * not selected.
	 */
	@Inject(method = "method_41847", at = @At("HEAD"))
	private void adventure_catalyst$stashSubterraneanForNewWorld(class_31.class_7729 specialProperty, class_7780<class_7659> combinedDynamicRegistries, Lifecycle lifecycle, CallbackInfo ci) {
		String levelName = field_42172.method_48715();
		boolean subterranean = WorldCreatorModeHooks.isSubterranean(field_42172);
		SubterraneanCreationStash.putPendingForLevelName(levelName, subterranean);
	}
}
