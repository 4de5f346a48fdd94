// Stand-in for the game's NumberRange.
package net.minecraft;

public abstract class class_2096<T extends Number> {
    protected final T min;
    protected final T max;

    protected class_2096(T min, T max) {
        this.min = min;
        this.max = max;
    }

    public static class class_2100 extends class_2096<Integer> {
        public static final class_2100 field_9708 = new class_2100(null, null);

        private class_2100(Integer min, Integer max) {
            super(min, max);
        }

        public static class_2100 method_9058(int value) {
            return new class_2100(value, value);
        }

        public static class_2100 method_9053(int min) {
            return new class_2100(min, null);
        }

        public boolean method_9054(int value) {
            return (min == null || min <= value) && (max == null || value <= max);
        }
    }
}
