package net.brarelia.adventure_catalyst.block;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1752;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

/** What the block tests share: server ticks, a hit on a block face, and a random whose every roll succeeds. */
final class BlockTestKit {
    /** Rolls 0 for every int, float and double, and true for every boolean: each chance passes. */
    static final class_5819 LUCKY = new class_5819() {
        public int method_43054() { return 0; }
        public int method_43048(int bound) { return 0; }
        public long method_43055() { return 0L; }
        public boolean method_43056() { return true; }
        public float method_43057() { return 0.0F; }
        public double method_43058() { return 0.0; }
        public double method_43059() { return 0.0; }
    };

    private BlockTestKit() {
    }

    /** Runs the server's world tick the given number of times. */
    static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.method_18765(() -> true);
    }

    /** A hit on the given face of the block at pos. */
    static class_3965 hit(class_2338 pos, class_2350 side) {
        return new class_3965(class_243.method_24953(pos), side, pos, false);
    }

    /** The player holds the stack in the main hand. */
    static class_1657 holding(class_1657 player, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return player;
    }

    /** The player uses bone meal on the top face of the block at pos. */
    static void boneMeal(class_1657 player, class_2338 pos) {
        class_1752 boneMeal = new class_1752(new class_1792.class_1793());
        holding(player, new class_1799(boneMeal, 64));
        boneMeal.method_7884(new class_1838(player, class_1268.field_5808, hit(pos, class_2350.field_11036)));
    }

    /** The player places the held block item against the given face of the block at pos. */
    static void place(class_1657 player, class_2338 pos, class_2350 side) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        ((class_1747) stack.method_7909()).method_7712(new class_1750(player, class_1268.field_5808, stack, hit(pos, side)));
    }

    /** The entities of the given class within three blocks of pos. */
    static <T extends class_1297> java.util.List<T> near(class_3218 world, class_2338 pos, Class<T> type) {
        return world.method_8390(type, new class_238(pos).method_1014(3), entity -> true);
    }

    /** Registers the configured feature under the key unless present, as the game's data load registers worldgen json. */
    static void configuredFeature(class_5321<class_2975<?, ?>> key, class_2975<?, ?> feature) {
        class_2378<class_2975<?, ?>> features = class_5455.STAND_IN.method_30530(class_7924.field_41239);
        synchronized (features) {
            if (!features.method_10250(key.method_29177())) class_2378.method_39197(features, key, feature);
        }
    }
}
