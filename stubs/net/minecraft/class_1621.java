// Stand-in for the game's SlimeEntity: tracked size (dimensions, health, speed scale with it) and stretch.
package net.minecraft;

public class class_1621 extends class_1308 implements class_1569 {
    private static final class_2940<Integer> SLIME_SIZE = class_2945.method_12791(class_1621.class, class_2943.field_13327);
    public float field_7389;
    public float field_7388;
    public float field_7387;

    public class_1621(class_1299<? extends class_1621> type, class_1937 world) {
        super(type, world);
        method_18382();
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SLIME_SIZE, 1);
    }

    public void method_7161(int size, boolean heal) {
        int i = class_3532.method_15340(size, 1, 127);
        this.field_6011.method_12778(SLIME_SIZE, i);
        method_23311();
        method_18382();
        method_5996(class_5134.field_23716).method_6192(i * i);
        method_5996(class_5134.field_23719).method_6192(0.2F + 0.1F * i);
        method_5996(class_5134.field_23721).method_6192(i);
        if (heal) method_6033(method_6063());
        this.field_6194 = i;
    }

    public int method_7152() {
        return this.field_6011.method_12789(SLIME_SIZE);
    }

    public boolean method_7157() {
        return method_7152() <= 1;
    }

    /**
     * Null here, where the game gives the slime particle.
     */
    protected class_2394 method_7162() {
        return null;
    }

    /**
     * Null here, where the game gives the slime squish sound.
     */
    protected class_3414 method_7160() {
        return null;
    }

    protected void method_7156() {
        this.field_7389 *= 0.6F;
    }

    @Override
    public void method_5674(class_2940<?> data) {
        if (SLIME_SIZE.equals(data)) {
            method_18382();
            method_36456(field_6241);
            this.field_6283 = field_6241;
        }
        super.method_5674(data);
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return super.method_18377(pose).method_18383(0.255F * method_7152());
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        class_5819 random = world.method_8409();
        int i = random.method_43048(3);
        if (i < 2 && random.method_43057() < 0.5F * difficulty.method_5457()) ++i;
        method_7161(1 << i, true);
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // The game also saves whether the slime was on the ground; this stub keeps only the size.
        super.method_5652(nbt);
        nbt.method_10569("Size", method_7152() - 1);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        method_7161(nbt.method_10550("Size") + 1, false);
        super.method_5749(nbt);
    }
}
