// Stand-in for the game's Random.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        return method_43049(new java.util.Random().nextLong());
    }

    /**
     * This is backed by java.util.Random, while the game's random types also support seeding again
     * and splitting.
     */
    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            public int method_43054() { return random.nextInt(); }
            public int method_43048(int bound) { return random.nextInt(bound); }
            public long method_43055() { return random.nextLong(); }
            public boolean method_43056() { return random.nextBoolean(); }
            public float method_43057() { return random.nextFloat(); }
            public double method_43058() { return random.nextDouble(); }
            public double method_43059() { return random.nextGaussian(); }
        };
    }

    int method_43054();

    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();

    default int method_39332(int min, int max) {
        return method_43048(max - min + 1) + min;
    }
}
