// Stand-in for the game's WanderAroundFarGoal.
package net.minecraft;

public class class_1394 extends class_1379 {
    /**
     * Stored but never read here, unlike the game, whose override uses it as the chance to pick a
     * farther wander target.
     */
    protected final float field_6626;

    public class_1394(class_1314 mob, double speed) {
        this(mob, speed, 0.001F);
    }

    public class_1394(class_1314 mob, double speed, float probability) {
        super(mob, speed);
        this.field_6626 = probability;
    }
}
