// Stand-in for the game's ThrownItemEntity: a thrown entity that carries an item stack.
package net.minecraft;

public abstract class class_3857 extends class_1682 implements class_3856 {
    /**
     * Kept in a plain field here, where the game stores the item in tracked entity data that is
     * synced to clients.
     */
    private class_1799 item = class_1799.field_8037;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        super(type, x, y, z, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    public void method_16940(class_1799 stack) {
        if (!stack.method_31574(method_16942()) || stack.method_7985()) {
            this.item = stack.method_46651(1);
        }
    }

    protected abstract class_1792 method_16942();

    protected class_1799 method_16943() {
        return item.method_7960() ? new class_1799(method_16942()) : item;
    }

    @Override
    public class_1799 method_7495() {
        return method_16943();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (!item.method_7960()) nbt.method_10566("Item", item.method_7953(new class_2487()));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Item")) method_16940(class_1799.method_7915(nbt.method_10562("Item")));
    }
}
