// Stand-in for the game's Recipe.
package net.minecraft;

public interface class_1860<C extends class_1263> {
    default boolean method_8115(class_1263 inventory, class_1937 world) {
        // The game declares this abstract; here a recipe never matches unless overridden.
        return false;
    }

    default class_1799 method_8116(C inventory, class_5455 registryManager) {
        return method_8110(registryManager).method_7972();
    }

    default boolean method_8113(int width, int height) {
        return true;
    }

    default class_1799 method_8110(class_5455 registryManager) {
        return class_1799.field_8037;
    }

    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    default String method_8112() {
        return "";
    }

    default boolean method_49188() {
        return true;
    }

    default class_2960 method_8114() {
        return null;
    }

    default class_1865<?> method_8119() {
        return null;
    }
}
