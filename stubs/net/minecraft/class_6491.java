// Stand-in for the game's CubicSampler.
package net.minecraft;

public class class_6491 {
    public static class_243 method_24895(class_243 pos, class_4859 rgbFetcher) {
        // Reads one cell, unlike the game, which blends the cells around the position by weight.
        return rgbFetcher.fetch((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    @FunctionalInterface
    public interface class_4859 {
        class_243 fetch(int x, int y, int z);
    }
}
