// Stand-in for the game's VertexConsumerProvider (client only).
package net.minecraft;

@FunctionalInterface
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
