// Stand-in for the game's MobSpawnerEntry.
package net.minecraft;

public class class_1952 {
    private final class_2487 entity;

    public class_1952(class_2487 entity) {
        this.entity = entity;
    }

    public class_2487 method_38093() {
        return entity;
    }
}
