/*
 * Checks the mod's chunk placement modifiers by asking each one for positions at a block inside a
 * chosen chunk. The amber modifier must accept a fixed table of chunks near multiples of eighteen,
 * and the ooze modifier must give the opposite answer on every tested chunk. The every-other-chunk
 * modifier must keep only chunks whose two coordinates are multiples of its frequency.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.placed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_6797;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ChunkPlacementModifierTest {
    /**
     * True when the modifier yields at least one position for block (chunkX*16+5, 0, chunkZ*16+9);
     * for example, chunk -1,2 gives (-11, 0, 41). The context is null, and the random is seeded
     * with 0 so that runs repeat.
     */
    private static boolean passes(class_6797 modifier, int chunkX, int chunkZ) {
        class_2338 pos = new class_2338(chunkX * 16 + 5, 0, chunkZ * 16 + 9);
        return modifier.method_14452(null, class_5819.method_43049(0), pos).findAny().isPresent();
    }

    @Test
    void amberChunksLieNearMultiplesOfEighteenAndOozeChunksAreTheRest() {
        TestGame.start();
        class_6797 amber = new AmberChunkPlacementModifier();
        class_6797 ooze = new OozeChunkPlacementModifier();
        assertSame(class_7923.field_41148.method_10223(new class_2960("adventure_catalyst", "amber_chunk")), amber.method_39615());
        assertSame(class_7923.field_41148.method_10223(new class_2960("adventure_catalyst", "ooze_chunk")), ooze.method_39615());

        // The table puts the edge at a distance of 3 from a multiple of 18 on both axes. Chunks
        // -15 and 21 are 3 from -18 and 18 and pass, while 4, 9, 22 and -14 (which is 4 from -18)
        // fail.
        int[][] chunks = {{0, 0}, {3, -3}, {-15, 21}, {4, 0}, {0, 9}, {-14, 18}, {21, 22}};
        boolean[] amberExpected = {true, true, true, false, false, false, false};
        for (int i = 0; i < chunks.length; i++) {
            boolean amberPasses = passes(amber, chunks[i][0], chunks[i][1]);
            assertEquals(amberExpected[i], amberPasses, "amber at chunk " + chunks[i][0] + "," + chunks[i][1]);
            assertNotEquals(amberPasses, passes(ooze, chunks[i][0], chunks[i][1]), "ooze is the complement");
        }
    }

    @Test
    void everyOtherChunkKeepsChunksOnMultiplesOfItsFrequency() {
        EveryOtherChunkPlacementModifier modifier = new EveryOtherChunkPlacementModifier(2);
        // Chunk 2,-4 passes with both coordinates even, one of them negative, while 1,0 and 0,-3
        // each fail on a single odd axis.
        assertEquals(true, passes(modifier, 2, -4));
        assertEquals(false, passes(modifier, 1, 0));
        assertEquals(false, passes(modifier, 0, -3));
    }
}
