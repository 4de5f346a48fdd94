/*
 * Defines a redstone-driven press whose block state holds an orientation and two flags, and which
 * owns a PressBlockEntity for its inventory and work. Placement and neighbor updates keep POWERED
 * equal to the redstone input, and a server-only ticker passes control to
 * PressBlockEntity.tickServer. Using the block opens the entity's screen. Replacing the block
 * drops the inventory before the entity is removed.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.brarelia.adventure_catalyst.block.entity.ModBlockEntities;
import net.brarelia.adventure_catalyst.block.entity.PressBlockEntity;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5000;
import net.minecraft.class_5558;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a PressBlockEntity. POWERED follows the redstone signal; the block entity watches it for a
 * rising edge and sets PRESSING while it presses a block into the cell ORIENTATION faces.
 */
public class PressBlock extends class_2237 {
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 PRESSING = class_2746.method_11825("pressing");
    /**
     * Pairs a front direction with a top direction, so a press facing up or down still has a
     * defined roll.
     */
    public static final class_2754<class_5000> ORIENTATION = class_2741.field_23333;

    /**
     * The default state faces north with up as its top, unpowered and not pressing.
     */
    public PressBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(ORIENTATION, class_5000.method_26425(class_2350.field_11043, class_2350.field_11036))
                .method_11657(POWERED, false).method_11657(PRESSING, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ORIENTATION, POWERED, PRESSING);
    }

    /**
     * The front faces the player, as the drill does. A press facing up or down keeps the player's
     * horizontal facing as its top. Power is read at placement, so a press placed beside a signal
     * does not fire until the signal rises again.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_7715().method_10153();
        // A vertical press takes the opposite of the player's horizontal facing as its top, so
        // that top points toward the player; a horizontal press always keeps up as its top.
        class_2350 top = facing.method_10166() == class_2350.class_2351.field_11052 ? ctx.method_8042().method_10153() : class_2350.field_11036;
        boolean powered = ctx.method_8045().method_49803(ctx.method_8037());
        return this.method_9564().method_11657(ORIENTATION, class_5000.method_26425(facing, top)).method_11657(POWERED, powered);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236) {
            return;
        }
        boolean powered = world.method_49803(pos);
        // Writes only when the signal has changed, with flag 2, so clients are told but neighbors
        // get no update that could loop back here.
        if (powered != state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, powered), 2);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof PressBlockEntity press) {
            player.method_17355(press);
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when a different block takes this place; a change of POWERED or PRESSING keeps
        // the block entity and its items. Items are scattered before super removes the block
        // entity, and comparators are then told their input changed.
        if (!state.method_27852(newState.method_26204())) {
            if (world.method_8321(pos) instanceof PressBlockEntity press) {
                class_1264.method_5451(world, pos, press);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Derived from how full the block entity's inventory is; with no block entity the output
        // is 0.
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        class_5000 orientation = state.method_11654(ORIENTATION);
        // Front and top are both rotated so they stay at right angles. Vertical directions are
        // unchanged by a rotation, so north with top up under a clockwise quarter turn becomes
        // east with top up.
        return state.method_11657(ORIENTATION, class_5000.method_26425(rotation.method_10503(orientation.method_26426()), rotation.method_10503(orientation.method_26428())));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror becomes a rotation chosen from the current front, which method_9598 then
        // applies to front and top.
        return this.method_9598(state, mirror.method_10345(state.method_11654(ORIENTATION).method_26426()));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Block-with-entity bases render nothing by default, so the model has to be requested
        // here.
        return class_2464.field_11458;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PressBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Clients get no ticker; the server gets one only when the requested type is the press's
        // block entity type.
        return world.field_9236 ? null : method_31618(type, ModBlockEntities.PRESS_BLOCK_ENTITY, PressBlockEntity::tickServer);
    }
}
