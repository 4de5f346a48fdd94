/*
 * Settings holder read by ConfigurableExplosion: the no-argument constructor gives zero damage,
 * zero-width falloffs, a knockback vector of (1, 0.8, 1), no status effect and no particles, and
 * the other constructor only adds a ParticleConfig. Block damage, the effect and its falloffs are
 * final, so they keep those defaults in every instance built here.
 */
package net.brarelia.adventure_catalyst.event;

import net.minecraft.class_1293;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;

import org.joml.Vector3f;

public class ExplosionConfig {
    public float damage = 0;
    public Falloff damageFalloff = new Falloff();
    public final float blockDamage;
    public final Falloff blockDamageFalloff;
    public class_243 knockback;
    public Falloff knockbackFalloff;
    public final class_1293 effect;
    public final Falloff effectLvlFalloff;
    public final Falloff effectDurFalloff;
    public ParticleConfig particles;

    public ExplosionConfig() {
        blockDamage = 0;
        blockDamageFalloff = new Falloff();
        // Only this vector's length, about 1.628, scales knockback; the push direction comes from
        // where the target stands.
        knockback = new class_243(1, 0.8, 1);
        knockbackFalloff = new Falloff();
        effect = null;
        effectLvlFalloff = new Falloff();
        effectDurFalloff = new Falloff();
        particles = null;
    }

    public ExplosionConfig(ParticleConfig particles) {
        this();
        this.particles = particles;
    }

    /**
     * With these defaults an explosion shows eight particles at the centre plus one field_11221
     * emitter, since radius starts at 0.
     */
    public static class ParticleConfig {
        public class_2394 effect = class_2398.field_11236;
        public int count = 8;
        public double radius = 0f;
        public final double minRadius = 0.0D;
        public final boolean onShell = false;
        public final double radialBiasExponent = 0.75D;
        public double speed = 0.05D;
        public boolean spawnEmitter = true;
        public final boolean useDustInstead = false;
        public final Vector3f dustColor = new Vector3f(1f, 0.85f, 0.2f);
        public final float dustScale = 1.5f;
    }
}
