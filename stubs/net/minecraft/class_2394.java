// Stand-in for the game's ParticleEffect.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();
}
