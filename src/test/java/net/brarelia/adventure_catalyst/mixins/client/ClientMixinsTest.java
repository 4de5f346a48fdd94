/*
 * Exercises the client-side mixins on real game objects. It uses a camera set on the player, a
 * game renderer asked for its field of view, a player model posed after a first-person camera
 * update, the world creator's mode switch, and the client interaction manager asked to use an
 * item. Each test sets the player's state, such as effects, queued Encore data, riding or health,
 * then reads the one value the mixin changes.
 */
package net.brarelia.adventure_catalyst.mixins.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.client.world.WorldCreatorSubterraneanAccess;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_636;
import net.minecraft.class_757;
import net.minecraft.class_8100;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

/** Client mixins: the camera inside ooze, the Encore FOV pulse, the Subterranean world choice, item use while riding or bandaging. */
class ClientMixinsTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    @Test
    void aCameraInsideOozeSeesItAsPowderSnow() {
        class_4184 camera = new class_4184();
        camera.method_19321(world, player, false, false, 0.0F);
        // The empty world gives the first submersion value.
        assertEquals(class_5636.field_27888, camera.method_19334());

        // The block one above the origin becomes ooze. The camera is not updated again, so the
        // second query reads whatever block is now at its position.
        world.method_8501(class_2338.field_10980.method_10084(), ModBlocks.OOZE_BLOCK.method_9564());
        assertEquals(class_5636.field_27887, camera.method_19334());
    }

    @Test
    void encoreWarningsNarrowTheFovUntilTheReturn() {
        IEntityDataSaver saver = (IEntityDataSaver) player;
        // The player gets a queued Encore position with 47 ticks left before the return.
        QueuedEffectData.setEncorePos(saver, new class_2338(10, 70, -4), class_1937.field_25179, 0.0F, 0.0F);
        QueuedEffectData.setEncoreRemainingTicks(saver, 47);
        class_4184 camera = new class_4184();
        camera.method_19321(world, player, false, false, 1.0F);
        // The renderer is built with no client. The FOV call below must work without one.
        class_757 renderer = new class_757(null);

        player.method_5773();
        // After one player tick the warnings narrow the FOV below 70.0, the value read once no
        // effect applies.
        assertTrue(renderer.method_3196(camera, 1.0F, false) < 70.0);

        // Another 47 ticks use up the remaining count, and the FOV is back to 70.0.
        for (int i = 0; i < 47; i++) player.method_5773();
        assertEquals(70.0, renderer.method_3196(camera, 1.0F, false));
    }

    @Test
    void slidingWidensTheFovWithoutEncore() {
        player.method_6092(new class_1293(ModEffects.SLIDING, 20));
        // The sliding effect and a velocity of 1.6 along x together are needed to widen the FOV.
        player.method_18800(1.6, 0.0, 0.0);
        class_4184 camera = new class_4184();
        camera.method_19321(world, player, false, false, 1.0F);

        assertTrue(new class_757(class_310.method_1551()).method_3196(camera, 1.0F, true) > 70.0);
    }

    @Test
    void theFirstPersonResetPutsThePantsOnTheLegs() {
        Map<String, class_630> parts = Stream.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg", "cloak",
                "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket").collect(Collectors.toMap(n -> n, n -> new class_630(List.of(), Map.of())));
        class_591<class_3222> model = new class_591<>(new class_630(List.of(), parts), false);
        ((PlayerModPoseAccessor) player).ac$setGelCharging(true);
        new class_4184().method_19321(world, player, false, false, 0.0F);

        model.method_17087(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // After the pose, the two pants parts sit at x pivots of -1.9 and 1.9.
        assertEquals(-1.9F, model.field_3479.field_3657);
        assertEquals(1.9F, model.field_3482.field_3657);
    }

    @Test
    void theSubterraneanChoiceOnlyLastsInSurvival() {
        class_8100 creator = new class_8100();
        WorldCreatorSubterraneanAccess choice = (WorldCreatorSubterraneanAccess) creator;
        // The Subterranean choice starts selected, so the first switch can show it is kept and the
        // second that it is cleared.
        choice.adventure_catalyst$setSubterraneanSelection(true);

        creator.method_48704(class_8100.class_4539.field_20624);
        assertTrue(choice.adventure_catalyst$isSubterraneanSelection());

        creator.method_48704(class_8100.class_4539.field_20626);
        assertFalse(choice.adventure_catalyst$isSubterraneanSelection());
    }

    @Test
    void aDragonflyRiderCannotUseItemsFromTheClient() {
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.DRAGONFLY_WING));
        player.method_5873(new DragonflyEntity(ModEntities.DRAGONFLY, world), true);

        // With the player riding a dragonfly, the client interaction manager, built with no
        // client, answers the use with the result asserted here. The held wing is never used.
        assertEquals(class_1269.field_5811, new class_636(null).method_2919(player, class_1268.field_5808));
    }

    @Test
    void theOffHandCannotTakeTheClickFromAHurtPlayersBandage() {
        player.method_6033(10.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANDAGE));
        // The main hand holds a bandage while health is 10, so the off-hand wing gets the same
        // refusal as the rider above.
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.DRAGONFLY_WING));

        assertEquals(class_1269.field_5811, new class_636(null).method_2919(player, class_1268.field_5810));
    }
}
