// Stand-in for the game's AreaEffectCloudEntity: radius, growth, duration, particle and owner.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1295 extends class_1297 {
    private final List<class_1293> effects = new ArrayList<>();
    private float radius = 3.0F;
    private float radiusGrowth;
    private int duration = 600;
    private int waitTime = 20;
    private class_2394 particle;
    private class_1309 owner;

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) {
        super(type, world);
        method_5684(true);
    }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6083, world);
        method_5814(x, y, z);
    }

    public void method_5603(float radius) {
        if (!method_37908().method_8608()) this.radius = class_3532.method_15363(radius, 0.0F, 32.0F);
    }

    public float method_5599() {
        return radius;
    }

    public void method_5596(float radiusGrowth) {
        this.radiusGrowth = radiusGrowth;
    }

    public float method_5600() {
        return radiusGrowth;
    }

    public void method_5604(int duration) {
        this.duration = duration;
    }

    public int method_5605() {
        return duration;
    }

    public void method_5595(int waitTime) {
        this.waitTime = waitTime;
    }

    public void method_5607(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 method_5601() {
        return owner;
    }

    public void method_5608(class_2394 particle) {
        this.particle = particle;
    }

    public void method_5610(class_1293 effect) {
        effects.add(effect);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().method_8608()) return;
        if (field_6012 >= waitTime + duration) {
            method_31472();
            return;
        }
        if (radiusGrowth != 0.0F) {
            // Growth adds straight to the field with no 32 cap, and no entity ever receives the
            // effects; the game's cloud clamps again through the radius setter and applies its
            // effects to living entities in reach.
            radius += radiusGrowth;
            if (radius < 0.5F) method_31472();
        }
    }
}
