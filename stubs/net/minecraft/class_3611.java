// Stand-in for the game's Fluid.
package net.minecraft;

import java.util.Optional;

public abstract class class_3611 {
    protected final class_3610 defaultState;

    protected class_3611() {
        this.defaultState = new class_3610(this, 0, false);
    }

    public class_3610 method_15785() {
        return defaultState;
    }

    public boolean method_15780(class_3611 fluid) {
        return fluid == this;
    }

    public int method_15789(class_4538 world) {
        return 5;
    }

    /**
     * This stub gives empty even for water and lava, unlike the game.
     */
    public Optional<class_3414> method_32359() {
        return Optional.empty();
    }

    boolean isEmpty() {
        return false;
    }
}
