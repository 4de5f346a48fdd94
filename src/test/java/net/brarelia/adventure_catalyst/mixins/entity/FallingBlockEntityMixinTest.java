/*
 * Checks how a falling globule lands and how a falling block lands on ooze. Each test builds its
 * scene in the world from TestGame and spawns a falling block with class_1540.method_40005. It
 * then calls method_5773 until method_31481 reports true or 100 calls pass, and reads the block
 * state, the recorded sounds or the player's effects.
 */
package net.brarelia.adventure_catalyst.mixins.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.minecraft.class_1540;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/** A falling globule landing where it cannot hang: ooze residue instead of an item, STICKY on whoever it hits; falling blocks splash into ooze. */
class FallingBlockEntityMixinTest {
    private final class_3218 world = TestGame.world();
    private final class_2338 landing = new class_2338(0, 5, 0);

    private void dropGlobule() {
        // The block put under the landing cell gives the globule a floor, so a globule spawned
        // three cells higher, at y=8, comes to rest at y=5.
        world.method_8501(landing.method_10074(), class_2246.field_10340.method_9564());
        class_1540 globule = class_1540.method_40005(world, landing.method_10086(3), ModBlocks.GLOBULE.method_9564());
        // The 100-call cap ends the loop even if the entity is never removed, so a failing case
        // ends in an assertion instead of looping forever.
        for (int i = 0; i < 100 && !globule.method_31481(); i++) globule.method_5773();
    }

    @Test
    void landingGlobuleLeavesOozeResidue() {
        dropGlobule();

        assertTrue(world.method_8320(landing).method_27852(ModBlocks.OOZE_RESIDUE));
        assertTrue(world.sentSounds().stream().anyMatch(s -> s.sound() == class_3417.field_21070));
    }

    @Test
    void landingGlobuleMakesTheEntityItHitsSticky() {
        class_3222 player = TestGame.player(world);
        // The centre of the landing cell puts the player in the globule's path.
        player.method_5814(0.5, 5.0, 0.5);

        dropGlobule();

        assertTrue(player.method_6059(ModEffects.STICKY));
    }

    @Test
    void gravelFallingThreeBlocksIntoOozeSplashesWithTheMiddleSound() {
        world.method_8501(new class_2338(0, 64, 0), ModBlocks.OOZE_BLOCK.method_9564());
        class_1540 gravel = class_1540.method_40005(world, new class_2338(0, 72, 0), class_2246.field_10255.method_9564());

        for (int i = 0; i < 100 && !gravel.method_31481(); i++) gravel.method_5773();

        // Volume and pitch are compared with == against float literals, so the sound must be
        // played with exactly 0.9F and 1.2F.
        assertTrue(world.sentSounds().stream().anyMatch(s -> s.sound() == class_3417.field_21075 && s.volume() == 0.9F && s.pitch() == 1.2F));
    }
}
