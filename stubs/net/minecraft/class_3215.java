// Stand-in for the game's ServerChunkManager (every chunk counts as generated and loaded).
package net.minecraft;

public class class_3215 {
    private final class_3218 world;
    private final class_2794 generator;
    private final class_7138 noiseConfig = new class_7138();

    public class_3215(class_3218 world, class_2794 generator) {
        this.world = world;
        this.generator = generator;
    }

    public class_2791 method_12121(int x, int z, class_2806 leastStatus, boolean create) {
        // Never null here, even with create false, unlike the game.
        return world.method_22350(new class_2338(x << 4, 0, z << 4));
    }

    public class_2794 method_12129() {
        return generator;
    }

    public class_7138 method_41248() {
        return noiseConfig;
    }
}
