/*
 * Defines a facing drill block that, while redstone-powered and fitted with a bit, breaks the
 * block in front of it over several scheduled ticks. Neighbor updates set POWERED and DRILLING and
 * schedule the next tick. Each scheduled tick advances the rotation frame, asks computePlan for
 * speed and drops, and steps a per-position MiningState that drives the crack overlay until the
 * target is broken. Progress lives in a static map per server world, and clearMining drops an
 * entry and erases its overlay whenever power, bit, target or the block itself changes. Using a
 * bit item swaps bits, and sneaking with an empty hand removes the bit.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1766;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;

import org.jetbrains.annotations.Nullable;

public class DrillBlock extends class_2248 {
    /**
     * DRILL_ROTATION ranges 0..ROTATION_FRAMES-1, and setDrilling wraps the frame with floorMod,
     * so frame 3 plus 1 gives 0.
     */
    private static final int ROTATION_FRAMES = 4;
    /**
     * Serves both as the delay for every scheduled tick and as the rotation increment.
     */
    private static final int ROTATION_STEP_POWERED = 1;
    /**
     * Boxes are in 1/16-block units, and each base fills the 7-deep half on the side away from the
     * way it faces; for example, NORTH spans z 9..16.
     */
    private static final class_265 NORTH_SHAPE_BASE = class_2248.method_9541(
            0, 0, 9,
            16, 15.9f, 16
    );
    private static final class_265 EAST_SHAPE_BASE = class_2248.method_9541(
            0, 0, 0,
            7, 15.9f, 16
    );
    private static final class_265 SOUTH_SHAPE_BASE = class_2248.method_9541(
            0, 0, 0,
            16, 15.9f, 7
    );
    private static final class_265 WEST_SHAPE_BASE = class_2248.method_9541(
            9, 0, 0,
            16, 15.9f, 16
    );
    private static final class_265 UP_SHAPE_BASE = class_2248.method_9541(
            0, 0, 0,
            15.9f, 7, 15.9f
    );
    private static final class_265 DOWN_SHAPE_BASE = class_2248.method_9541(
            0, 9, 0,
            16, 16, 16
    );
    /**
     * Each inner box is a 6x6 core directly in front of its base; NORTH's runs z 3..9 and meets
     * the base at z 9.
     */
    private static final class_265 NORTH_SHAPE_INNER = class_2248.method_9541(
            5, 5, 3,
            11, 11, 9
    );
    private static final class_265 EAST_SHAPE_INNER = class_2248.method_9541(
            7, 5, 5,
            13, 11, 11
    );
    private static final class_265 SOUTH_SHAPE_INNER = class_2248.method_9541(
            5, 5, 7,
            11, 11, 13
    );
    private static final class_265 WEST_SHAPE_INNER = class_2248.method_9541(
            3, 5, 5,
            9, 11, 11
    );
    private static final class_265 UP_SHAPE_INNER = class_2248.method_9541(
            5, 7, 5,
            11, 13, 11
    );
    private static final class_265 DOWN_SHAPE_INNER = class_2248.method_9541(
            5, 3, 5,
            11, 9, 11
    );

    private static final class_265 NORTH_SHAPE = class_259.method_1084(NORTH_SHAPE_BASE, NORTH_SHAPE_INNER);
    private static final class_265 EAST_SHAPE = class_259.method_1084(EAST_SHAPE_BASE, EAST_SHAPE_INNER);
    private static final class_265 SOUTH_SHAPE = class_259.method_1084(SOUTH_SHAPE_BASE, SOUTH_SHAPE_INNER);
    private static final class_265 WEST_SHAPE = class_259.method_1084(WEST_SHAPE_BASE, WEST_SHAPE_INNER);
    private static final class_265 UP_SHAPE = class_259.method_1084(UP_SHAPE_BASE, UP_SHAPE_INNER);
    private static final class_265 DOWN_SHAPE = class_259.method_1084(DOWN_SHAPE_BASE, DOWN_SHAPE_INNER);


    /**
     * All five properties are registered in method_9515 and given defaults in the constructor. BIT
     * stores DrillBit values under their ids.
     */
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 DRILLING = class_2746.method_11825("drilling");
    public static final class_2758 DRILL_ROTATION = class_2758.method_11867("drill_rotation", 0, ROTATION_FRAMES - 1);
    public static final class_2754<DrillBit> BIT = class_2754.method_11850("bit", DrillBit.class);

    /**
     * Converts hardness to ticks: totalTicks = round(hardness * TUNE / speed), so hardness 1.5 at
     * speed 9 gives 45 / 9 = 5.
     */
    private static final float TUNE = 30;

    /**
     * A target breaks after this many steps, and each step lasts totalTicks / CRACK_STAGES ticks,
     * with a minimum of 1.
     */
    private static final int CRACK_STAGES = 8;

    /**
     * These multiply a bit's base speed when the target lacks the tags that bit is matched to; for
     * example, IRON 8 * 0.12 = 0.96.
     */
    private static final float COPPER_OFF_TOOL = 0.06F;
    private static final float WOOD_OFF_TOOL = 0.06F;
    private static final float GOLD_OFF_TOOL = 0.04F;
    private static final float IRON_OFF_TOOL = 0.12F;
    private static final float DIAMOND_OFF_TOOL = 0.18F;
    private static final float NETHERITE_OFF_TOOL = 0.18F;


    // Mining progress per drill position, kept separately for each world
    private static final Map<class_3218, Map<class_2338, MiningState>> WORLD_MINING = new WeakHashMap<>();

    /**
     * Creates a world's map on first use, so callers can get, put and remove without null checks.
     */
    private static Map<class_2338, MiningState> miningIn(class_3218 world) {
        return WORLD_MINING.computeIfAbsent(world, w -> new HashMap<>());
    }

    /**
     * There is one entry per drill position in each world's map. A different target discards progress.
     * breakerId is the drill position's hash, so the overlay is set and cleared under the same id.
     */
    private static final class MiningState {
        /**
         * target is compared with the block in front on every tick. step counts finished stages up
         * to CRACK_STAGES, and stepTimer counts ticks up to stepInterval.
         */
        class_2338 target;
        int step;
        int stepInterval;
        int stepTimer;
        int breakerId;
    }

    public DrillBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north, is unpowered and idle, shows frame 0, and has no bit.
        this.method_9590(((((this.method_9595().method_11664()).method_11657(FACING, class_2350.field_11043)).method_11657(POWERED, false)).method_11657(DRILLING, false)).method_11657(DRILL_ROTATION, 0).method_11657(BIT, DrillBit.NONE));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{FACING, POWERED, DRILLING, DRILL_ROTATION, BIT});
    }

    public class_2680 method_9605(class_1750 ctx) {
        // POWERED is read from redstone at placement. DRILLING starts false, and BIT keeps NONE
        // from the default state.
        boolean powered = ctx.method_8045().method_49803(ctx.method_8037());
        return ((this.method_9564().method_11657(FACING, ctx.method_7715().method_10153())).method_11657(POWERED, powered)).method_11657(DRILLING, false);
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // The advancement is granted only on the server and only when the placer is a player.
        if (!world.field_9236 && placer instanceof class_1657) {
            AdventureCatalystMod.grantAdvancement((class_1657)placer, "adventure/you_spin_me_right_round", "craft");
        }

    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only the base slab is returned for each facing, and UP comes through the default branch.
        class_2350 direction = state.method_11654(FACING);
        class_265 shape;
        switch (direction) {
            case field_11043:
                shape = NORTH_SHAPE_BASE;
                break;
            case field_11034:
                shape =  EAST_SHAPE_BASE;
                break;
            case field_11035:
                shape = SOUTH_SHAPE_BASE;
                break;
            case field_11039:
                shape=  WEST_SHAPE_BASE;
                break;
            case field_11033:
                shape = DOWN_SHAPE_BASE;
                break;
            default:
                shape = UP_SHAPE_BASE;
                break;
        }
        return shape;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState,
                            boolean moved) {
        // Progress is dropped only when the block type changes, so state-only updates such as
        // rotation frames or POWERED keep their MiningState.
        if (!world.field_9236 && state.method_26204() != newState.method_26204())
            clearMining((class_3218) world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
        // Breaking the drill on the server clears its progress and overlay.
        if (!world.method_8608() && world instanceof class_3218 sw)
            clearMining(sw, pos);
        super.method_9585(world, pos, state);
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block,
                            class_2338 fromPos, boolean notify) {
        if (world.field_9236)
            return;
        // When power changes, DRILLING turns true only if a bit is fitted, and losing power clears
        // progress. Any powered update, changed or not, schedules a tick one tick ahead.
        boolean powered = world.method_49803(pos);
        if (powered != state.method_11654(POWERED)) {
            boolean canSpin = powered && state.method_11654(BIT) != DrillBit.NONE;
            world.method_8652(pos, (state.method_11657(POWERED, powered)).method_11657(DRILLING, canSpin), 3);
            if (!powered && world instanceof class_3218 sw)
                clearMining(sw, pos);
            else if (powered && world instanceof class_3218 sw)
                sw.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
        } else if (powered && world instanceof class_3218 sw)
            sw.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
    }

    private static DrillBit bitFromItem(class_1799 stack) {
        // Checks run in order: WOODEN matches any item in a tag and each other bit matches one
        // item. null means the held item is not a bit.
        if (stack.method_31573(class_3489.field_15537))
            return DrillBit.WOODEN;
        if (stack.method_31574(class_1802.field_27022))
            return DrillBit.COPPER;
        if (stack.method_31574(class_1802.field_8620))
            return DrillBit.IRON;
        if (stack.method_31574(class_1802.field_8695))
            return DrillBit.GOLD;
        if (stack.method_31574(class_1802.field_8477))
            return DrillBit.DIAMOND;
        if (stack.method_31574(class_1802.field_22020))
            return DrillBit.NETHERITE;
        return null;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
                                   class_3965 hit) {
        // Both sides return the same result, but only the server changes the world.
        class_1799 held = player.method_5998(hand);

        // Sneaking with an empty hand removes the bit, forces DRILLING false, and drops the former
        // bit's material at the drill.
        if (held.method_7960() && player.method_5715()) {
            if (!world.field_9236) {
                DrillBit removed = state.method_11654(BIT);
                clearMining((class_3218) world, pos);
                world.method_8501(pos, (state.method_11657(BIT, DrillBit.NONE)).method_11657(DRILLING, false));
                if (removed != DrillBit.NONE) {
                    class_1799 back = removed.asInsertionMaterial();
                    if (!back.method_7960())
                        class_2248.method_9577(world, pos, back.method_7972());
                }
            }
            return class_1269.field_5812;
        }

        // Non-bit items and the bit already fitted return field_5811, so other handling of the use
        // can continue.
        DrillBit bit = bitFromItem(held);
        if (bit == null)
            return class_1269.field_5811;
        if (state.method_11654(BIT) == bit)
            return class_1269.field_5811;

        if (!world.field_9236) {
            DrillBit previous = state.method_11654(BIT);
            // Progress is cleared before the swap so the old target's overlay is erased, and
            // DRILLING follows POWERED.
            clearMining((class_3218) world, pos);
            world.method_8501(pos, (state.method_11657(BIT, bit)).method_11657(DRILLING, state.method_11654(POWERED)));
            if (bit == DrillBit.NETHERITE) {
                AdventureCatalystMod.grantAdvancement(player, "adventure/unstoppable_force", "upgrade");
            }
            if (previous != DrillBit.NONE) {
                class_1799 returned = previous.asInsertionMaterial();
                if (!returned.method_7960())
                    class_2248.method_9577(world, pos, returned.method_7972());
            }
            // One item is consumed unless the player is in creative mode.
            if (!player.method_7337())
                held.method_7934(1);
            // A powered drill needs a tick scheduled so that mining starts with the new bit.
            if (state.method_11654(POWERED))
                world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
        }
        return class_1269.field_5812;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 rand) {
        // Unpowered is the only branch that does not reschedule, so ticking stops until a neighbor
        // update schedules it again.
        if (!state.method_11654(POWERED)) {
            clearMining(world, pos);
            setDrilling(world, pos, state, false);
            return;
        }
        // Without a bit, the drill stays idle but keeps ticking so it notices a bit inserted
        // later.
        if (state.method_11654(BIT) == DrillBit.NONE) {
            clearMining(world, pos);
            setDrilling(world, pos, state, false);
            world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
            return;
        }
        setDrilling(world, pos, state, true);

        class_2338 targetPos = pos.method_10093(state.method_11654(FACING));
        class_2680 target = world.method_8320(targetPos);
        // An air target, an unbreakable target (negative hardness) or a plan with speed 0 all
        // reset progress and keep ticking.
        if (target.method_26215()) {
            clearMining(world, pos);
            world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
            return;
        }
        float hardness = target.method_26214(world, targetPos);
        if (hardness < 0) {
            clearMining(world, pos);
            world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
            return;
        }
        MinePlan plan = computePlan(state.method_11654(BIT), target);
        if (plan.speed <= 0) {
            clearMining(world, pos);
            world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
            return;
        }

        // Hardness 3 at speed 10 gives totalTicks 9 and stepInterval 1. At speed 0.96 it gives
        // round(93.75) = 94 and stepInterval 11.
        int totalTicks = Math.max(1, Math.round(hardness * TUNE / plan.speed));
        int stepInterval = Math.max(1, totalTicks / CRACK_STAGES);

        MiningState ms = miningIn(world).get(pos);
        // A fresh state starts when there is none or the block in front is at a different
        // position. stepInterval is refreshed on every tick so a changed plan applies from the
        // next step.
        if (ms == null || !targetPos.equals(ms.target)) {
            clearMining(world, pos);
            ms = new MiningState();
            ms.target = targetPos;
            ms.step = 0;
            ms.stepInterval = stepInterval;
            ms.stepTimer = 0;
            ms.breakerId = pos.hashCode();
            miningIn(world).put(pos, ms);
        }
        ms.stepInterval = stepInterval;

        // The timer counts up to stepInterval, so with an interval of 1 every tick advances a
        // stage.
        ms.stepTimer++;
        if (ms.stepTimer < ms.stepInterval) {
            world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
            return;
        }
        ms.stepTimer = 0;

        // Spread the mining steps over the 0..9 crack overlay stages
        int crackStage = class_3532.method_15340(Math.round(ms.step * 9f / (CRACK_STAGES - 1)), 0, 9);
        // The overlay is keyed by breakerId so that clearMining can later reset it under the same
        // id.
        world.method_8517(ms.breakerId, targetPos, crackStage);
        ms.step++;

        if (ms.step >= CRACK_STAGES) {
            // The block entity is read before removal, so it is still present when drops are
            // computed with the bit's tool stack. Drops happen only if the plan allows them.
            world.method_20290(2001, targetPos, class_2248.method_9507(target));
            if (plan.drop) {
                class_2248.method_9511(target, world, targetPos, world.method_8321(targetPos), null,
                        state.method_11654(BIT).virtualToolForDrops(target));
            }
            // After removal, the entry is cleared and ticking continues for whatever block comes
            // next.
            world.method_8650(targetPos, false);
            clearMining(world, pos);
            world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
            return;
        }
        world.method_39279(pos, this, DrillBlock.ROTATION_STEP_POWERED);
    }

    /**
     * speed feeds the tick formula, and drop decides whether loot spawns when the target breaks.
     */
    private record MinePlan(float speed, boolean drop) {
    }

    /**
     * Tag flags are read once, then each bit chooses full speed or its off-tool multiplier.
     * Hand-harvestable means method_29291 is false. IRON and GOLD never drop, even at full speed.
     */
    private static MinePlan computePlan(DrillBit bit, class_2680 target) {
        boolean axe = target.method_26164(class_3481.field_33713);
        boolean shovel = target.method_26164(class_3481.field_33716);
        boolean pick = target.method_26164(class_3481.field_33715);
        boolean hoe = target.method_26164(class_3481.field_33714);
        return switch (bit) {
            case NONE -> new MinePlan(0F, false);
            // A hoe-tagged or hand-harvestable target gets a tool-derived speed with drops. Any
            // other target gets 7 * 0.06 = 0.42 with no drops.
            case WOODEN -> {
                boolean handHarvestable = !target.method_29291();
                if (hoe || handHarvestable) {
                    float speed = woodenBitSpeed(target);
                    yield new MinePlan(speed, true);
                }
                    yield new MinePlan(bit.speed * WOOD_OFF_TOOL, false);
                }
            // Axe or shovel tags, or a hand-harvestable target, give full speed 7 with drops;
            // otherwise the bit mines at 0.42 with no drops.
            case COPPER -> {
                boolean handHarvestable = !target.method_29291();
                yield (axe || shovel || handHarvestable) ?
                        new MinePlan(bit.speed, true) :
                        new MinePlan(bit.speed * COPPER_OFF_TOOL, false);
            }
            case GOLD -> (axe || shovel) ?
                    new MinePlan(bit.speed, false) :
                    new MinePlan(bit.speed * GOLD_OFF_TOOL, false);
            case IRON -> pick ?
                    new MinePlan(bit.speed, false) :
                    new MinePlan(bit.speed * IRON_OFF_TOOL, false);
            case DIAMOND -> pick ?
                    new MinePlan(bit.speed, true) :
                    new MinePlan(bit.speed * DIAMOND_OFF_TOOL, false);
            // An untagged target mines at 9 * 0.18 = 1.62 and drops only if hand-harvestable.
            case NETHERITE -> {
                boolean correctTool = hoe || axe || shovel || pick;
                boolean handHarvestable = !target.method_29291();
                float speed = correctTool ? netheriteToolSpeed(target) : bit.speed * NETHERITE_OFF_TOOL;
                boolean drop = correctTool || handHarvestable;
                yield new MinePlan(speed, drop);

            }
        };
    }
    /**
     * Uses the mining speed of the tool stack picked by virtualToolForDrops when it is a mining
     * tool item, and otherwise the base speed 9.
     */
    private static float netheriteToolSpeed(class_2680 target) {
        class_1799 tool = DrillBit.NETHERITE.virtualToolForDrops(target);
        if (tool.method_7909() instanceof class_1766 miningToolItem)
            return miningToolItem.method_7865(tool, target);
        return DrillBit.NETHERITE.speed;

    }
    private static float woodenBitSpeed(class_2680 target) {
        // A hand-harvestable target without the hoe tag gets the empty stack here, so it falls
        // back to the base speed 7.
        class_1799 tool = DrillBit.WOODEN.virtualToolForDrops(target);
        if (tool.method_7909() instanceof class_1766 miningToolItem)
            return miningToolItem.method_7865(tool, target);
        return DrillBit.WOODEN.speed;
    }

    /**
     * Repeats the scheduled tick's checks without changing any state. It returns true under the
     * same conditions in which that tick advances mining.
     */
    public static boolean isActivelyDrilling(class_1937 world, class_2338 pos, class_2680 state) {
        if (!state.method_11654(POWERED) || state.method_11654(BIT) == DrillBit.NONE)
            return false;
        class_2338 targetPos = pos.method_10093(state.method_11654(FACING));
        class_2680 target = world.method_8320(targetPos);
        if (target.method_26215())
            return false;
        float hardness = target.method_26214(world, targetPos);
        if (hardness < 0)
            return false;
        return computePlan(state.method_11654(BIT), target).speed > 0;
    }

    private static void clearMining(class_3218 world, class_2338 pos) {
        // Clearing a position with no entry does nothing. Otherwise the stored target's overlay is
        // reset with stage -1.
        MiningState ms = miningIn(world).remove(pos);
        if (ms != null)
            world.method_8517(ms.breakerId, ms.target, -1);
    }

    private static void setDrilling(class_3218 world, class_2338 pos, class_2680 state, boolean drilling) {
        // DRILLING is written only when it changes. While drilling, each call advances the frame,
        // so 2 goes to 3 and 3 goes to 0. The frame write builds on blockState, so it keeps the
        // new DRILLING value.
        class_2680 blockState = (state.method_11657(DRILLING, drilling));
        if (state.method_11654(DRILLING) != drilling)
            world.method_8652(pos, (blockState), 2);

        int rot = state.method_11654(DRILL_ROTATION);
        if (drilling) {
            int nextRot = Math.floorMod(rot + ROTATION_STEP_POWERED, ROTATION_FRAMES);
            world.method_8652(pos, blockState.method_11657(DRILL_ROTATION, nextRot), 2);
        }
    }
}
