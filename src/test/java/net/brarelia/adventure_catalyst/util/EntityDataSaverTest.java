/*
 * Checks that the per-entity data reached by casting a player to IEntityDataSaver is written into
 * the player's NBT and read back on a fresh player. It also checks that a player whose data was
 * never touched gets no adventure_catalyst.custom_data key.
 */
package net.brarelia.adventure_catalyst.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class EntityDataSaverTest {
    @Test
    void persistentDataSurvivesNbtWriteAndRead() {
        class_3222 saved = TestGame.player(TestGame.world());
        ((IEntityDataSaver) saved).ac$getPersistentData().method_10539("homepos", new int[]{1, 64, -3});
        class_2487 nbt = saved.method_5647(new class_2487());

        // A second player in a separate world reads the compound, so the int array can only come
        // from the written NBT.
        class_3222 loaded = TestGame.player(TestGame.world());
        loaded.method_5651(nbt);

        assertArrayEquals(new int[]{1, 64, -3}, ((IEntityDataSaver) loaded).ac$getPersistentData().method_10561("homepos"));
    }

    @Test
    void unusedDataAddsNoKey() {
        assertFalse(TestGame.player(TestGame.world()).method_5647(new class_2487()).method_10545("adventure_catalyst.custom_data"));
    }
}
