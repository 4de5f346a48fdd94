/*
 * Starts and stops one buzz sound instance for each dragonfly within 64 blocks of the player,
 * keyed by entity id in ACTIVE. Each tick first drops the entries whose instance reports
 * method_4793, then decides for every nearby dragonfly whether it should buzz, creating an
 * instance only when none is tracked and stopping the tracked one when it should not.
 */
package net.brarelia.adventure_catalyst.client.sound;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.sound.ModSounds;

@Environment(EnvType.CLIENT)
public final class DragonflyBuzzController {
    /**
     * Entity id to its running instance; the id key keeps this at one instance per dragonfly.
     */
    private static final Int2ObjectOpenHashMap<DragonflyBuzzSoundInstance> ACTIVE = new Int2ObjectOpenHashMap<>();

    private DragonflyBuzzController() {}

    public static void tick(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) return;

        // Pruning finished instances lets a later tick in this loop start a fresh one for the same
        // id.
        ACTIVE.int2ObjectEntrySet().removeIf(e -> e.getValue().method_4793());

        double r = 64.0D;
        // The player's box is grown by r on every side, so the search reaches 64 blocks along each
        // axis.
        class_238 box = client.field_1724.method_5829().method_1014(r);
        for (class_1297 e : client.field_1687.method_8333(client.field_1724, box, ent -> ent instanceof DragonflyEntity)) {
            DragonflyEntity dragonfly = (DragonflyEntity) e;
            boolean shouldBuzz = !dragonfly.method_5701() && !dragonfly.method_5869();
            // Near the ground, speed alone decides and overrides both earlier checks: at 0.1 there
            // is no buzz, at 0.2 there is.
            if (dragonfly.isNearGround()) {
                shouldBuzz = dragonfly.getInterpolatedVelocity() > 0.15;
            }
            int id = dragonfly.method_5628();
            DragonflyBuzzSoundInstance existing = ACTIVE.get(id);
            if (shouldBuzz) {
                if (existing == null) {
                    DragonflyBuzzSoundInstance inst = new DragonflyBuzzSoundInstance(dragonfly, ModSounds.DRAGONFLY_FLIGHT_LOOP);
                    ACTIVE.put(id, inst);
                    client.method_1483().method_4873(inst);
                }
            } else if (existing != null) {
                existing.stopNow();
                ACTIVE.remove(id);
            }
        }
    }
}
