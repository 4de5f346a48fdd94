// Stand-in for the game's MobSpawnerLogic.
package net.minecraft;

import java.util.Optional;

public abstract class class_1917 {
    private int field_9154 = 20;
    private class_1952 field_9155;
    private int field_9151 = 200;
    private int field_9150 = 800;
    private int field_9149 = 4;
    private int field_9158 = 16;
    private int field_9148 = 4;

    /** The game's setEntityId: the spawn entry's NBT gets the type's id. */
    public void method_46408(class_1299<?> type, class_1937 world, class_5819 random, class_2338 pos) {
        if (this.field_9155 == null) this.field_9155 = new class_1952(new class_2487());
        this.field_9155.method_38093().method_10582("id", class_1299.method_5890(type).toString());
    }

    /** A player in range counts the delay down; at 0 up to spawnCount entities of the entry appear around the spawner. */
    public void method_31588(class_3218 world, class_2338 pos) {
        if (!this.method_8284(world, pos)) {
            return;
        }
        if (this.field_9154 == -1) this.method_8282(world, pos);
        if (this.field_9154 > 0) {
            this.field_9154--;
            return;
        }
        if (this.field_9155 == null) return;
        class_5819 random = world.method_8409();
        boolean spawned = false;
        for (int i = 0; i < this.field_9149; i++) {
            class_2487 nbt = this.field_9155.method_38093();
            Optional<class_1299<?>> type = class_1299.method_17684(nbt);
            if (type.isEmpty()) {
                this.method_8282(world, pos);
                return;
            }
            // Unlike the game, no nearby-entity cap, free-space or spawn-rule check applies here,
            // a Pos list in the nbt is ignored, and yaw is always zero instead of random.
            double x = pos.method_10263() + (random.method_43058() - random.method_43058()) * this.field_9148 + 0.5;
            double y = pos.method_10264() + random.method_43048(3) - 1;
            double z = pos.method_10260() + (random.method_43058() - random.method_43058()) * this.field_9148 + 0.5;
            class_1297 entity = class_1299.method_17842(nbt, world, e -> {
                e.method_5808(x, y, z, 0.0F, 0.0F);
                return e;
            });
            if (entity == null || !world.method_8649(entity)) {
                this.method_8282(world, pos);
                return;
            }
            spawned = true;
        }
        if (spawned) this.method_8282(world, pos);
    }

    private boolean method_8284(class_1937 world, class_2338 pos) {
        return world.method_18458(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, this.field_9158);
    }

    /** The game's updateSpawns: a new delay between the min and max. */
    private void method_8282(class_1937 world, class_2338 pos) {
        // The game also picks a new spawn entry here; this stub keeps the current one.
        this.field_9154 = this.field_9150 <= this.field_9151 ? this.field_9151 : this.field_9151 + world.field_9229.method_43048(this.field_9150 - this.field_9151);
    }
}
