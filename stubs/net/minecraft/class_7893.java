// Stand-in for the game's Task (brain behaviour).
package net.minecraft;

public interface class_7893<E extends class_1309> {
    class_4097.class_4098 method_18921();

    boolean method_18922(class_3218 world, E entity, long time);

    void method_18923(class_3218 world, E entity, long time);

    void method_18925(class_3218 world, E entity, long time);

    String method_46910();
}
