/*
 * Describes how an explosion's effect fades with distance: type picks the curve, and minimum and
 * maximum bound the distance band outside which ConfigurableExplosion applies nothing.
 */
package net.brarelia.adventure_catalyst.event;

public class Falloff {

    public static enum FALLOFF_TYPE {NONE, CONSTANT, LINEAR, QUADRATIC}

    public final FALLOFF_TYPE type;
    public final float minimum;
    public final float maximum;
    public final boolean inverted; //TODO: Figure out how to do this

    /**
     * A zero-width band at 0, which ExplosionConfig uses for every falloff it creates.
     */
    public Falloff() {
        type = FALLOFF_TYPE.CONSTANT;
        minimum = 0;
        maximum = 0;
        inverted = false;
    }

    public Falloff(FALLOFF_TYPE type, float minimum, float maximum) {
        this.type = type;
        this.minimum = minimum;
        this.maximum = maximum;
        this.inverted = false;
    }

    public Falloff(FALLOFF_TYPE type, float minimum, float maximum, boolean inverted) {
        this.type = type;
        this.minimum = minimum;
        this.maximum = maximum;
        this.inverted = inverted;
    }
}
