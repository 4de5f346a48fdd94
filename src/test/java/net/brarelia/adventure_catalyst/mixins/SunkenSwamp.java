/*
 * Builds a server overworld in which every biome query returns a holder keyed to
 * `ModBiomes.SUNKEN_SWAMP`. It runs `TestGame.start` first, then overrides the world's
 * per-position biome lookup to return one shared holder.
 */
package net.brarelia.adventure_catalyst.mixins;

import java.util.Optional;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/** A server overworld that is Sunken Swamp everywhere (the world stand-in answers plains). */
public final class SunkenSwamp {
    private SunkenSwamp() {
    }

    public static class_3218 world() {
        TestGame.start();
        // The holder has only its key; its value is null. Code that reads this biome has to go by
        // the key.
        class_6880<class_1959> swamp = new class_6880<>() {
            public class_1959 comp_349() {
                return null;
            }

            public Optional<class_5321<class_1959>> method_40230() {
                return Optional.of(ModBiomes.SUNKEN_SWAMP);
            }
        };
        // An anonymous subclass overrides the biome lookup, so every position, whatever its
        // coordinates, answers with the same holder.
        return new class_3218(new MinecraftServer(), class_1937.field_25179) {
            @Override
            public class_6880<class_1959> method_23753(class_2338 pos) {
                return swamp;
            }
        };
    }
}
