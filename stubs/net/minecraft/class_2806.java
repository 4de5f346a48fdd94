// Stand-in for the game's ChunkStatus (the generation stages in order).
package net.minecraft;

public class class_2806 {
    private static int next;
    public static final class_2806 field_12798 = new class_2806("empty");
    public static final class_2806 field_16423 = new class_2806("structure_starts");
    public static final class_2806 field_16422 = new class_2806("structure_references");
    public static final class_2806 field_12794 = new class_2806("biomes");
    public static final class_2806 field_12804 = new class_2806("noise");
    public static final class_2806 field_12796 = new class_2806("surface");
    public static final class_2806 field_12801 = new class_2806("carvers");
    public static final class_2806 field_12790 = new class_2806("liquid_carvers");
    public static final class_2806 field_12795 = new class_2806("features");
    public static final class_2806 field_12805 = new class_2806("light");
    public static final class_2806 field_12786 = new class_2806("spawn");
    public static final class_2806 field_12800 = new class_2806("heightmaps");
    public static final class_2806 field_12803 = new class_2806("full");
    private final String id;
    private final int index;

    private class_2806(String id) {
        this.id = id;
        this.index = next++;
    }

    public int method_12175() {
        return index;
    }

    public boolean method_12165(class_2806 status) {
        return index >= status.index;
    }

    @Override
    public String toString() {
        return id;
    }
}
