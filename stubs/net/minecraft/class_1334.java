// Stand-in for the game's JumpControl.
package net.minecraft;

public class class_1334 {
    private final class_1308 entity;
    protected boolean field_6428;

    public class_1334(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6233() {
        this.field_6428 = true;
    }

    public void method_6234() {
        entity.method_6100(field_6428);
        this.field_6428 = false;
    }
}
