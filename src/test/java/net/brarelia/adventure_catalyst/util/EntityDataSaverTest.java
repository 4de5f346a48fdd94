package net.brarelia.adventure_catalyst.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class EntityDataSaverTest {
    private static class_3222 player() {
        MinecraftServer server = new MinecraftServer();
        return new class_3222(server, new class_3218(server, class_1937.field_25179));
    }

    @Test
    void persistentDataSurvivesNbtWriteAndRead() {
        class_3222 saved = player();
        ((IEntityDataSaver) saved).ac$getPersistentData().method_10539("homepos", new int[]{1, 64, -3});
        class_2487 nbt = saved.method_5647(new class_2487());

        class_3222 loaded = player();
        loaded.method_5651(nbt);

        assertArrayEquals(new int[]{1, 64, -3}, ((IEntityDataSaver) loaded).ac$getPersistentData().method_10561("homepos"));
    }

    @Test
    void unusedDataAddsNoKey() {
        assertFalse(player().method_5647(new class_2487()).method_10545("adventure_catalyst.custom_data"));
    }
}
