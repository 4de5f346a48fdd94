package net.brarelia.adventure_catalyst.mixins.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_4838;
import org.junit.jupiter.api.Test;

/** The smaller entity mixins: piglins and mod armour, dropped items, a dragonfly rider's item use. */
class EntityMixinsTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    @Test
    void piglinsTakeSlickstepBootsForGold() {
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.SLICKSTEP_BOOTS));

        assertTrue(class_4838.method_24719(player));
    }

    @Test
    void droppedItemLosesLusterButKeepsItsOwnSilkTouch() {
        class_1799 pickaxe = new class_1799(class_1802.field_8620);
        class_1890.method_8214(Map.of(ModEnchantments.LUSTER, 1, class_1893.field_9099, 1), pickaxe);
        class_1542 dropped = player.method_7328(pickaxe, false);

        dropped.method_5773();

        assertEquals(0, class_1890.method_8225(ModEnchantments.LUSTER, dropped.method_6983()));
        assertEquals(1, class_1890.method_8225(class_1893.field_9099, dropped.method_6983()));
    }

    @Test
    void dragonflyRiderCannotUseItems() {
        player.method_6033(10.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANDAGE));
        player.method_5873(new DragonflyEntity(ModEntities.DRAGONFLY, world), true);
        class_3225 interaction = new class_3225(player);

        assertEquals(class_1269.field_5811, interaction.method_14256(player, world, player.method_6047(), class_1268.field_5808));
        assertFalse(player.method_6115());
    }

    @Test
    void offHandCannotTakeTheClickFromAHurtPlayersBandage() {
        player.method_6033(10.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANDAGE));
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.DRAGONFLY_WING));

        assertEquals(class_1269.field_5811, new class_3225(player).method_14256(player, world, player.method_6079(), class_1268.field_5810));
    }
}
