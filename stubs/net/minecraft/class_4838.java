// Stand-in for the game's PiglinBrain.
package net.minecraft;

public class class_4838 {
    public static boolean method_24719(class_1309 entity) {
        return false;
    }
}
