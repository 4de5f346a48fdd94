/*
 * Checks what `TestGame.start` registers for the mod's items, read back through the game's own
 * lookups rather than the `ModItems` fields alone. `start` runs once, before every test in the
 * class. Each test matches a mod item with what the game finds for it: a mob's spawn egg, a
 * smithing template's texts and slot icons, a pot sherd's pattern, and the creative tab's icon and
 * contents.
 */
package net.brarelia.adventure_catalyst.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8052;
import net.minecraft.class_8173;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Items whose job is what the start registers: spawn eggs, smithing templates, sherds, the creative tab. */
class RegisteredItemsTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    @Test
    void eachSpawnEggIsTheEggOfItsMob() {
        List<class_1299<?>> types = List.of(ModEntities.OOZE, ModEntities.BOOMER, ModEntities.BABY_BOOMER,
                ModEntities.AMBER_ANT, ModEntities.DRENCHED, ModEntities.DRAGONFLY);
        List<class_1792> eggs = List.of(ModItems.OOZE_SPAWN_EGG, ModItems.BOOMER_SPAWN_EGG, ModItems.BABY_BOOMER_SPAWN_EGG,
                ModItems.AMBER_ANT_SPAWN_EGG, ModItems.DRENCHED_SPAWN_EGG, ModItems.DRAGONFLY_SPAWN_EGG);
        // The two lists pair by index, so a new mob needs its type and its egg added at the same
        // position. The lookup by entity type must return the same item instance.
        for (int i = 0; i < eggs.size(); i++) {
            assertSame(eggs.get(i), class_1826.method_8019(types.get(i)));
        }
    }

    @Test
    void smithingTemplatesShowTheirUpgradeAndTrim() {
        // The cast throws if the item is not a smithing template, which fails the test too.
        class_8052 golden = (class_8052) ModItems.GOLDEN_UPGRADE_SMITHING_TEMPLATE;
        assertEquals("upgrade.adventure_catalyst.golden_upgrade", golden.method_48415().getString());
        assertEquals(4, golden.method_48416().size());
        // The template shows exactly one empty-slot texture, the amethyst shard one.
        assertEquals(List.of(new class_2960("item/empty_slot_amethyst_shard")), golden.method_48417());
        assertEquals("trim_pattern.adventure_catalyst.blast",
                ((class_8052) ModItems.BLAST_SMITHING_TEMPLATE).method_48415().getString());
    }

    @Test
    void eachSherdDecoratesAPotWithItsRegisteredPattern() {
        List<class_1792> sherds = List.of(ModItems.BABY_POTTERY_SHERD, ModItems.CUBE_POTTERY_SHERD, ModItems.BREATH_POTTERY_SHERD);
        List<String> patterns = List.of("baby_pottery_pattern", "cube_pottery_pattern", "breath_pottery_pattern");
        for (int i = 0; i < sherds.size(); i++) {
            // Each sherd is looked up for its pattern key, whose registered name must equal the
            // name at the same index.
            assertEquals(patterns.get(i), class_7923.field_42940.method_29107(class_8173.method_49205(sherds.get(i))));
        }
    }

    @Test
    void creativeTabListsRealItemsUnderThePrototypiumIcon() {
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("adventure_catalyst", "adventure_catalyst_item_group"));
        // The tab's contents are built before being read. Without this step the listed stacks
        // would be empty, and the `noneMatch` check below would pass with nothing in it.
        tab.method_47306(new class_1761.class_8128(false));

        assertSame(ModItems.PROTOTYPIUM, tab.method_7747().method_7909());
        // An empty stack in the list means a registered block or item has no item form.
        assertTrue(tab.method_47313().stream().noneMatch(class_1799::method_7960), "a listed block or item has no item");
        // One block and one late-added item are checked to be among the tab's entries.
        assertTrue(tab.method_45412(new class_1799(ModBlocks.FROGBIT)));
        assertTrue(tab.method_45412(new class_1799(ModItems.BURNT_MARSHMALLOW)));
    }
}
