/*
 * Registers both chunk placement modifier types in the registry class_7923.field_41148 under the
 * adventure_catalyst namespace, each entry supplying its class's CODEC.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6798;
import net.minecraft.class_7923;

public class ModPlacementModifiers {
	public static final class_6798<AmberChunkPlacementModifier> AMBER_CHUNK = class_2378.method_10230(
			class_7923.field_41148,
			new class_2960("adventure_catalyst", "amber_chunk"),
			() -> AmberChunkPlacementModifier.CODEC
	);
	public static final class_6798<OozeChunkPlacementModifier> OOZE_CHUNK = class_2378.method_10230(
			class_7923.field_41148,
			new class_2960("adventure_catalyst", "ooze_chunk"),
			() -> OozeChunkPlacementModifier.CODEC
	);

	/**
	 * Has no body; calling it loads the class, whose static initialisers perform the registrations
	 * above.
	 */
	public static void registerPlacementModifiers() {}
}
