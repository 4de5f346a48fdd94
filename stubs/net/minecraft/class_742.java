// Stand-in for the game's AbstractClientPlayerEntity (client only).
package net.minecraft;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    public class_742(class_638 world) {
        super(world, class_2338.field_10980, 0.0F);
        this.field_17892 = world;
    }
}
