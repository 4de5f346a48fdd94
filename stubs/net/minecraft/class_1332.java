// Stand-in for the game's YawAdjustingLookControl.
package net.minecraft;

public class class_1332 extends class_1333 {
    /**
     * Stored but never read here, unlike the game's class, whose tick turns the body once the head
     * turns past this threshold.
     */
    private final int yawAdjustThreshold;

    public class_1332(class_1308 entity, int yawAdjustThreshold) {
        super(entity);
        this.yawAdjustThreshold = yawAdjustThreshold;
    }
}
