// Stand-in for the game's AnimationState: whether an animation runs and since which age.
package net.minecraft;

import java.util.function.Consumer;

public class class_7094 {
    private long updatedAt = Long.MAX_VALUE;
    private long timeRunning;

    public void method_41322(int age) {
        this.updatedAt = (long) age * 1000L / 20L;
        this.timeRunning = 0L;
    }

    public void method_41324(int age) {
        if (!method_41327()) method_41322(age);
    }

    public void method_41325() {
        this.updatedAt = Long.MAX_VALUE;
    }

    public void method_41323(Consumer<class_7094> consumer) {
        if (method_41327()) consumer.accept(this);
    }

    public void method_43686(float animationProgress, float speedMultiplier) {
        if (method_41327()) {
            long now = (long) Math.floor(animationProgress * 1000.0F / 20.0F);
            this.timeRunning += (long) ((now - updatedAt) * speedMultiplier);
            this.updatedAt = now;
        }
    }

    public long method_43687() {
        return timeRunning;
    }

    public boolean method_41327() {
        return updatedAt != Long.MAX_VALUE;
    }
}
