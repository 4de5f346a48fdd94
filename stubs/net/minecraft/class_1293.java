// Stand-in for the game's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_1291 type) {
        this(type, 0, 0);
    }

    public class_1293(class_1291 type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this(type, duration, amplifier, ambient, visible, visible);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5581() {
        return showParticles;
    }

    public boolean method_5592() {
        return showIcon;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    /** One tick: applies the effect when its type asks to, then counts down; false once it has run out. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        // The overwrite callback is never run, and no hidden effect sits behind this one; in the
        // game an effect that runs out can fall back to a hidden one and then runs the callback.
        if (duration > 0 || method_48559()) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            if (!method_48559()) duration--;
        }
        return duration > 0 || method_48559();
    }
}
