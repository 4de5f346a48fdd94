// Stand-in for the game's BiomeSource.
package net.minecraft;

public abstract class class_1966 {

    public java.util.Set<class_6880<class_1959>> method_8763(int x, int y, int z, int radius, class_6544.class_6552 sampler) {
        return java.util.Set.of();
    }
}
