/*
 * Declares a setter for the sliding state and a boolean query about world collision in the current
 * tick.
 */
package net.brarelia.adventure_catalyst.util;

public interface MixinAccessor {
    void ac$setSliding(boolean sliding);

    boolean ac$hadWorldCollisionThisTick();
}
