/*
 * Checks sun exposure in subterranean worlds. A single server tick of a player under open sky must
 * bring both the photosensitive effect and wither. A roof with one gap 30 blocks out must still
 * give a sunlit count, a positive severity, and a fog that ends sooner than it does at minimum
 * exposure.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import static net.brarelia.adventure_catalyst.world.WorldTestKit.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class SurfaceSunExposureTest {
    private static final class_2338 FEET = new class_2338(0, 40, 0);

    @Test
    void aPlayerTickUnderOpenSkyInASubterraneanWorldBringsPhotosensitivityAndWither() {
        class_3218 world = TestGame.world();
        SubterraneanWorldState.get(world).setSubterranean(true);
        class_3222 player = TestGame.player(world);
        player.method_5814(0.5, 40, 0.5);

        // One tick must be enough to apply both effects.
        player.method_5773();
        assertTrue(player.method_6059(ModEffects.PHOTOSENSITIVE));
        assertTrue(player.method_6059(class_1294.field_5920));
    }

    @Test
    void aDistantSunlitSampleWithTheSunlitRoofTopsMeetsTheRequiredWeight() {
        class_3218 world = TestGame.world();
        fill(world, -30, 71, -30, 30, 71, 30, class_2246.field_10340.method_9564());
        // The gap at the grid corner (30, 71, 30) lets the sun reach the stone placed two blocks
        // lower at (30, 69, 30).
        world.method_8652(new class_2338(30, 71, 30), class_2246.field_10124.method_9564(), 18);
        world.method_8652(new class_2338(30, 69, 30), class_2246.field_10340.method_9564(), 18);

        SurfaceSunExposure.SunExposureResult result = SurfaceSunExposure.compute(world, FEET);
        assertEquals(26, result.rawSunlitCount(), "the grid corner above the lower roof block and the 25 column tops under open sky");
        assertTrue(result.severity() > 0f);
        // A positive severity must pull the fog end closer than the value tuned for minimum
        // exposure.
        assertTrue(SurfaceSunExposure.paramsForSeverity(result.severity()).fogEndBlocks() < SunExposureTuning.FOG_AT_MIN_EXPOSURE.fogEndBlocks());
    }
}
