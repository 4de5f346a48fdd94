// Stand-in for the game's TntMinecartEntity.
package net.minecraft;

public class class_1701 extends class_1688 {
    public class_1701(class_1299<? extends class_1701> type, class_1937 world) {
        super(type, world);
    }
}
