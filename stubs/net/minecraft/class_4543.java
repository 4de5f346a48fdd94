// Stand-in for the game's BiomeAccess.
package net.minecraft;

public class class_4543 {
    public class_6880<class_1959> method_24854(int biomeX, int biomeY, int biomeZ) {
        return null;
    }
}
