// Stand-in for the game's BirdNavigation (flying mobs: positions need no floor).
package net.minecraft;

public class class_1407 extends class_1408 {
    private boolean canPathThroughDoors;
    private boolean canEnterOpenDoors;

    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    public boolean method_6333(class_2338 pos) {
        return field_6677.method_8320(pos).method_26215();
    }

    /**
     * Only stored: this stub's straight-line paths ignore both door flags, unlike the game's path
     * search.
     */
    public void method_6332(boolean canPathThroughDoors) {
        this.canPathThroughDoors = canPathThroughDoors;
    }

    public void method_6331(boolean canEnterOpenDoors) {
        this.canEnterOpenDoors = canEnterOpenDoors;
    }
}
