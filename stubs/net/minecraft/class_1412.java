// Stand-in for the game's SwimNavigation.
package net.minecraft;

public class class_1412 extends class_1408 {
    public class_1412(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    public boolean method_6333(class_2338 pos) {
        return !field_6677.method_8320(pos).method_26216(field_6677, pos);
    }
}
