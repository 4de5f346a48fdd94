/*
 * Drives the client step by step and inspects what its sound manager is playing. Each call to tick
 * fires the end-of-client-tick event, then ticks the sound manager and returns its playing list.
 * One case follows a dragonfly's flight loop. The rest follow drill loops: they track the drill's
 * power and the block in front of it, survive a pause, and are capped at two, with nearer drills
 * kept. Every test joins a client through ClientTestSupport and works in its world.
 */
package net.brarelia.adventure_catalyst.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.DrillBit;
import net.brarelia.adventure_catalyst.block.custom.DrillBlock;
import net.brarelia.adventure_catalyst.client.sound.DragonflyBuzzSoundInstance;
import net.brarelia.adventure_catalyst.client.sound.DrillLoopSoundInstance;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

/** The loops the client starts and stops, as the sound manager plays them tick by tick. */
class SoundControllersTest {
    /**
     * The event fires before the manager ticks, so a sound started by the event handlers can
     * already show in the list this call returns, as the dragonfly case expects after a single
     * call.
     */
    private static List<class_1113> tick(class_310 client) {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        client.method_1483().tick();
        return client.method_1483().playing();
    }

    @Test
    void dragonflyBuzzesInFlightAndStopsWhenSilenced() {
        class_310 client = ClientTestSupport.join();
        DragonflyEntity dragonfly = ModEntities.DRAGONFLY.method_5883(client.field_1687);
        dragonfly.method_5814(3.0, 3.0, 3.0);
        client.field_1687.method_8649(dragonfly);

        // One step is enough for the buzz to play, and it is the only sound.
        List<class_1113> playing = tick(client);
        assertEquals(1, playing.size());
        assertTrue(playing.get(0) instanceof DragonflyBuzzSoundInstance);
        // Compared by the sound event's id, so any instance playing DRAGONFLY_FLIGHT_LOOP passes.
        assertEquals(ModSounds.DRAGONFLY_FLIGHT_LOOP.method_14833(), playing.get(0).method_4775());

        // After method_5803(true), the next step must leave nothing playing.
        dragonfly.method_5803(true);
        assertEquals(List.of(), tick(client));
    }

    /** Places a powered drill with an iron bit facing stone (north, its default facing), as the server's block updates arrive. */
    private static class_2680 placeDrill(class_638 world, class_2338 pos) {
        // Starts from the block's default state and changes only POWERED and BIT, so the facing
        // stays the default the doc names.
        class_2680 drill = ModBlocks.DRILL_BLOCK.method_9564().method_11657(DrillBlock.POWERED, true).method_11657(DrillBlock.BIT, DrillBit.IRON);
        // The stone goes in before the drill, so when the drill arrives there is already a block
        // in front of it.
        world.method_41928(pos.method_10095(), class_2246.field_10340.method_9564(), 3);
        world.method_41928(pos, drill, 3);
        return drill;
    }

    @Test
    void poweredDrillLoopFollowsTheBlockInFront() {
        class_310 client = ClientTestSupport.join();
        class_638 world = client.field_1687;
        class_2338 drill = new class_2338(2, 64, 2);
        class_2680 powered = placeDrill(world, drill);
        class_1144 sounds = client.method_1483();
        // No tick has run since placing, so the block updates alone have started the loop, and it
        // is active because stone is in front.
        assertTrue(((DrillLoopSoundInstance) sounds.playing().get(0)).isActiveLoop(), "drilling the stone");

        // Replacing the stone keeps the loop but idles it: after the step one sound still plays,
        // now inactive.
        world.method_41928(drill.method_10095(), class_2246.field_10124.method_9564(), 3);
        List<class_1113> playing = tick(client);
        assertEquals(1, playing.size());
        assertFalse(((DrillLoopSoundInstance) playing.get(0)).isActiveLoop(), "idle before air");

        // Turning POWERED off on the same state ends the loop, and nothing plays after the step.
        world.method_41928(drill, powered.method_11657(DrillBlock.POWERED, false), 3);
        assertEquals(List.of(), tick(client));
    }

    @Test
    void aDrillLoopPlaysOnAfterThePause() {
        class_310 client = ClientTestSupport.join();
        tick(client);
        placeDrill(client.field_1687, new class_2338(2, 64, 2));

        // One step runs while paused and one after resuming. The drill's loop must be the single
        // sound playing after that, so the pause does not lose it.
        client.setPaused(true);
        tick(client);
        client.setPaused(false);
        assertEquals(1, tick(client).size());
    }

    @Test
    void atMostTwoDrillsLoopAndACloserOneOnlyReplacesAFarOne() {
        class_310 client = ClientTestSupport.join();
        tick(client);
        class_2338 far = new class_2338(10, 0, 0);
        class_2338 near = new class_2338(0, 0, 3);
        class_2338 nearToo = new class_2338(-3, 0, 0);
        // Drills are placed far first, then near, nearToo, and last one at (3, 0, −5). Measured
        // from the origin these sit 10, 3, 3 and about 5.8 blocks away.
        for (class_2338 pos : List.of(far, near, nearToo, new class_2338(3, 0, -5))) placeDrill(client.field_1687, pos);

        // Only near and nearToo remain, in that order. The far drill gave way to closer ones,
        // while the fourth, though closer than far, found both places held by nearer drills.
        assertEquals(List.of(near, nearToo), tick(client).stream().map(s -> ((DrillLoopSoundInstance) s).getPos()).toList());
    }
}
