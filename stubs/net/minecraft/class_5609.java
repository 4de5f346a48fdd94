// Stand-in for the game's ModelData (client only): the root of a part tree.
package net.minecraft;

public class class_5609 {
    private final class_5610 data = new class_5610(class_5606.method_32108(), class_5603.field_27701);

    public class_5610 method_32111() {
        return data;
    }
}
