// Stand-in for the game's FlowerBlock.
package net.minecraft;

public class class_2356 extends class_2261 {
    protected static final class_265 field_11085 = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);
    private final class_1291 effectInStew;
    private final int effectInStewDuration;

    public class_2356(class_1291 suspiciousStewEffect, int effectDuration, class_4970.class_2251 settings) {
        super(settings);
        this.effectInStew = suspiciousStewEffect;
        // This stub always scales by 20; the game's FlowerBlock leaves the durations of instant
        // effects unscaled.
        this.effectInStewDuration = effectDuration * 20;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_243 offset = state.method_26226(world, pos);
        return field_11085.method_1096(offset.field_1352, offset.field_1351, offset.field_1350);
    }

    public class_1291 method_10188() {
        return effectInStew;
    }

    public int method_10187() {
        return effectInStewDuration;
    }
}
