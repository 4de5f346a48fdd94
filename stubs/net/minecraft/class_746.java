// Stand-in for the game's ClientPlayerEntity (client only).
package net.minecraft;

public class class_746 extends class_742 {
    protected final class_310 field_3937;

    public class_746(class_310 client, class_638 world) {
        super(world);
        this.field_3937 = client;
    }
}
