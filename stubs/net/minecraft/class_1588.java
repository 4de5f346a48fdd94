// Stand-in for the game's HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 5;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15251;
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return method_20636(type, world, spawnReason, pos, random);
    }

    /**
     * Always 0 here; the game's hostile mobs favour darker spots by brightness.
     */
    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        return 0.0F;
    }
}
