// Stand-in for the game's EntityBucketItem.
package net.minecraft;

/**
 * Emptying, which in the game places the fluid and the mob, is left out.
 */
public class class_1785 extends class_1792 {
    private final class_1299<?> entityType;
    private final class_3611 fluid;
    private final class_3414 emptyingSound;

    public class_1785(class_1299<?> type, class_3611 fluid, class_3414 emptyingSound, class_1792.class_1793 settings) {
        super(settings);
        this.entityType = type;
        this.fluid = fluid;
        this.emptyingSound = emptyingSound;
    }

    public class_1299<?> method_7800() {
        return entityType;
    }

    public class_3611 method_7801() {
        return fluid;
    }
}
