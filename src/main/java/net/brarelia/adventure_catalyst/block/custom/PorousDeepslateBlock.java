/*
 * Porous deepslate block that owns a PorousDeepslateBlockEntity and ticks it only on the server,
 * through PorousDeepslateBlockEntity.serverTick. On the client, method_9496 sometimes shows
 * bubbles and plays a sound when water sits directly above the block. For the bubbles,
 * spawnBubbleParticles reads the block's own collision shape and passes its X/Z extent to
 * addBubbleParticle, which scatters one particle across that footprint 1.25 blocks above the
 * block's base.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.entity.ModBlockEntities;
import net.brarelia.adventure_catalyst.block.entity.PorousDeepslateBlockEntity;

import org.jetbrains.annotations.Nullable;

public class PorousDeepslateBlock extends class_2237 {

    public PorousDeepslateBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // A one-in-three roll must pass, then the fluid in the block above must be water; the
        // block's own fluid is checked later, in spawnBubbleParticles.
        if (random.method_43048(3) == 0) {
            if (world.method_8316(pos.method_10084()).method_39360(class_3612.field_15910)) {
                // The sound comes from the block's minimum X/Z corner, raised half a block; the
                // trailing true lets the sound be delayed by listener distance.
                double x = pos.method_10263();
                double y = pos.method_10264() + 0.5;
                double z = pos.method_10260();

                spawnBubbleParticles(world, pos, state);

                // Each random float is in [0, 1), so volume lands in [0.3, 0.5) and pitch in [0.9,
                // 1.05).
                float volume = 0.3F + random.method_43057() * 0.2F;
                float pitch = 0.9F + random.method_43057() * 0.15F;
                world.method_8486(x, y, z, class_3417.field_15161, class_3419.field_15245, volume, pitch, true);
            }
        }
    }

    private void spawnBubbleParticles(class_1937 world, class_2338 pos, class_2680 state) {
        if (state.method_26227().method_15769()) {
            // Continues on about 70% of calls, since a draw below 0.3 skips the particle.
            if (!(world.field_9229.method_43057() < 0.3F)) {
                class_265 voxelShape = state.method_26220(world, pos);
                voxelShape.method_1105(class_2350.class_2351.field_11052);

                // Bounds are world coordinates: block origin plus the shape's local min/max, so a
                // full cube at x=10 gives minX 10.0 and maxX 11.0.
                double minX = pos.method_10263() + voxelShape.method_1091(class_2350.class_2351.field_11048);
                double maxX = pos.method_10263() + voxelShape.method_1105(class_2350.class_2351.field_11048);
                double minZ = pos.method_10260() + voxelShape.method_1091(class_2350.class_2351.field_11051);
                double maxZ = pos.method_10260() + voxelShape.method_1105(class_2350.class_2351.field_11051);

                addBubbleParticle(world, minX, maxX, minZ, maxZ, pos.method_10264() + 1.25);
            }
        }
    }

    /**
     * Interpolates a random X and Z inside the given bounds and spawns one particle there at
     * height y with zero velocity.
     */
    private void addBubbleParticle(class_1937 world, double minX, double maxX, double minZ, double maxZ, double y) {
        world.method_8406(
            class_2398.field_11238,
            class_3532.method_16436(world.field_9229.method_43058(), minX, maxX),
            y,
            class_3532.method_16436(world.field_9229.method_43058(), minZ, maxZ),
            0.0,
            0.0,
            0.0
        );
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PorousDeepslateBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Client worlds get no ticker; on the server method_31618 returns the serverTick lambda
        // only when the requested type is ModBlockEntities.POROUS_DEEPSLATE, and null otherwise.
        if (world.field_9236) {
            return null;
        }
        return method_31618(type, ModBlockEntities.POROUS_DEEPSLATE,
                (entityWorld, entityPos, entityState, entity) -> PorousDeepslateBlockEntity.serverTick(entityWorld, entityPos, entityState, entity));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

}
