// Stand-in for the game's MobNavigation (walking mobs).
package net.minecraft;

public class class_1409 extends class_1408 {
    private boolean canPathThroughDoors;
    private boolean canEnterOpenDoors;

    public class_1409(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    public void method_6363(boolean canPathThroughDoors) {
        this.canPathThroughDoors = canPathThroughDoors;
    }

    /**
     * Empty: the fence setting is dropped, unlike the game.
     */
    public void method_35139(boolean canWalkOverFences) {
    }
}
