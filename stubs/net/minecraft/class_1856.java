// Stand-in for the game's Ingredient.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    public static final class_1856 field_9017 = new class_1856(new class_1799[0]);
    private final class_1799[] matchingStacks;

    private class_1856(class_1799[] matchingStacks) {
        this.matchingStacks = matchingStacks;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new));
    }

    public static class_1856 method_8101(class_1799... stacks) {
        // Empty stacks are kept in this stub; the game's version drops them.
        return new class_1856(stacks.clone());
    }

    public class_1799[] method_8105() {
        return matchingStacks;
    }

    public boolean method_8103() {
        return matchingStacks.length == 0;
    }

    @Override
    public boolean test(class_1799 stack) {
        if (stack == null) return false;
        if (matchingStacks.length == 0) return stack.method_7960();
        for (class_1799 s : matchingStacks) if (s.method_31574(stack.method_7909())) return true;
        return false;
    }

    public void method_8088(class_2540 buf) {
        buf.method_10804(matchingStacks.length);
        for (class_1799 stack : matchingStacks) buf.method_10793(stack);
    }

    public static class_1856 method_8086(class_2540 buf) {
        int size = buf.method_10816();
        class_1799[] stacks = new class_1799[size];
        for (int i = 0; i < size; i++) stacks[i] = buf.method_10819();
        return new class_1856(stacks);
    }
}
