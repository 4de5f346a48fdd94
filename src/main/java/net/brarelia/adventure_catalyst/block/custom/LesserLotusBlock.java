/*
 * Defines a short flower block, built on class_2356, whose outline follows a per-position offset
 * and which adds sound and occasional class_7102 spawns in the SUNKEN_SWAMP biome. method_9514
 * checks the biome first. On about a third of its calls it then plays a chittering sound and
 * queues two delayed method_39279 calls for this block. method_9588 plays the same sound with no
 * other checks. Spawning runs through a chain of early returns: a coin flip, a nearby-entity
 * check, a local cap, and a wider cap on those whose method_16914 is false. A new entity is added
 * only when every check passes.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1922;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2356;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7102;
import net.minecraft.class_7106;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class LesserLotusBlock extends class_2356 {
    /**
     * A box of 8 by 4 by 8 sixteenths, centred horizontally and resting on the block's floor.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 4.0, 12.0);

    // Radius used both for the nearby-player check and for counting frogs around
    // the flower.
    private static final int FLOWER_LOCAL_FROG_RADIUS = 24;
    // Maximum number of living frogs around the flower before spawning stops.
    private static final int FLOWER_LOCAL_FROG_CAP = 3;
    // Wider radius in which unnamed frogs are counted against their own cap.
    private static final int SUNKEN_SWAMP_FROG_RADIUS = 96;
    /**
     * Spawning stops at 12 or more live class_7102 in the 96-radius box whose method_16914 is
     * false, independent of FLOWER_LOCAL_FROG_CAP.
     */
    private static final int SUNKEN_SWAMP_UNNAMED_FROG_CAP = 12;
    private static final int SUNKEN_SWAMP_TOTAL_MOB_CAP = 70;

    public LesserLotusBlock(class_1291 suspiciousStewEffect, int effectDuration, class_4970.class_2251 settings) {
        super(suspiciousStewEffect, effectDuration, settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The shape is shifted by the offset that method_26226 reports for this position, so the
        // outline moves with it.
        class_243 vec3d = state.method_26226(world, pos);
        return SHAPE.method_1096(vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);
    }

    /**
     * The sound is placed at the block position plus a random step of -2 to 2 on each axis. Volume
     * and pitch are each 0.8 plus up to 0.5, so both range from 0.8 to 1.3.
     */
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.field_9236) {
            world.method_43128(null, pos.method_10263() + world.method_8409().method_39332(-2, 2),
                    pos.method_10264() + world.method_8409().method_39332(-2, 2),
                    pos.method_10260() + world.method_8409().method_39332(-2, 2),
                    ModSounds.LESSER_LOTUS_AMBIENCE_CHITTERING, class_3419.field_15245, 0.8F
                            + world.method_8409().method_43057() * 0.5f,
                    0.8F + world.method_8409().method_43057() * 0.5f);
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Only blooms in the Sunken Swamp schedule ambient chirps and spawn frogs.
        class_6880<class_1959> biome = world.method_23753(pos);
        // Outside SUNKEN_SWAMP the method ends here, with no sound and no spawn.
        if (!biome.method_40225(ModBiomes.SUNKEN_SWAMP))
            return;

        // Only a float above 0.66 passes, so roughly one call in three plays the sound and queues
        // further calls.
        if (world.field_9229.method_43057() > 0.66F) {
            if (!world.field_9236) {
                world.method_43128(null, pos.method_10263() + world.method_8409().method_39332(-2, 2),
                        pos.method_10264() + world.method_8409().method_39332(-2, 2),
                        pos.method_10260() + world.method_8409().method_39332(-2, 2),
                        ModSounds.LESSER_LOTUS_AMBIENCE_CHITTERING, class_3419.field_15245, 0.8F
                                + world.method_8409().method_43057() * 0.5f,
                        0.8F + world.method_8409().method_43057() * 0.5f);
            }
            // Two separate calls are queued, one after 2000–4000 and one after 5000–8000, so each
            // pass can multiply later calls.
            world.method_39279(pos, this, world.method_8409().method_39332(2000, 4000));
            world.method_39279(pos, this, world.method_8409().method_39332(5000, 8000));
        }

        // 50% chance to attempt a frog spawn
        if (random.method_43057() > 0.50F)
            return;

        // Skip spawning while a player is nearby.
        double px = pos.method_10263() + 0.5;
        // The search point is the centre of the block, searched within FLOWER_LOCAL_FROG_RADIUS.
        double py = pos.method_10264() + 0.5;
        double pz = pos.method_10260() + 0.5;
        if (world.method_18459(px, py, pz, FLOWER_LOCAL_FROG_RADIUS, true) != null)
            return;

        // If the local bloom already has enough frogs, skip spawning
        class_238 box = new class_238(pos).method_1014(FLOWER_LOCAL_FROG_RADIUS);
        // The box is pos's unit cube grown by 24 on every side, 49 blocks across, and only live
        // (method_5805) class_7102 are counted. With 2 found the check passes; with 3 it returns.
        java.util.List<class_7102> frogs = world.method_8390(class_7102.class, box, class_1297::method_5805);
        if (frogs.size() >= FLOWER_LOCAL_FROG_CAP)
            return;

        // Wider check that counts only unnamed frogs.
        class_238 biomeCapBox = new class_238(pos).method_1014(SUNKEN_SWAMP_FROG_RADIUS);
        // Growing the cube by 96 gives a box 193 blocks across.
        java.util.List<class_7102> unmanagedFrogs = world.method_8390(
                class_7102.class, biomeCapBox, frog -> frog.method_5805() && !frog.method_16914());
        if (unmanagedFrogs.size() >= SUNKEN_SWAMP_UNNAMED_FROG_CAP)
            return;

        // method_5883 may return null, and then nothing is spawned.
        class_7102 frog = class_1299.field_37419.method_5883(world);
        if (frog != null) {
            // Spawn the frog on top of the flower with a random yaw.
            double x = pos.method_10263() + 0.5;
            // y is one above pos, so the entity starts on top of the flower's block space instead
            // of inside it.
            double y = pos.method_10264() + 1.0;
            double z = pos.method_10260() + 0.5;
            frog.method_5808(x, y, z, world.field_9229.method_43057() * 360.0F, 0.0F);
            // The entity is configured before method_8649 adds it, so it enters the world already
            // set.
            frog.method_41353(class_7106.field_37464);
            world.method_8649(frog);
        }
    }
}
