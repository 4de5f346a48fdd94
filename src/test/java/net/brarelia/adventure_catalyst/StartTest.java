/*
 * Smoke tests for mod startup. One starts the game and checks that registry lookups by the mod's
 * ids return the very objects held in the mod's static fields. The other grants an advancement
 * criterion to a fresh player and reads the progress back.
 */
package net.brarelia.adventure_catalyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import java.util.List;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_161;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    private static class_2960 id(String path) {
        return new class_2960("adventure_catalyst", path);
    }

    @Test
    void startFromModJsonFillsTheRegistries() {
        TestGame.start();
        Object block = class_7923.field_41175.method_10223(id("amber_block"));
        Object item = class_7923.field_41178.method_10223(id("snarrow"));
        Object effect = class_7923.field_41174.method_10223(id("sticky"));
        Object entityType = class_7923.field_41177.method_10223(id("dragonfly"));

        // assertSame rather than assertEquals: the registries must hold the same instances that
        // the mod's fields point to.
        assertSame(ModBlocks.AMBER_BLOCK, block);
        assertSame(ModItems.SNARROW, item);
        assertSame(ModEffects.STICKY, effect);
        assertSame(ModEntities.DRAGONFLY, entityType);
        assertTrue(class_5135.method_26875(ModEntities.DRAGONFLY));
    }

    @Test
    void grantAdvancementGrantsTheNamedCriterion() {
        // TestGame.world() starts the game itself, so this test does not depend on the other one
        // running first.
        class_3222 player = TestGame.player(TestGame.world());

        AdventureCatalystMod.grantAdvancement(player, "adventure/your_memory_lives_on", "eat");

        class_161 advancement = player.method_5682().method_3851().method_12896(id("adventure/your_memory_lives_on"));
        // The criteria read back must be exactly the list holding "eat", no more and no fewer.
        assertEquals(List.of("eat"), ImmutableList.copyOf(player.method_14236().method_12882(advancement).method_734()));
    }
}
