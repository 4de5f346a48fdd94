/*
 * Supplies default methods that turn one list of stacks into a full sided inventory, so an
 * implementer only provides getItems and, to save on change, method_5431. Size, reads and writes
 * all go straight to that list.
 */
package net.brarelia.adventure_catalyst.block.entity;

import java.util.stream.IntStream;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2371;

/**
 * A sided inventory backed by the list from getItems. Every slot is open on every side, and
 * inserting and extracting are allowed unless an implementer overrides them.
 */
public interface ImplementedInventory extends class_1278 {

    /**
     * The stacks of this inventory. The list is read and written in place.
     */
    class_2371<class_1799> getItems();

    @Override
    default int method_5439() {
        return getItems().size();
    }

    @Override
    default boolean method_5442() {
        // Stops at the first non-empty slot; an inventory of size 0 counts as empty.
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getItems().get(slot);
    }

    @Override
    default class_1799 method_5434(int slot, int count) {
        class_1799 result = class_1262.method_5430(getItems(), slot, count);
        // Only a split that actually took items marks the inventory changed.
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    default class_1799 method_5441(int slot) {
        return class_1262.method_5428(getItems(), slot);
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
        // Clamps the stored stack itself, so 70 of an item that stacks to 64 is kept as 64 and the
        // other 6 are lost.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
    }

    @Override
    default void method_5448() {
        getItems().clear();
    }

    @Override
    default void method_5431() {
    }

    @Override
    default boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    default int[] method_5494(class_2350 side) {
        // A fresh array of every index on each call, so all sides see all slots.
        return IntStream.range(0, getItems().size()).toArray();
    }

    @Override
    default boolean method_5492(int slot, class_1799 stack, class_2350 side) {
        return true;
    }

    @Override
    default boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        return true;
    }
}
