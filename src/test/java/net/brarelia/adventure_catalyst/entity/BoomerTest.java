/*
 * Spawns boomers and baby boomers near a player set as their target, ticks until they are removed,
 * then checks what each burst left behind: ooze residue, baby boomers or player damage. Other
 * cases shear a disc baby for its music disc and advancement, turn a game rule off so no residue
 * is left, and keep a sheared baby from exploding.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.floor;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.granted;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.player;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;
import net.brarelia.adventure_catalyst.entity.variant.BabyBoomerVariant;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_1928;
import org.junit.jupiter.api.Test;

class BoomerTest {
    @Test
    void boomerNearItsTargetBurstsIntoResidueAndBabies() {
        class_3218 world = TestGame.world();
        floor(world);
        // The ooze block sits at (2, 63, 2), one level below the boomer's feet, where the babies
        // are later looked for.
        world.method_8501(new class_2338(2, 63, 2), ModBlocks.OOZE_BLOCK.method_9564());
        BoomerEntity boomer = spawn(world, new BoomerEntity(ModEntities.BOOMER, world), 0.5, 64, 0.5);
        class_3222 player = player(world, 2.5, 64, 0.5);
        // The player, 2 blocks away along x, is made the boomer's target through method_5980.
        boomer.method_5980(player);

        assertTrue(tickUntil(world, 200, boomer::method_31481), "the boomer never went off");

        // Residue appears at (0, 64, 0), the block the boomer spawned in.
        assertTrue(world.method_8320(new class_2338(0, 64, 0)).method_27852(ModBlocks.OOZE_RESIDUE));
        // The box from (2, 63, 2) to (3, 65, 3) covers the ooze block and the two spaces above it,
        // so the babies turn up at the ooze, not at the burst.
        assertTrue(world.method_8335(null, new class_238(2, 63, 2, 3, 65, 3)).stream().anyMatch(e -> e instanceof BabyBoomerEntity));
    }

    @Test
    void babyBoomerFacingItsTargetExplodes() {
        class_3218 world = TestGame.world();
        floor(world);
        BabyBoomerEntity baby = spawn(world, new BabyBoomerEntity(ModEntities.BABY_BOOMER, world), 0.5, 64, 0.5);
        // method_36456 is given −90, and the player is placed along +x at 3.0; this is the
        // arrangement the test treats as facing.
        baby.method_36456(-90);
        class_3222 player = player(world, 3.0, 64, 0.5);
        baby.method_5980(player);

        assertTrue(tickUntil(world, 100, baby::method_31481), "the baby boomer never went off");

        // Health below its maximum shows the burst reached the player.
        assertTrue(player.method_6032() < player.method_6063());
    }

    @Test
    void shearingADiscBabyBoomerDropsThePancakeDisc() {
        class_3218 world = TestGame.world();
        BabyBoomerEntity baby = spawn(world, new BabyBoomerEntity(ModEntities.BABY_BOOMER, world), 0.5, 64, 0.5);
        baby.setDisc(BabyBoomerVariant.DISC);
        class_3222 player = player(world, 1.5, 64, 0.5);
        // The item goes in the main hand, the same hand the interaction uses.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8868));

        baby.method_5688(player, class_1268.field_5808);

        assertTrue(baby.getSheared());
        // The shearing grants the "shear" criterion of adventure/the_pacifier.
        assertTrue(granted(player, "adventure/the_pacifier", "shear"));
        // The disc drops as an item entity within 2 blocks of the baby.
        assertTrue(world.method_8335(null, baby.method_5829().method_1014(2)).stream()
                .anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(ModItems.PANCAKE_MUSIC_DISC)));
    }

    @Test
    void boomerLeavesNoResidueWithoutMobGriefing() {
        class_3218 world = TestGame.world();
        // Game rule field_19388 is set to false for this world, with its server passed along. The
        // same burst must then leave (0, 64, 0) empty.
        world.method_8450().method_20746(class_1928.field_19388).method_20758(false, world.method_8503());
        floor(world);
        BoomerEntity boomer = spawn(world, new BoomerEntity(ModEntities.BOOMER, world), 0.5, 64, 0.5);
        boomer.method_5980(player(world, 2.5, 64, 0.5));

        assertTrue(tickUntil(world, 200, boomer::method_31481), "the boomer never went off");

        assertTrue(world.method_8320(new class_2338(0, 64, 0)).method_26215());
    }

    @Test
    void shearedBabyBoomerNeverExplodes() {
        class_3218 world = TestGame.world();
        floor(world);
        BabyBoomerEntity baby = spawn(world, new BabyBoomerEntity(ModEntities.BABY_BOOMER, world), 0.5, 64, 0.5);
        baby.method_36456(-90);
        baby.setSheared(true);
        class_3222 player = player(world, 3.0, 64, 0.5);
        baby.method_5980(player);

        // With the same facing and target that made an unsheared baby go off, getExploding stays
        // false for all 40 steps.
        assertFalse(tickUntil(world, 40, baby::getExploding));
    }
}
