// Stand-in for the game's EntityShapeContext.
package net.minecraft;

public class class_3727 implements class_3726 {
    protected static final class_3726 field_17593 = new class_3727(null);
    private final class_1297 entity;
    private final boolean descending;
    private final double minY;

    protected class_3727(class_1297 entity) {
        this.entity = entity;
        this.descending = entity != null && entity.method_5715();
        this.minY = entity == null ? -Double.MAX_VALUE : entity.method_23318();
    }

    public class_1297 method_32480() {
        return entity;
    }

    @Override
    public boolean method_16193() {
        return descending;
    }

    @Override
    public boolean method_16192(class_265 shape, class_2338 pos, boolean defaultValue) {
        return minY > pos.method_10264() + shape.method_1105(class_2350.class_2351.field_11052) - 1.0E-5F;
    }
}
