// Stand-in for the game's SpriteAtlasTexture (client only).
package net.minecraft;

public class class_1059 {
    public class_1058 method_4608(class_2960 id) {
        return null;
    }
}
