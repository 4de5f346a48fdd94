/*
 * Decides from the files on disk alone whether a save carries the subterranean flag, without
 * loading any world. It looks for the state file in the save's data folder, reads it as a compound
 * tag and searches it for the flag. A null root, a missing file or a read failure all give false.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2487;
import net.minecraft.class_2507;

import org.jetbrains.annotations.Nullable;

/**
 * Reads {@link SubterraneanWorldState} persistence from level save files without loading server worlds.
 */
public final class SubterraneanWorldStateIo {

	private SubterraneanWorldStateIo() {}

	public static boolean isSubterraneanWorldSave(@Nullable Path worldSaveRoot) {
		if (worldSaveRoot == null) {
			return false;
		}
		// The file name is built from the same persistence id that SubterraneanWorldState
		// registers under, so both sides find the same file.
		Path file = worldSaveRoot.resolve("data").resolve(SubterraneanWorldState.PERSISTENCE_ID + ".dat");
		if (!Files.isRegularFile(file)) {
			return false;
		}
		try {
			class_2487 root = class_2507.method_30613(file.toFile());
			return readSubterraneanFlag(root);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Looks for the flag at the root, then under "data", then under "Data"; the first place
	 * holding it decides, and false if none does.
	 */
	private static boolean readSubterraneanFlag(class_2487 root) {
		if (root.method_10573("subterranean", 99)) {
			return root.method_10577("subterranean");
		}
		if (root.method_10573("data", 10)) {
			class_2487 inner = root.method_10562("data");
			if (inner.method_10573("subterranean", 99)) {
				return inner.method_10577("subterranean");
			}
		}
		if (root.method_10573("Data", 10)) {
			class_2487 inner = root.method_10562("Data");
			if (inner.method_10573("subterranean", 99)) {
				return inner.method_10577("subterranean");
			}
		}
		return false;
	}
}
