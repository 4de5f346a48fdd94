/*
 * Block-attack callback that tests whether the attacked block is ModBlocks.AMBER_BEAD, then
 * returns field_5811 for every attack.
 */
package net.brarelia.adventure_catalyst.event;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;

public class AttackBlockHandler implements AttackBlockCallback {

    @Override
    public class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction) {
        // The state built with VERTICAL_DIRECTION is reduced back to its block, so the property
        // has no effect and a bead in any orientation matches.
        if(world.method_8320(pos).method_27852(ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_26204())) {

        }
        return class_1269.field_5811;
    }
}
