/*
 * Fires Fabric's UseItemCallback.EVENT directly and checks which hands the mod's handler refuses
 * while the player holds a bandage, has SLIDING, or rides a dragonfly.
 */
package net.brarelia.adventure_catalyst.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class UseItemHandlerTest {
    private static class_1269 use(class_3222 player, class_1268 hand) {
        // Only the result type from method_5467 is compared, never the held stack.
        return UseItemCallback.EVENT.invoker().interact(player, player.method_37908(), hand).method_5467();
    }

    @Test
    void offHandIsRefusedWhileAHurtPlayerHoldsABandage() {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANDAGE));

        // At full health the off hand passes with field_5811; after health drops to 10 it gets
        // field_5814, while the main hand holding the bandage still gets field_5811.
        assertEquals(class_1269.field_5811, use(player, class_1268.field_5810));
        player.method_6033(10.0F);
        assertEquals(class_1269.field_5814, use(player, class_1268.field_5810));
        assertEquals(class_1269.field_5811, use(player, class_1268.field_5808));
    }

    @Test
    void offHandIsRefusedWhileSliding() {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_6092(new class_1293(ModEffects.SLIDING, 100, 0));

        // With SLIDING only the off hand gets field_5814, and the main hand still passes.
        assertEquals(class_1269.field_5814, use(player, class_1268.field_5810));
        assertEquals(class_1269.field_5811, use(player, class_1268.field_5808));
    }

    @Test
    void bothHandsAreRefusedWhileRidingADragonfly() {
        class_3222 player = TestGame.player(TestGame.world());
        DragonflyEntity dragonfly = new DragonflyEntity(ModEntities.DRAGONFLY, player.method_37908());
        player.method_37908().method_8649(dragonfly);

        // The dragonfly is added to the world before method_5873 is called, so the player mounts
        // an entity that is already in the world.
        player.method_5873(dragonfly, true);

        assertEquals(class_1269.field_5814, use(player, class_1268.field_5808));
        assertEquals(class_1269.field_5814, use(player, class_1268.field_5810));
    }
}
