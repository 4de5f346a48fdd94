/*
 * Checks spawn placement rules for two of the mod's entity types. The checks call
 * class_1317.method_20638 directly on positions prepared in a fresh world, without running any
 * spawn cycle.
 */
package net.brarelia.adventure_catalyst.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;

class SpawnRulesTest {
    private static boolean canSpawn(class_3218 world, class_1299<?> type, class_3730 reason, class_2338 pos) {
        // A new random source from class_5819.method_43047 is made on each call.
        return class_1317.method_20638(type, world, reason, pos, class_5819.method_43047());
    }

    @Test
    void oozeNeverSpawnsOnRunningOoze() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        // The block under pos decides the outcome: on RUNNING_OOZE_BLOCK the check fails, and the
        // block floor() lays, put in the same cell, makes it pass, so the block type is the only
        // change.
        world.method_8501(pos.method_10074(), ModBlocks.RUNNING_OOZE_BLOCK.method_9564());
        assertFalse(canSpawn(world, ModEntities.OOZE, class_3730.field_16469, pos));

        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        assertTrue(canSpawn(world, ModEntities.OOZE, class_3730.field_16469, pos));
    }

    @Test
    void drenchedSpawnsOnlyDeepUnderWater() {
        class_3218 world = TestGame.world();
        class_2680 water = class_2246.field_10382.method_9564();
        // Water fills a three-cell column around each tested position, y 29 to 31 and y 59 to 61,
        // so the two checks differ only in height: 30 passes and 60 fails.
        for (int y : new int[]{29, 30, 31, 59, 60, 61}) world.method_8501(new class_2338(0, y, 0), water);

        assertTrue(canSpawn(world, ModEntities.DRENCHED, class_3730.field_16459, new class_2338(0, 30, 0)));
        assertFalse(canSpawn(world, ModEntities.DRENCHED, class_3730.field_16459, new class_2338(0, 60, 0)));
    }
}
