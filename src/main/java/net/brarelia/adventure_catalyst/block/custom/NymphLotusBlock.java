/*
 * Defines a small block that must have either a top face that supports it or water in the block
 * directly below. It becomes air when the block below changes and no longer supports it. It has a
 * low outline box and scatters ambient particles in a wide area around and below itself on random
 * display ticks.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.particle.ModParticles;

public class NymphLotusBlock extends class_2248 {
    /**
     * Outline box measured in sixteenths of a block: 10 wide, centred in the cell, and 5 high.
     */
    private static final class_265 SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 5.0, 13.0);
    private static final int NUM_PARTICLES = 14;
    private static final int PARTICLE_RADIUS = 10;

    public NymphLotusBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Support comes from the block below, either through its upward face or through its water
        // fluid. A further world check on the lotus's own position must also fail.
        return (class_2248.method_20044(world, pos.method_10074(), class_2350.field_11036) || world.method_8316(pos.method_10074()).method_33659(class_3612.field_15910)) && !world.method_22351(pos);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only updates from the block below can remove the lotus, and only when support is then
        // lost. Updates from every other side go to the default handling.
        if (direction == class_2350.field_11033 && !method_9558(state, world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        int posX = pos.method_10263();
        int posY = pos.method_10264();
        int posZ = pos.method_10260();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // Each call makes up to 14 attempts. For example, at (0,64,0) the sampled cells range over
        // x and z from -10 to 10 and over y from 55 to 64, since the y offset runs 0 to 9.
        for (int i = 0; i < NUM_PARTICLES; i++) {
            mutable.method_10103(posX + class_3532.method_15395(random, -PARTICLE_RADIUS, PARTICLE_RADIUS), posY - random.method_43048(PARTICLE_RADIUS), posZ + class_3532.method_15395(random, -PARTICLE_RADIUS, PARTICLE_RADIUS));
            class_2680 blockState = world.method_8320(mutable);
            // Cells whose block state passes this check get no particle. Any other sampled cell
            // gets one particle at a random point inside it, with zero velocity.
            if (!blockState.method_26234(world, mutable)) {
                world.method_8406(ModParticles.NYMPH_LOTUS_AMBIENT, mutable.method_10263() + random.method_43058(), mutable.method_10264() + random.method_43058(), mutable.method_10260() + random.method_43058(), 0.0, 0.0, 0.0);
            }
        }
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
