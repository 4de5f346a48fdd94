/*
 * Holds the mod's packet channel identifiers as constants, all in the adventure_catalyst
 * namespace, so sending and receiving code that use the same constant agree on the id.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_2960;

/** Shared packet channel IDs. */
public final class ModNetworking {

	/**
	 * Changing this value renames every channel below.
	 */
	public static final String MOD_ID = "adventure_catalyst";


	public static final class_2960 ENCORE_FOV = new class_2960(MOD_ID, "encore_fov");
	public static final class_2960 ENCORE_FOV_RESET = new class_2960(MOD_ID, "encore_fov_reset");

	public static final class_2960 GELFIST_STATE = new class_2960(MOD_ID, "gelfist_state");

	public static final class_2960 PHOTOSENSITIVE_FOG = new class_2960(MOD_ID, "photosensitive_fog");

	public static final class_2960 SUBTERRANEAN_SYNC = new class_2960(MOD_ID, "subterranean_sync");
}
