/*
 * Holds the one chosen spawn feet position as persistent world data, saved as three integers. get
 * reads it from the overworld's data storage whenever that world exists, so every dimension shares
 * one record. setSpawnFeet marks the data dirty so it is written on the next save.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class SubterraneanSpawnState extends class_18 {
    public static final String PERSISTENCE_ID = "adventure_catalyst_subterranean_spawn";

    private static final String DATA_ID = "adventure_catalyst_subterranean_spawn";
    private static final String KEY_X = "sx";
    private static final String KEY_Y = "sy";
    private static final String KEY_Z = "sz";

    /**
     * Null until a spot is stored. Nothing in this class clears it.
     */
    @Nullable
    private class_2338 spawnFeet;

    public boolean hasSpawn() {
        return spawnFeet != null;
    }

    @Nullable
    public class_2338 getSpawnFeet() {
        return spawnFeet;
    }

    /**
     * Stores an immutable copy, so later changes to a mutable position passed in cannot alter the
     * saved spot, then flags the data for saving.
     */
    public void setSpawnFeet(class_2338 feet) {
        this.spawnFeet = feet.method_10062();
        this.method_80();
    }

    /**
     * Only the X key decides whether a spot exists. Y and Z are read without checking for their
     * own keys.
     */
    public static SubterraneanSpawnState createFromNbt(class_2487 nbt) {
        SubterraneanSpawnState s = new SubterraneanSpawnState();
        if (nbt.method_10545(KEY_X)) {
            s.spawnFeet = new class_2338(nbt.method_10550(KEY_X), nbt.method_10550(KEY_Y), nbt.method_10550(KEY_Z));
        }
        return s;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        if (spawnFeet != null) {
            nbt.method_10569(KEY_X, spawnFeet.method_10263());
            nbt.method_10569(KEY_Y, spawnFeet.method_10264());
            nbt.method_10569(KEY_Z, spawnFeet.method_10260());
        }
        return nbt;
    }

    /**
     * Falls back to the given world when the overworld is not available. The second factory
     * creates an empty state when nothing is saved yet.
     */
    public static SubterraneanSpawnState get(class_3218 world) {
        class_3218 storageWorld = world.method_8503().method_3847(class_1937.field_25179);
        if (storageWorld == null) {
            storageWorld = world;
        }
        return storageWorld.method_17983().method_17924(
                SubterraneanSpawnState::createFromNbt,
                SubterraneanSpawnState::new,
                DATA_ID
        );
    }
}
