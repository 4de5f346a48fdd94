// Stand-in for the game's ItemGroup: name, icon and the entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = new ArrayList<>();
    private class_1799 icon;

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913(row, column);
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public class_1799 method_7747() {
        if (icon == null) icon = iconSupplier.get();
        return icon;
    }

    public void method_47306(class_8128 displayContext) {
        List<class_1799> stacks = new ArrayList<>();
        // Every entry is kept whatever its visibility, while the game sorts entries into the tab's
        // own list and the search list by it.
        entryCollector.accept(displayContext, (stack, visibility) -> stacks.add(stack));
        this.displayStacks = stacks;
    }

    public Collection<class_1799> method_47313() {
        return Collections.unmodifiableList(displayStacks);
    }

    public boolean method_45412(class_1799 stack) {
        // This matches by item alone; the game's check compares NBT too.
        for (class_1799 s : displayStacks) if (s.method_31574(stack.method_7909())) return true;
        return false;
    }

    public enum class_7915 {
        field_41049,
        field_41050;
    }

    public enum class_7705 {
        field_40191,
        field_40192,
        field_40193;
    }

    public static final class class_8128 {
        private final boolean hasPermissions;

        public class_8128(boolean hasPermissions) {
            this.hasPermissions = hasPermissions;
        }

        public boolean comp_1252() {
            return hasPermissions;
        }
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45417(class_1799 stack, class_7705 visibility);

        default void method_45420(class_1799 stack) {
            method_45417(stack, class_7705.field_40191);
        }

        default void method_45419(class_1935 item, class_7705 visibility) {
            method_45417(new class_1799(item), visibility);
        }

        default void method_45421(class_1935 item) {
            method_45419(item, class_7705.field_40191);
        }

        default void method_45423(Collection<class_1799> stacks) {
            for (class_1799 stack : stacks) method_45420(stack);
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (displayContext, entries) -> {
        };

        /**
         * Row and column are dropped here; the game stores them to place the tab.
         */
        public class_7913(class_7915 row, int column) {
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }
}
