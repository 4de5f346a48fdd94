// Stand-in for the game's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public final class_1656 field_7503 = new class_1656();

    public class_1657(class_1937 world, class_2338 pos, float yaw) {
        super(class_1299.field_6097, world);
        method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        method_36456(yaw);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return field_7503.field_7477;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_7391() : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.field_7545, stack);
        else super.method_5673(slot, stack);
    }
}
