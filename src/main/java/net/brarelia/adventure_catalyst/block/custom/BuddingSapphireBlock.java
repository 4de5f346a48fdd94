/*
 * Grows sapphire buds on random ticks with a chance of 1 in GROW_CHANCE, in a randomly chosen
 * neighbouring direction. A spot that method_31626 accepts gets a SMALL_SAPPHIRE_BUD; an existing
 * bud facing that direction moves up through MEDIUM and LARGE to SAPPHIRE_CLUSTER. The grown state
 * faces the chosen direction and is waterlogged when the replaced spot held field_15910.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5542;
import net.minecraft.class_5543;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class BuddingSapphireBlock extends class_5543 {
    public static final int GROW_CHANCE = 5;
    private static final class_2350[] DIRECTIONS = class_2350.values();

    public BuddingSapphireBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // With GROW_CHANCE 5, a tick grows only when method_43048(5) returns 0, which is 1 in 5
        // ticks.
        if (random.method_43048(GROW_CHANCE) == 0) {
            class_2350 direction = DIRECTIONS[random.method_43048(DIRECTIONS.length)];
            class_2338 blockPos = pos.method_10093(direction);
            class_2680 blockState = world.method_8320(blockPos);
            class_2248 block = null;
            if (method_31626(blockState)) {
                block = ModBlocks.SMALL_SAPPHIRE_BUD;
            } else if (blockState.method_27852(ModBlocks.SMALL_SAPPHIRE_BUD) && blockState.method_11654(class_5542.field_27087) == direction) {
                block = ModBlocks.MEDIUM_SAPPHIRE_BUD;
            } else if (blockState.method_27852(ModBlocks.MEDIUM_SAPPHIRE_BUD) && blockState.method_11654(class_5542.field_27087) == direction) {
                block = ModBlocks.LARGE_SAPPHIRE_BUD;
            } else if (blockState.method_27852(ModBlocks.LARGE_SAPPHIRE_BUD) && blockState.method_11654(class_5542.field_27087) == direction) {
                block = ModBlocks.SAPPHIRE_CLUSTER;
            }
            if (block != null) {
                class_2680 grownState = block.method_9564()
                        .method_11657(class_5542.field_27087, direction)
                        .method_11657(class_5542.field_27086, blockState.method_26227().method_15772() == class_3612.field_15910);
                world.method_8501(blockPos, grownState);
            }
        }
    }
}
