// Stand-in for the game's MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected class_1333 field_6206 = new class_1333(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public class_1333 method_5988() {
        return field_6206;
    }
}
