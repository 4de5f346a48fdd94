// Stand-in for the game's StructureWorldAccess.
package net.minecraft;

public interface class_5281 extends class_5425 {
    default long method_8412() {
        return 0L;
    }
}
