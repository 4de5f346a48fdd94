/*
 * Defines a residue layer 1/16 tall that needs support from the block at pos.method_10074(), slows
 * entities inside it and, unless PERMANENT, removes itself after a delay. Adding the block
 * schedules a tick 2000 to 2019 ticks later; method_9588 then deletes the block with a sound only
 * if PERMANENT is still false. When the block at pos.method_10074() is class_2246.field_37556, it
 * becomes STICKY_PACKED_MUD. In method_9612 and method_9615 that conversion also switches the
 * residue to PERMANENT, which cancels the removal. Residue from method_9605 starts out PERMANENT.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_10;
import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.util.ModTags;

import org.jetbrains.annotations.Nullable;

public class OozeResidue extends class_2248 {
    /**
     * A shared property from class_2741. Here it is the flag that stops method_9588 from removing
     * the block.
     */
    public static final class_2746 PERMANENT = class_2741.field_12514;
    public static final class_2746 PLAYER_PLACED = class_2746.method_11825("player_placed");
    /**
     * Full width and 1/16 tall; returned by both method_9530 and method_25959.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);


    public OozeResidue(class_4970.class_2251 settings) {
        super(settings);
        // Both flags default to false, so residue not placed through method_9605 expires.
        this.method_9590(this.method_9564().method_11657(PERMANENT, false).method_11657(PLAYER_PLACED, false));
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Only field_50 is allowed. The switch lists all three constants, so it needs no default.
        return switch (type) {
            case field_50 -> true;
            case field_48, field_51 -> false;
        };
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Only where field_9236 is false. method_28493 flips PERMANENT, which was just checked
        // false, to true.
        if (!world.field_9236) {
            if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_37556)) {
                world.method_8501(pos.method_10074(), ModBlocks.STICKY_PACKED_MUD.method_9564());
                if (!state.method_11654(OozeResidue.PERMANENT)) {
                    world.method_8501(pos, state.method_28493(OozeResidue.PERMANENT));
                }
            }
        }
    }
    @Override
    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return SHAPE;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Tag field_39104 refuses the residue first and tag field_39105 accepts it. Otherwise the
        // class_2350.field_11036 face of the block's collision shape must pass method_9501.
        class_2680 blockState = world.method_8320(pos.method_10074());
        if (blockState.method_26164(class_3481.field_39104)) {
            return false;
        } else if (blockState.method_26164(class_3481.field_39105)) {
            return true;
        } else {
            return class_2248.method_9501(blockState.method_26220(world, pos.method_10074()), class_2350.field_11036);
        }
    }
    
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // If the residue can no longer stay, it becomes the default state of
        // class_2246.field_10124.
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
   
    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The delay is 2000 + floor(Math.random() × 20), which ranges from 2000 to 2019. It uses
        // Math.random, not the world's random.
        world.method_39279(pos, this, 2000 + (int) Math.floor(Math.random() * 20));
        if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_37556)) {
            world.method_8501(pos.method_10074(), ModBlocks.STICKY_PACKED_MUD.method_9564());
            if (!state.method_11654(OozeResidue.PERMANENT)) {
                world.method_8501(pos, state.method_28493(OozeResidue.PERMANENT));
            }
        }
    }

     
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.field_9236) {
            // A block that became PERMANENT after the tick was scheduled lets this tick pass with
            // no effect.
            boolean permanent = state.method_11654(OozeResidue.PERMANENT);
            if (!permanent) {
                // The pitch is 0.6 divided by a value in [0.8, 1.2), which gives about 0.5 to
                // 0.75.
                world.method_43128(null, 
                pos.method_10263(), 
                pos.method_10264(), 
                pos.method_10260(), 
                class_3417.field_21072, 
                class_3419.field_15245, 
                0.2F, 
                0.6F / (world.method_8409().method_43057() * 0.4F + 0.8F));
                world.method_8650(pos, false);
            }
        }
    }
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Converts the block like the other hooks, but unlike them leaves PERMANENT unchanged.
        if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_37556)) {
            world.method_8501(pos.method_10074(), ModBlocks.STICKY_PACKED_MUD.method_9564());
        }
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Returns true for every class_1750 context, so any placement can replace the residue.
        return true;
    }
    
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // The entity's box is shifted into block-local coordinates by subtracting pos. If it
        // overlaps a slab 2/16 tall, x and z velocity are multiplied by 0.35. Entities tagged
        // IMMUNE_TO_OOZE skip this and the check below.
        if (!entity.method_5864().method_20210(ModTags.EntityTypes.IMMUNE_TO_OOZE) && class_259.method_1074(
                class_259.method_1078(entity.method_5829().method_989(-pos.method_10263(), -pos.method_10264(), -pos.method_10260())),
                class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2, 16.0),
                class_247.field_16896)
            ) {
            entity.method_18799(entity.method_18798().method_18805(0.35, 1.0D, 0.35));
        }
        // A taller slab, 5/16, triggers method_5728(false), so this check reaches higher than the
        // slowing check.
        if (!entity.method_5864().method_20210(ModTags.EntityTypes.IMMUNE_TO_OOZE) && class_259.method_1074(
                class_259.method_1078(entity.method_5829().method_989(-pos.method_10263(), -pos.method_10264(), -pos.method_10260())),
                class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 5, 16.0),
                class_247.field_16896)
            ) {
            entity.method_5728(false);
        }
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 context) {
        // Residue placed this way is PERMANENT and PLAYER_PLACED, so it never expires.
        return this.method_9564().method_11657(PERMANENT, true).method_11657(PLAYER_PLACED, true);
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Always true against another residue block, whatever the direction; otherwise the parent
        // decides.
        return stateFrom.method_27852(this) || super.method_9522(state, stateFrom, direction);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both flags must be registered, because the constructor's default state sets them.
        builder.method_11667(new class_2769[]{PERMANENT});
        builder.method_11667(new class_2769[]{PLAYER_PLACED});
    }
}
