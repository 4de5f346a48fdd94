// Stand-in for the game's GameRenderer (client only).
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    /**
     * Ignores camera and tickDelta; the game also applies its FOV multiplier and underwater and
     * death changes.
     */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        double fov = 70.0;
        if (changingFov) fov = field_4015.field_1690.fov();
        return fov;
    }
}
