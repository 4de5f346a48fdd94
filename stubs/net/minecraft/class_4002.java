// Stand-in for the game's SpriteProvider (client only): no sprites are loaded, so it gives null.
package net.minecraft;

public interface class_4002 {
    default class_1058 method_18138(int age, int maxAge) {
        return null;
    }

    default class_1058 method_18139(class_5819 random) {
        return null;
    }
}
