// Stand-in for the game's MultiNoiseUtil.
package net.minecraft;

public class class_6544 {
    public record class_6552(Object comp_92) {
    }

    public static class_4762 method_38118(class_6546 temperature, class_6546 humidity, class_6546 continentalness, class_6546 erosion, class_6546 depth, class_6546 weirdness, float offset) {
        return new class_4762(temperature, humidity, continentalness, erosion, depth, weirdness, (long) (offset * 10000.0F));
    }

    public static final class class_6546 {
        private final long min;
        private final long max;

        private class_6546(long min, long max) {
            this.min = min;
            this.max = max;
        }

        public static class_6546 method_38121(float min, float max) {
            // No check on the order; the game throws when min is greater than max.
            return new class_6546((long) (min * 10000.0F), (long) (max * 10000.0F));
        }
    }

    public static final class class_4762 {
        private final java.util.List<class_6546> parameters;
        private final long offset;

        public class_4762(class_6546 temperature, class_6546 humidity, class_6546 continentalness, class_6546 erosion, class_6546 depth, class_6546 weirdness, long offset) {
            this.parameters = java.util.List.of(temperature, humidity, continentalness, erosion, depth, weirdness);
            this.offset = offset;
        }
    }
}
