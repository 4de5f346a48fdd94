/*
 * Fires every registered HudRenderCallback into a recording draw context on a 320 by 240 scaled
 * screen and compares the recorded draws, written as short strings, with expected lists. Each test
 * first sets up the joined client player with gauntlet charge while crouching, a cooldown, a ride
 * on a dragonfly with half stamina, or eyes inside ooze.
 */
package net.brarelia.adventure_catalyst.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.entity.variant.DragonflyVariant;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.GelfistJumpUser;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

/** The HUD as the game draws it each frame: the callbacks the client start registered, on a 320x240 screen. */
class HudOverlaysTest {
    private static List<String> drawHud() {
        class_310.method_1551().method_22683().setScaledSize(320, 240);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0F);
        // Each draw is reduced to its texture path without the gui prefix, position, v offset,
        // size and alpha, so a single list comparison checks the order and layout of every draw.
        return context.draws().stream().map(d -> d.texture().method_12832().replace("textures/gui/", "")
                + " " + d.x() + "," + d.y() + " v" + (int) d.v() + " " + d.width() + "x" + d.height() + " a" + d.alpha()).toList();
    }

    @Test
    void gelfistMeterShowsTheChargeWhileCrouching() {
        class_310 client = ClientTestSupport.join();
        client.field_1724.method_5673(class_1304.field_6174, new class_1799(ModItems.GELFIST_GAUNTLET));
        client.field_1724.method_5660(true);
        ((GelfistJumpUser) client.field_1724).ac$clientUpdateGelfistState(10, 0, 0, 0);

        // With 10 charge the fill is 8 rows tall and begins 9 rows into the 17-row base: y 112 + 9
        // = 121 and v 9, in the same column at x 167.
        assertEquals(List.of("jump_meter_base.png 167,112 v0 7x17 a0.5", "jump_meter_fill.png 167,121 v9 7x8 a0.8"), drawHud());
    }

    @Test
    void gelfistCooldownShowsWithoutCrouching() {
        class_310 client = ClientTestSupport.join();
        client.field_1724.method_5673(class_1304.field_6174, new class_1799(ModItems.GELFIST_GAUNTLET));
        ((GelfistJumpUser) client.field_1724).ac$clientUpdateGelfistState(0, 30, 60, 0);

        // Cooldown 30 of 60 fills 8 of the 17 rows from y 121, the same span as the charge test,
        // drawn over the empty cooldown sprite even though the player is not crouching.
        assertEquals(List.of("jump_meter_base.png 167,112 v0 7x17 a0.5", "jump_meter_cooldown_empty.png 167,112 v0 7x17 a0.5",
                "jump_meter_cooldown_filled.png 167,121 v9 7x8 a0.9"), drawHud());
    }

    @Test
    void dragonflyStaminaBarShowsWhileRiding() {
        class_310 client = ClientTestSupport.join();
        DragonflyEntity dragonfly = ModEntities.DRAGONFLY.method_5883(client.field_1687);
        dragonfly.method_47826(DragonflyVariant.RED);
        dragonfly.setStamina(0.5F);
        client.field_1724.method_5873(dragonfly, true);

        // Stamina 0.5 halves the 182-wide bar to 91. bars.png is drawn as a full background and
        // then the fill, at v 30 and 35, and bars_overlay.png repeats the pair at v 20 and 25.
        assertEquals(List.of("bars.png 69,211 v30 182x5 a1.0", "bars.png 69,211 v35 91x5 a1.0",
                "bars_overlay.png 69,211 v20 182x5 a1.0", "bars_overlay.png 69,211 v25 91x5 a1.0"), drawHud());
    }

    @Test
    void theOozeOverlayIsFullWhileTheEyesAreInOoze() {
        class_310 client = ClientTestSupport.join();
        // Ooze is set in the block holding the player's eye position, and the in-game HUD's
        // overlay method is called directly rather than through the callbacks; its first draw must
        // be at full alpha.
        client.field_1687.method_8501(class_2338.method_49638(client.field_1724.method_33571()), ModBlocks.OOZE_BLOCK.method_9564());
        class_332 context = new class_332();
        client.field_1705.method_1753(context, 0.0F);

        assertEquals(1.0F, context.draws().get(0).alpha());
    }
}
