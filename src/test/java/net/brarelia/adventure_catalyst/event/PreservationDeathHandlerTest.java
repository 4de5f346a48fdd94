/*
 * Kills a player who holds 30 experience points under the PRESERVATION effect and checks where
 * that experience ends up. It goes into an EXPERIENCE_AMBER_BEAD block at the feet, into one at
 * the top of a lava column, or out as orbs when the support under the feet is gone.
 * preservingPlayer builds the shared setup, and every test kills with a single 1000-damage hit.
 */
package net.brarelia.adventure_catalyst.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.ExperienceAmberBeadBlock;
import net.brarelia.adventure_catalyst.block.entity.ExperienceAmberBeadBlockEntity;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8111;
import org.junit.jupiter.api.Test;

class PreservationDeathHandlerTest {
    /** A level 3 player with 30 experience points under Preservation, standing on stone at 0 64 0. */
    private static class_3222 preservingPlayer(class_3218 world) {
        // Support block under the feet; the orb test replaces this exact cell.
        world.method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
        class_3222 player = TestGame.player(world);
        player.method_5814(0.5, 64.0, 0.5);
        player.field_7520 = 3;
        player.field_7495 = 30;
        // 600 ticks of the effect; the death follows with no tick in between, so the effect is
        // still active when it happens.
        player.method_6092(new class_1293(ModEffects.PRESERVATION, 600));
        return player;
    }

    @Test
    void deathLeavesABeadHoldingThePreservedExperience() {
        class_3218 world = TestGame.world();
        class_3222 player = preservingPlayer(world);

        player.method_5643(world.method_48963().method_48830(), 1000.0F);

        class_2338 feet = new class_2338(0, 64, 0);
        assertEquals(ModBlocks.EXPERIENCE_AMBER_BEAD, world.method_8320(feet).method_26204());
        assertEquals(30, ((ExperienceAmberBeadBlockEntity) world.method_8321(feet)).getStoredXp());
        class_2487 data = ((IEntityDataSaver) player).ac$getPersistentData();
        // The pending-experience key must be gone once the bead holds the experience.
        assertFalse(data.method_10545(PreservationDeathHandler.PRESERVATION_PENDING_XP_KEY));
    }

    @Test
    void lavaDeathPutsTheBeadAtTheTopOfTheLava() {
        class_3218 world = TestGame.world();
        class_3222 player = preservingPlayer(world);
        // Lava fills y 64 to 66 in the player's column, so the feet cell holds lava and the top
        // lava cell is at 66.
        for (int y = 64; y <= 66; y++) world.method_8501(new class_2338(0, y, 0), class_2246.field_10164.method_9564());

        // A damage source built from class_8111.field_42338, with no source or attacker entity.
        player.method_5643(new class_1282(class_8111.field_42338, null, null), 1000.0F);

        class_2338 top = new class_2338(0, 66, 0);
        assertEquals(ModBlocks.EXPERIENCE_AMBER_BEAD, world.method_8320(top).method_26204());
        // The bead records its medium as LAVA in its MEDIUM property.
        assertEquals(ExperienceAmberBeadBlock.BeadMedium.LAVA, world.method_8320(top).method_11654(ExperienceAmberBeadBlock.MEDIUM));
        assertEquals(30, ((ExperienceAmberBeadBlockEntity) world.method_8321(top)).getStoredXp());
    }

    @Test
    void withNowhereToPlaceABeadTheExperienceDropsAsOrbs() {
        class_3218 world = TestGame.world();
        class_3222 player = preservingPlayer(world);
        // field_10124 replaces the support block, so no block is left under the feet.
        world.method_8501(new class_2338(0, 63, 0), class_2246.field_10124.method_9564());

        player.method_5643(world.method_48963().method_48830(), 1000.0F);

        int xp = 0;
        // Orb values are summed over all orbs in the player's box grown by 1, because the 30
        // points may be split across several orbs.
        for (class_1297 entity : world.method_8335(null, player.method_5829().method_1014(1.0))) {
            if (entity instanceof class_1303 orb) xp += orb.method_5919();
        }
        assertEquals(30, xp);
    }
}
