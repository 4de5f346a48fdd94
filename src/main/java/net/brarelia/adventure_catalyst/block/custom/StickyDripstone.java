/*
 * A dripstone variant that rests on the block below and carries an extra PERMANENT flag. States
 * chosen through method_9605 are permanent. Any other copy schedules a tick when it is added, and
 * on that tick turns into the plain dripstone block class_2246.field_28048. On add, place,
 * neighbour change and random tick, it resets a dripstone block directly beneath it to a fixed
 * thickness. Landing on it deals no fall damage.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5689;
import net.minecraft.class_5691;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class StickyDripstone extends class_5689 {
    /**
     * Reuses a built-in boolean property; when true, method_9588 leaves the block as it is.
     */
    public static final class_2746 PERMANENT = class_2741.field_12514;

    public StickyDripstone(class_4970.class_2251 settings) {
        super(settings);
        // The default is non-permanent, so only states from method_9605 start as true.
        this.method_9590(this.method_9564().method_11657(PERMANENT, false));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Turns to air as soon as method_9558 fails, which happens once the block below stops
        // supporting it; otherwise the parent's neighbour logic decides.
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Schedules the conversion tick 3500 to 3519 ticks ahead, because Math.random()*20 floors
        // to 0..19. Permanent states are scheduled too, but method_9588 then does nothing.
        world.method_39279(pos, this, 3500 + (int) Math.floor(Math.random() * 20.0));
        // Replaces a dripstone block below with its default state, with thickness forced to
        // class_5691.field_28066 and waterlogged set when the fluid at this block's own position
        // is water. method_9567, method_9612 and method_9514 repeat the same rewrite.
        if (!world.field_9236 && world.method_8320(pos.method_10074()).method_27852(class_2246.field_28048)) {
            world.method_8501(pos.method_10074(), class_2246.field_28048.method_9564().method_11657(field_28051, class_5691.field_28066).method_11657(field_28052, world.method_8316(pos).method_15772() == class_3612.field_15910));
        }

    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Every state chosen through normal placement is permanent, so only states written some
        // other way convert later.
        return this.method_9564().method_11657(PERMANENT, true);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // There is no super call, so these four properties are the whole state set. The three
        // inherited ones must stay listed or reading them from these states fails.
        builder.method_11667(new class_2769[]{field_28050, field_28051, field_28052});
        builder.method_11667(new class_2769[]{PERMANENT});
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_28048)) {
            world.method_8501(pos.method_10074(), class_2246.field_28048.method_9564().method_11657(field_28051, class_5691.field_28066).method_11657(field_28052, world.method_8316(pos).method_15772() == class_3612.field_15910));
        }

    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {


            if (!world.field_9236 && world.method_8320(pos.method_10074()).method_27852(class_2246.field_28048)) {
                world.method_8501(pos.method_10074(), class_2246.field_28048.method_9564().method_11657(field_28051, class_5691.field_28066).method_11657(field_28052, world.method_8316(pos).method_15772() == class_3612.field_15910));
            }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.field_9236) {
            if(!state.method_11654(PERMANENT)){
                // Volume is 0.2, and pitch is 0.6 divided by a value in [0.8, 1.2), so it lands
                // between 0.5 and 0.75.
                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_21072, class_3419.field_15245, 0.2f, 0.6f / (world.method_8409().method_43057() * 0.4f + 0.8f));
                // The replacement takes only waterlogging from the current fluid; every other
                // property of the new block is its default.
                world.method_8501(pos, class_2246.field_28048.method_9564().method_11657(field_28052, world.method_8316(pos).method_15772() == class_3612.field_15910));
            }
        }
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.field_9236 && world.method_8320(pos.method_10074()).method_27852(class_2246.field_28048)) {
            world.method_8501(pos.method_10074(), class_2246.field_28048.method_9564().method_11657(field_28051, class_5691.field_28066).method_11657(field_28052, world.method_8316(pos).method_15772() == class_3612.field_15910));
        }
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return canPlaceAtWithDirection(world, pos, class_2350.field_11036);
    }

    private static boolean canPlaceAtWithDirection(class_4538 world, class_2338 pos, class_2350 direction) {
        // With UP passed in, the opposite offset is the block below, which must have a sturdy
        // upward face or be dripstone pointing UP.
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        class_2680 blockState = world.method_8320(blockPos);
        return blockState.method_26206(world, blockPos, direction) || isPointedDripstoneFacingDirection(blockState, direction);
    }

    private static boolean isPointedDripstoneFacingDirection(class_2680 state, class_2350 direction) {
        return state.method_27852(class_2246.field_28048) && state.method_11654(field_28050) == direction;
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        // A damage multiplier of 0 makes any fall onto this block harmless, and the parent's
        // landing behaviour is not called.
        entity.method_5747(fallDistance, 0.0f, entity.method_48923().method_48827());
    }
}
