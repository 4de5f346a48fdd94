// Stand-in for the game's LocationPredicate (its biome condition).
package net.minecraft;

public class class_2090 {
    private final class_5321<class_1959> biome;

    class_2090(class_5321<class_1959> biome) {
        this.biome = biome;
    }

    public boolean method_9018(class_3218 world, double x, double y, double z) {
        if (biome == null) return true;
        if (world == null) return false;
        class_2338 pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        // Reads the biome without the game's check that the position is loaded.
        return world.method_23753(pos).method_40225(biome);
    }

    public static class class_2091 {
        private class_5321<class_1959> biome;

        public static class_2090.class_2091 method_22484() {
            return new class_2091();
        }

        public class_2090.class_2091 method_9024(class_5321<class_1959> biome) {
            this.biome = biome;
            return this;
        }

        public class_2090 method_9023() {
            return new class_2090(biome);
        }
    }
}
