/*
 * Swaps the cycling game-mode widget that the game tab builds for one that cycles through
 * AdventureGameModeChoice values, and whose callback sets both the world creator's mode and the
 * subterranean flag. The enclosing screen is found by reflection to reach its world creator. The
 * new button is then bound to that creator and starts on the choice the creator currently implies,
 * which lets CyclingButtonWidgetMixin redirect any raw mode values set on it later.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import java.lang.reflect.Field;

import net.minecraft.class_2561;
import net.minecraft.class_525;
import net.minecraft.class_5676;
import net.minecraft.class_7919;
import net.minecraft.class_8021;
import net.minecraft.class_8100;
import net.brarelia.adventure_catalyst.client.world.AdventureGameModeChoice;
import net.brarelia.adventure_catalyst.client.world.GameModeCyclingButtonAttachments;
import net.brarelia.adventure_catalyst.client.world.WorldCreatorSubterraneanAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Replaces vanilla's game mode button with {@link AdventureGameModeChoice} (Survival, Hardcore, Subterranean,
 * Creative). The vanilla mode is bridged through {@link GameModeCyclingButtonAttachments}.
 */
@Mixin(targets = "net.minecraft.class_525$class_8093")
public class CreateWorldScreenGameTabMixin {

	/**
	 * Rewrites argument 0 of each method_47615 call in the constructor; only a cycling widget
	 * whose current value is a class_8100.class_4539 is replaced, and all other widgets pass
	 * through unchanged.
	 */
	@ModifyArg(
			method = "<init>",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_7845$class_7939;method_47615(Lnet/minecraft/class_8021;Lnet/minecraft/class_7847;)Lnet/minecraft/class_8021;"
			),
			index = 0
	)
	private class_8021 adventure_catalyst$replaceGameModeWidgetArg(class_8021 widget) {
		if (!(widget instanceof class_5676<?> cycling)) {
			return widget;
		}
		Object initial = cycling.method_32603();
		if (!(initial instanceof class_8100.class_4539)) {
			return widget;
		}

		class_525 screen = adventure_catalyst$outerScreen();
		class_8100 worldCreator = screen.method_48657();
		WorldCreatorSubterraneanAccess access = (WorldCreatorSubterraneanAccess) worldCreator;

		// The new button sits at 0,0 at 210×20, and each choice's info text is supplied through
		// class_7919.method_47407.
		class_5676<AdventureGameModeChoice> replacement = class_5676.method_32606(AdventureGameModeChoice::label)
				.method_32624(AdventureGameModeChoice.values())
				.method_32618(choice -> class_7919.method_47407(choice.infoText()))
				.method_32617(
						0,
						0,
						210,
						20,
						class_2561.method_43471("selectWorld.gameMode"),
						(button, value) -> {
							// SUBTERRANEAN sets the same vanilla mode as SURVIVAL (field_20624)
							// and differs only in setting the subterranean flag to true.
							switch (value) {
								case SURVIVAL -> {
									access.adventure_catalyst$setSubterraneanSelection(false);
									worldCreator.method_48704(class_8100.class_4539.field_20624);
								}
								case HARDCORE -> {
									worldCreator.method_48704(class_8100.class_4539.field_20625);
									access.adventure_catalyst$setSubterraneanSelection(false);
								}
								case SUBTERRANEAN -> {
									access.adventure_catalyst$setSubterraneanSelection(true);
									worldCreator.method_48704(class_8100.class_4539.field_20624);
								}
								case CREATIVE -> {
									worldCreator.method_48704(class_8100.class_4539.field_20626);
									access.adventure_catalyst$setSubterraneanSelection(false);
								}
							}
						}
				);

		// The button is bound before its value is set; the AdventureGameModeChoice passed next is
		// not a class_4539, so the CyclingButtonWidgetMixin hook lets it through unchanged.
		GameModeCyclingButtonAttachments.bind(replacement, worldCreator);

		replacement.method_32605(AdventureGameModeChoice.fromCreator(worldCreator));
		replacement.method_47400(class_7919.method_47407(AdventureGameModeChoice.fromCreator(worldCreator).infoText()));

		return replacement;
	}

	@Unique
	private class_525 adventure_catalyst$outerScreen() {
		try {
			Class<?> clazz = this.getClass();
			while (clazz != null && clazz != Object.class) {
				for (Field field : clazz.getDeclaredFields()) {
					if (field.getType() == class_525.class) {
						field.setAccessible(true);
						return (class_525) field.get(this);
					}
				}
				clazz = clazz.getSuperclass();
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		throw new IllegalStateException("Could not find enclosing CreateWorldScreen on GameTab");
	}
}
