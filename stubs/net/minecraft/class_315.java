// Stand-in for the game's GameOptions (client only): HUD hidden flag, perspective and field of view.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    private class_5498 perspective = class_5498.field_26664;
    private int fov = 70;

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    /** The field-of-view option's value, in degrees. */
    public int fov() {
        return fov;
    }

    public void setFov(int fov) {
        this.fov = fov;
    }
}
