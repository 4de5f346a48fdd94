/*
 * Red variant of AmberBead whose thickness rules look only at ModBlocks.RED_AMBER_BEAD neighbours.
 * getThickness reads the block in the given direction and the block behind, using
 * isAmberBeadFacingDirection to test whether a state is a red bead pointing a given way; isTip
 * treats the thicknesses field_28065 and field_28064 as tips.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5691;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class RedAmberBead extends AmberBead {
	public RedAmberBead(class_4970.class_2251 settings) {
		super(settings);
        // The default state is not waterlogged, points up and has thickness field_28065.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false)
                .method_11657(VERTICAL_DIRECTION, class_2350.field_11036)
                .method_11657(THICKNESS,
                        class_5691.field_28065));
	}

    @Override
    public class_5691 getThickness(class_4538 world, class_2338 pos, class_2350 direction) {
        class_2350 opposite = direction.method_10153();
        class_2680 blockState = world.method_8320(pos.method_10093(direction));
        // A red bead ahead that points back at this one forms a meeting pair: field_28064 is kept
        // only if the neighbour already has it, otherwise field_28065.
        if (isAmberBeadFacingDirection(blockState, opposite)) {
            return blockState.method_11654(THICKNESS) == class_5691.field_28064 ? class_5691.field_28064 : class_5691.field_28065;
        }
        // With no same-facing bead ahead this is a tip: field_28065 if a red bead sits behind,
        // else field_28064.
        if (!this.isAmberBeadFacingDirection(blockState, direction)) {
            return world.method_8320(pos.method_10093(opposite)).method_27852(ModBlocks.RED_AMBER_BEAD) ? class_5691.field_28065 : class_5691.field_28064;
        }
        // A same-facing bead ahead gives field_28066 when that bead is a tip and no red bead is
        // behind; otherwise it gives field_28067 if the bead behind also faces direction, else
        // field_28068.
        class_5691 thickness = blockState.method_11654(THICKNESS);
        if (thickness != class_5691.field_28065 && thickness != class_5691.field_28064 || world.method_8320(pos.method_10093(opposite)).method_27852(ModBlocks.RED_AMBER_BEAD)) {
            class_2680 oppositeState = world.method_8320(pos.method_10093(opposite));
            return !this.isAmberBeadFacingDirection(oppositeState, direction) ? class_5691.field_28068 : class_5691.field_28067;
        }
        return class_5691.field_28066;
    }

    @Override
    public boolean isTip(class_2680 state) {
        // Only red amber beads count, so tips of other bead blocks return false here.
        if (!state.method_27852(ModBlocks.RED_AMBER_BEAD)) {
            return false;
        }
        class_5691 thickness = state.method_11654(THICKNESS);
        return thickness == class_5691.field_28065 || thickness == class_5691.field_28064;
    }

    @Override
    public boolean isAmberBeadFacingDirection(class_2680 state, class_2350 direction) {
        return state.method_27852(ModBlocks.RED_AMBER_BEAD) && state.method_11654(VERTICAL_DIRECTION) == direction;
    }
}
