/*
 * Holds five slots of block items and, on a rising edge of POWERED, runs a six-tick press that
 * places one of those blocks in front. A press starts only when the front position is free and
 * some slot holds a block the press may place. It then sets PRESSING and counts pressingTimer
 * down, calls tryPlaceFront on the third tick and clears PRESSING at zero. Hoppers can insert
 * block items on any side, and the menu opens a PressScreenHandler on this inventory. prevPowered
 * and pressingTimer are saved so that an animation and edge detection carry across reloads.
 */
package net.brarelia.adventure_catalyst.block.entity;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.brarelia.adventure_catalyst.block.custom.PressBlock;
import net.brarelia.adventure_catalyst.screen.PressScreenHandler;

public class PressBlockEntity extends class_2586 implements class_1278, class_3908 {
    /**
     * Slot order sets placement priority, because tryPlaceFront takes the first slot that works.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(5, class_1799.field_8037);

    private static final int PRESS_ANIM_TICKS = 6;
    private static final int PLACE_AT_TICK = 3;

    /**
     * Set from the block state on creation and on load, so a press that is already powered does
     * not fire on its first tick.
     */
    private boolean prevPowered;
    private int pressingTimer = 0;

    public PressBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.PRESS_BLOCK_ENTITY, pos, state);
        this.prevPowered = state.method_11654(PressBlock.POWERED);
    }

    public static void tickServer(class_1937 world, class_2338 pos, class_2680 state, PressBlockEntity be) {
        boolean powered = state.method_11654(PressBlock.POWERED);
        // Only an unpowered-to-powered change starts a press, so holding power does not retrigger
        // it.
        boolean risingEdge = powered && !be.prevPowered;

        // Updated before the timer branch, so edges that arrive during an animation are consumed
        // and never queued.
        be.prevPowered = powered;

        if (be.pressingTimer > 0) {
            be.pressingTimer--;

            // place exactly on tick PLACE_AT_TICK of the animation (6..0)
            int elapsedFromStart = PRESS_ANIM_TICKS - be.pressingTimer;
            if (elapsedFromStart == PLACE_AT_TICK) {
                be.tryPlaceFront(world, pos, state);
            }

            if (be.pressingTimer == 0) {
                // snap back immediately
                if (state.method_11654(PressBlock.PRESSING)) {
                    world.method_8652(pos, state.method_11657(PressBlock.PRESSING, false), 3);
                }
                be.method_5431();
            }

            return;
        }

        if (!risingEdge) return;
        // If nothing can be placed, no animation starts and PRESSING stays unchanged.
        if (!be.canStartPress(world, pos, state)) return;

        // start immediately
        if (!state.method_11654(PressBlock.PRESSING)) {
            world.method_8652(pos, state.method_11657(PressBlock.PRESSING, true), 3);
        }

        be.pressingTimer = PRESS_ANIM_TICKS;
        be.method_5431();
    }

    private boolean canStartPress(class_1937 world, class_2338 pos, class_2680 state) {
        // The target is one block away in the direction derived from ORIENTATION; tryPlaceFront
        // uses the same position.
        class_2338 targetPos = pos.method_10093(state.method_11654(PressBlock.ORIENTATION).method_26426());
        if (!frontAllowsPlacement(world, targetPos)) {
            return false;
        }
        return hasSlotThatPressCanPlace();
    }

    private static boolean frontAllowsPlacement(class_1937 world, class_2338 targetPos) {
        class_2680 targetState = world.method_8320(targetPos);
        // The front position qualifies when either method_26215 or method_45474 holds for its
        // state.
        return targetState.method_26215() || targetState.method_45474();
    }

    /**
     * Used as the hopper insertion filter, so it accepts any class_1747 item, including blocks
     * that cannotPlaceWithPress later rejects; such stacks stay in their slots.
     */
    public static boolean isPressInventoryBlockItem(class_1799 stack) {
        return stack.method_7909() instanceof class_1747;
    }

    private static boolean canPressAutoPlaceBlock(class_2248 block, class_2680 defaultState) {
        return !cannotPlaceWithPress(block, defaultState);
    }

    private boolean hasSlotThatPressCanPlace() {
        for (class_1799 stack : items) {
            if (stack.method_7960() || !(stack.method_7909() instanceof class_1747 blockItem)) {
                continue;
            }
            if (canPressAutoPlaceBlock(blockItem.method_7711(), blockItem.method_7711().method_9564())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for blocks the press should not auto-place, such as multi-part blocks.
     */
    private static boolean cannotPlaceWithPress(class_2248 block, class_2680 defaultState) {
        // The three excluded block classes, plus any block whose default state has the field_12533
        // property.
        if (block instanceof class_2323 || block instanceof class_2244 || block instanceof class_2320) {
            return true;
        }
        if (defaultState.method_28498(class_2741.field_12533)) {
            return true;
        }
        return false;
    }

    private void tryPlaceFront(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(PressBlock.ORIENTATION).method_26426();
        class_2338 targetPos = pos.method_10093(facing);
        // Checked again at placement because the world may change during the three ticks since the
        // press started.
        if (!frontAllowsPlacement(world, targetPos)) {
            return;
        }

        class_2680 existing = world.method_8320(targetPos);
        // A target that is not empty but passed the second check is removed only once a slot
        // yields a placeable state.
        if (!existing.method_26215()) {
            if (!existing.method_45474()) {
                return;
            }
        }

        // The first slot in index order that yields a state able to survive at the target wins;
        // failing slots are skipped.
        for (int slot = 0; slot < items.size(); slot++) {
            class_1799 stack = items.get(slot);
            if (stack.method_7960() || !(stack.method_7909() instanceof class_1747 blockItem)) {
                continue;
            }

            class_2248 block = blockItem.method_7711();
            if (!canPressAutoPlaceBlock(block, block.method_9564())) {
                continue;
            }

            class_2680 placeState = block.method_9564();
            // Applies the press facing to field_12525 when present; otherwise field_12481 gets it
            // only for horizontal-axis facings, so vertical facings keep the default.
            if (placeState.method_28498(class_2741.field_12525)) {
                placeState = placeState.method_11657(class_2741.field_12525, facing);
            } else if (placeState.method_28498(class_2741.field_12481) && (facing.method_10166().method_10179())) {
                placeState = placeState.method_11657(class_2741.field_12481, facing);
            }

            if (!placeState.method_26184(world, targetPos)) {
                continue;
            }

            if (!existing.method_26215()) {
                // A non-empty target is removed only now, once a placeable state has been found.
                world.method_8650(targetPos, false);
            }
            world.method_8652(targetPos, placeState, 3);
            class_2498 soundGroup = placeState.method_26231();
            // Plays the group's method_10598 sound with (method_10597 + 1) / 2 and method_10599 *
            // 0.8, so values 1 and 1 give 1.0 and 0.8.
            world.method_8396(null, targetPos, soundGroup.method_10598(), class_3419.field_15245,
                    (soundGroup.method_10597() + 1.0f) / 2.0f, soundGroup.method_10599() * 0.8f);

            // Uses up one item, and an emptied slot is stored as field_8037.
            stack.method_7934(1);
            items.set(slot, stack.method_7960() ? class_1799.field_8037 : stack);
            method_5431();
            return;
        }
    }

    @Override public int method_5439() { return items.size(); }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override public class_1799 method_5438(int slot) { return items.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5431 is called only when something was actually taken.
        class_1799 result = class_1262.method_5430(items, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(items, slot);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The stack is stored first and then clamped to method_7914, so the stored stack itself is
        // capped.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    /**
     * Every player passes this check.
     */
    @Override public boolean method_5443(class_1657 player) { return true; }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }

    // ===== Hopper plumbing =====
    private static final int[] SLOTS = new int[] {0,1,2,3,4};
    /**
     * All five slots are exposed on every side.
     */
    @Override public int[] method_5494(class_2350 side) { return SLOTS; }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
        // Insertion ignores the slot and the side and checks only that the item is a block item.
        return isPressInventoryBlockItem(stack);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Extraction is allowed from any slot on any side.
        return true;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.adventure_catalyst.press");
    }

    @Override
    public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {
        return new PressScreenHandler(syncId, playerInventory, this);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, items);
        nbt.method_10556("PrevPowered", this.prevPowered);
        nbt.method_10569("PressingTimer", this.pressingTimer);
    }


    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, items);
        // Without a saved PrevPowered value, the current POWERED value is used, which avoids a
        // false rising edge right after loading.
        this.prevPowered = nbt.method_10545("PrevPowered")
                ? nbt.method_10577("PrevPowered")
                : method_11010().method_11654(PressBlock.POWERED);
        // A saved nonzero timer resumes an animation partway through after loading.
        this.pressingTimer = nbt.method_10550("PressingTimer");
    }

}
