// Stand-in for the game's ExperienceOrbEntity.
package net.minecraft;

public class class_1303 extends class_1297 {
    private int amount;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) {
        super(type, world);
    }

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        this(class_1299.field_6044, world);
        method_5814(x, y, z);
        this.amount = amount;
    }

    /**
     * Never merges pieces into nearby orbs, unlike the game.
     */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        while (amount > 0) {
            int i = method_5918(amount);
            amount -= i;
            world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, i));
        }
    }

    public static int method_5918(int value) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int s : sizes) if (value >= s) return s;
        return 1;
    }

    public int method_5919() {
        return amount;
    }

    @Override
    public void method_5694(class_1657 player) {
        if (!method_37908().method_8608()) {
            player.method_7255(amount);
            method_31472();
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10575("Value", (short) amount);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        this.amount = nbt.method_10568("Value");
    }
}
