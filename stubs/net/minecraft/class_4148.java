// Stand-in for the game's Sensor: senses every senseInterval ticks and writes memories.
package net.minecraft;

import java.util.Set;

public abstract class class_4148<E extends class_1309> {
    private final int senseInterval;
    private long lastSenseTime;

    public class_4148(int senseInterval) {
        this.senseInterval = senseInterval;
        // Starting at zero makes the first call sense at once; the game starts at a random value
        // below the interval.
        this.lastSenseTime = 0L;
    }

    public class_4148() {
        this(20);
    }

    public final void method_19101(class_3218 world, E entity) {
        if (--this.lastSenseTime <= 0L) {
            this.lastSenseTime = senseInterval;
            method_19099(world, entity);
        }
    }

    protected abstract void method_19099(class_3218 world, E entity);

    public abstract Set<class_4140<?>> method_19100();
}
