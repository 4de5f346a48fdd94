// Stand-in for the game's StructureStart: its default (no pieces) form.
package net.minecraft;

public class class_3449 {
    public static final class_3449 field_16713 = new class_3449();

    protected class_3449() {
    }

    public boolean method_16657() {
        return false;
    }

    public class_3341 method_14969() {
        return new class_3341(0, 0, 0, 0, 0, 0);
    }

    /**
     * This stub's body is empty, while the game places each piece that overlaps the chunk box.
     */
    public void method_14974(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos) {
    }
}
