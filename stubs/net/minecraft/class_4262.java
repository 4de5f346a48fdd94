// Stand-in for the game's AbstractGlassBlock.
package net.minecraft;

public abstract class class_4262 extends class_2248 {
    protected class_4262(class_4970.class_2251 settings) {
        super(settings);
    }
}
