/*
 * Counts ticks since the last bubble and spawns a BubbleEntity just above the block when the fluid
 * there matches class_3612.field_15910. A spawn attempt happens on a random 2% roll, or on every
 * tick once the counter passes 200. The counter is saved and loaded with the block, so the spacing
 * survives reloads.
 */
package net.brarelia.adventure_catalyst.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3612;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.BubbleEntity;

public class PorousDeepslateBlockEntity extends class_2586 {

    public static class_5819 random;

    public int ticksSinceBubbleReleased;

    public PorousDeepslateBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.POROUS_DEEPSLATE, pos, state);
        random = class_5819.method_43047();
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        this.ticksSinceBubbleReleased = nbt.method_10550("TicksSinceBubbleReleased");
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("TicksSinceBubbleReleased", this.ticksSinceBubbleReleased);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, PorousDeepslateBlockEntity blockEntity) {
        // The roll or the overflow only opens the check. A bubble also needs the counter above
        // 100, so bubbles are at least 101 ticks apart; for example, a counter of 150 with a roll
        // of 0.01 spawns one if the fluid matches.
        if (world.method_8409().method_43058() < 0.02 || blockEntity.ticksSinceBubbleReleased > 200) {
            if (blockEntity.ticksSinceBubbleReleased > 100 && world.method_8316(pos.method_10084()).method_39360(class_3612.field_15910)) {
                double centerX = pos.method_10263() + 0.5;
                double centerY = pos.method_10264();
                double centerZ = pos.method_10260() + 0.5;

                BubbleEntity bubbleEntity = new BubbleEntity(ModEntities.BUBBLE, world);
                bubbleEntity.setParticleType(class_2398.field_11247);
                bubbleEntity.setRadius(0.05f);
                bubbleEntity.setDuration(100);
                // Positions the bubble at the horizontal center of the block, one block up.
                bubbleEntity.method_5814(pos.method_10263() + 0.5f, pos.method_10264() + 1f, pos.method_10260() + 0.5f);
                world.method_8649(bubbleEntity);

                // Reset to 0 here, then raised to 1 below in the same tick.
                blockEntity.ticksSinceBubbleReleased = 0;
            }
        }

        // The counter rises on every tick, including ticks with no matching fluid, so a blocked
        // press keeps trying every tick once past 200.
        blockEntity.ticksSinceBubbleReleased += 1;
    }

}
