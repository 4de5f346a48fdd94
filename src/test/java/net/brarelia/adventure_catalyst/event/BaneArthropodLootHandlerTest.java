package net.brarelia.adventure_catalyst.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** The dragonfly is the mod's arthropod: its basic table drops one wing, its premium table three. */
class BaneArthropodLootHandlerTest {
    /** The wings dropped by each of a player's kills with a weapon of this Bane level, in kill order. */
    private static List<Integer> wingsPerKill(int baneLevel, int kills) {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        class_1799 weapon = new class_1799(class_1802.field_8377);
        if (baneLevel > 0) weapon.method_7978(class_1893.field_9112, baneLevel);
        player.method_6122(class_1268.field_5808, weapon);
        List<Integer> wings = new ArrayList<>();
        for (int i = 0; i < kills; i++) {
            DragonflyEntity dragonfly = new DragonflyEntity(ModEntities.DRAGONFLY, world);
            world.method_8649(dragonfly);
            dragonfly.method_5643(world.method_48963().method_48802(player), 1000.0F);
            int count = 0;
            for (class_1297 entity : world.method_8335(null, new class_238(-8, -8, -8, 8, 8, 8))) {
                if (entity instanceof class_1542 item) {
                    assertTrue(item.method_6983().method_31574(ModItems.DRAGONFLY_WING));
                    count += item.method_6983().method_7947();
                    item.method_31472();
                }
            }
            wings.add(count);
        }
        return wings;
    }

    @Test
    void baneOneKillsDropTheBasicTable() {
        List<Integer> wings = wingsPerKill(1, 30);

        assertTrue(wings.contains(1), "no kill of 30 dropped bonus loot");
        assertTrue(wings.stream().allMatch(n -> n == 0 || n == 1), wings.toString());
    }

    @Test
    void killsWithoutBaneDropNothing() {
        assertTrue(wingsPerKill(0, 10).stream().allMatch(n -> n == 0));
    }

    @Test
    void twoPremiumDropsStartACooldownThatFurtherKillsExtend() {
        List<Integer> drops = wingsPerKill(4, 40).stream().filter(n -> n > 0).toList();

        assertEquals(List.of(3, 3), drops.subList(0, 2));
        assertTrue(drops.size() > 2 && drops.subList(2, drops.size()).stream().allMatch(n -> n == 1), drops.toString());
    }
}
