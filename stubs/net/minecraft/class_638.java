// Stand-in for the game's ClientWorld: a client-side world that records the sounds and particles it is asked to play.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final class_5294 dimensionEffects;
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<AddedParticle> particles = new ArrayList<>();

    public class_638(class_5321<class_1937> registryKey, class_5294 dimensionEffects) {
        super(registryKey, true);
        this.dimensionEffects = dimensionEffects;
    }

    public class_638(class_5321<class_1937> registryKey) {
        this(registryKey, new class_5294(false));
    }

    public class_5294 method_28103() {
        return dimensionEffects;
    }

    @Override
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        return super.method_30092(pos, state, flags, maxUpdateDepth);
    }

    public void method_41928(class_2338 pos, class_2680 state, int flags) {
        method_30092(pos, state, flags, 512);
    }

    public void method_41926(class_2338 pos, class_2680 state, class_243 playerPos) {
        class_2680 current = method_8320(pos);
        // The player position is ignored; the game moves the player back to it when the new state
        // collides with them.
        if (current != state) method_30092(pos, state, 19, 512);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        // Records the sound instead of playing it, ignoring distance, where the game plays it.
        sounds.add(new PlayedSound(sound, category, x, y, z, volume, pitch));
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Records the particle where the game would spawn it.
        particles.add(new AddedParticle(parameters, x, y, z, velocityX, velocityY, velocityZ));
    }

    public void method_8494(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        method_8406(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** The sounds played at a position in this world, in order. */
    public List<PlayedSound> playedSounds() {
        return sounds;
    }

    /** The particles added to this world, in order. */
    public List<AddedParticle> addedParticles() {
        return particles;
    }

    public record PlayedSound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }

    public record AddedParticle(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }
}
