// Stand-in for the game's MobSpawnerLogic.
package net.minecraft;

public abstract class class_1917 {
    private class_1952 field_9155;
    private int field_9151 = 200;
    private int field_9150 = 800;
    private int field_9149 = 4;
    private int field_9158 = 16;

    public void method_31588(class_3218 world, class_2338 pos) {
        if (!this.method_8284(world, pos)) {
            return;
        }
    }

    private boolean method_8284(class_1937 world, class_2338 pos) {
        return world.method_18458(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, this.field_9158);
    }
}
