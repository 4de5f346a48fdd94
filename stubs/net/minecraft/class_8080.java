// Stand-in for the game's LimbAnimator.
package net.minecraft;

public class class_8080 {
    private float speed;
    private float pos;

    public void method_48568(float speed, float multiplier) {
        // Unlike the game, no previous speed is kept.
        this.speed += (speed - this.speed) * multiplier;
        this.pos += this.speed;
    }

    public float method_48566() {
        return speed;
    }

    public float method_48569() {
        return pos;
    }
}
