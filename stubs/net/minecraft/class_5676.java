// Stand-in for the game's CyclingButtonWidget (client only): a button cycling through values, with the tooltip of the current one.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_4264 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_7172.class_7277<T> tooltipFactory;
    private final class_5678<T> callback;
    private int index;
    private T value;

    class_5676(int x, int y, int width, int height, class_2561 optionText, int index, T value, List<T> values, Function<T, class_2561> valueToText, class_7172.class_7277<T> tooltipFactory, class_5678<T> callback) {
        super(x, y, width, height, valueToText.apply(value));
        this.optionText = optionText;
        this.index = index;
        this.value = value;
        this.values = values;
        this.valueToText = valueToText;
        this.tooltipFactory = tooltipFactory;
        this.callback = callback;
        refreshTooltip();
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    @Override
    public void method_25306() {
        // This always steps forward one value, while the game's button steps backward when Shift
        // is held.
        index = (index + 1) % values.size();
        T next = values.get(index);
        internalSetValue(next);
        callback.onValueChange(this, next);
    }

    public T method_32603() {
        return value;
    }

    public void method_32605(T value) {
        int i = values.indexOf(value);
        if (i != -1) index = i;
        internalSetValue(value);
    }

    private void internalSetValue(T value) {
        this.value = value;
        // The label here is the value text alone, while the game's button joins the option text
        // and the value unless told to leave the option text out.
        method_25355(valueToText.apply(value));
        refreshTooltip();
    }

    private void refreshTooltip() {
        if (tooltipFactory != null) method_47400(tooltipFactory.apply(value));
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private class_7172.class_7277<T> tooltipFactory = value -> null;
        private T value;

        public class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        @SafeVarargs
        public final class_5677<T> method_32624(T... values) {
            this.values = List.of(values);
            return this;
        }

        public class_5677<T> method_32618(class_7172.class_7277<T> tooltipFactory) {
            this.tooltipFactory = tooltipFactory;
            return this;
        }

        public class_5677<T> method_32619(T value) {
            this.value = value;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            T initial = value != null ? value : values.get(0);
            return new class_5676<>(x, y, width, height, optionText, Math.max(0, values.indexOf(initial)), initial, values, valueToText, tooltipFactory, callback);
        }
    }

    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
