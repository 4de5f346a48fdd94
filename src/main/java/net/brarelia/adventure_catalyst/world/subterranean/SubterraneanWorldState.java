package net.brarelia.adventure_catalyst.world.subterranean;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * Persisted flag: whether this world save is designated Adventure Catalyst subterranean.
 * Stored in the overworld's persistent state.
 */
public class SubterraneanWorldState extends class_18 {

	/**
	 * SubterraneanWorldStateIo builds the save file name from this id, so it has to match the id
	 * get() stores under.
	 */
	public static final String PERSISTENCE_ID = "adventure_catalyst_subterranean";

	/**
	 * Must stay equal to PERSISTENCE_ID, or SubterraneanWorldStateIo would look for a file that
	 * get() never writes.
	 */
	private static final String DATA_ID = PERSISTENCE_ID;
	/**
	 * SubterraneanWorldStateIo reads the flag by this literal text, so a rename here has to be
	 * made there too.
	 */
	private static final String NBT_KEY = "subterranean";

	private boolean subterranean;

	public boolean isSubterranean() {
		return this.subterranean;
	}

	public void setSubterranean(boolean subterranean) {
		// Only a real change reaches method_80, so repeated calls with the same value do nothing.
		if (this.subterranean == subterranean) {
			return;
		}
		this.subterranean = subterranean;
		this.method_80();
	}

	public static SubterraneanWorldState createFromNbt(class_2487 nbt) {
		SubterraneanWorldState state = new SubterraneanWorldState();
		state.subterranean = nbt.method_10577(NBT_KEY);
		return state;
	}

	public class_2487 method_75(class_2487 nbt) {
		nbt.method_10556(NBT_KEY, this.subterranean);
		return nbt;
	}

	/**
	 * Reads/writes the subterranean flag on the overworld storage (falling back to the given world),
	 * so the designation is tied to the save.
	 */
	public static SubterraneanWorldState get(class_3218 world) {
		class_3218 storageWorld = world.method_8503().method_3847(class_1937.field_25179);
		if (storageWorld == null) {
			storageWorld = world;
		}
		// When nothing is stored yet, the no-argument constructor is used and the flag starts
		// false.
		return storageWorld.method_17983().method_17924(
			SubterraneanWorldState::createFromNbt,
			SubterraneanWorldState::new,
			DATA_ID
		);
	}
}
