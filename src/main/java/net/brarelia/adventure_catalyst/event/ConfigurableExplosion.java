/*
 * createExplosion drives everything: it sizes one search cube from whichever of the damage,
 * knockback, effect-level and effect-duration falloffs has the largest maximum and gathers two
 * entity lists around pos. It then applies damage, knockback and a status effect, spawns particles
 * when world is a class_3218 and particles are configured, and ends with a call on entity. The two
 * lists differ only in that the knockback list also drops immuneToKnockback. Each constructor sets
 * one of excluded and immuneToKnockback and leaves the other null, so one instance filters by
 * entity types or by one knockback-immune entity, never both.
 */
package net.brarelia.adventure_catalyst.event;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;

/**
 * Server-side custom explosion helper (entity damage, knockback, status effects and particles).
 */
public class ConfigurableExplosion {
    /**
     * Centre for every distance measurement, both search cubes and the particle spawns.
     */
    private final class_243 pos;
    private final ExplosionConfig config;
    private final class_1937 world;
    /**
     * Passed to method_8335 with each search box, paired with attacker when each hit builds its
     * damage source, and receives the closing method_5783 call.
     */
    private final class_1297 entity;
    private final class_1297 attacker;
    private final class_1297 immuneToKnockback;
    /**
     * Entities whose method_5864 is identical (==) to any element are removed from both lists;
     * null means no type filtering.
     */
    private final class_1299<?>[] excluded;

    public ConfigurableExplosion(class_243 pos, ExplosionConfig config, class_1937 world, class_1297 entity, class_1297 attacker, class_1299<?>[] excluded) {
        this.pos = pos;
        this.config = config;
        this.world = world;
        this.entity = entity;
        this.attacker = attacker;
        this.immuneToKnockback = null;
        this.excluded = excluded;
    }

    /**
     * Wraps a single type in a one-element array so the gather methods only ever deal with the
     * array form.
     */
    public ConfigurableExplosion(class_243 pos, ExplosionConfig config, class_1937 world, class_1297 entity, class_1297 attacker, class_1299<?> excluded) {
        this(pos, config, world, entity, attacker, new class_1299<?>[]{excluded});
    }

    /**
     * Chooses knockback immunity instead of type exclusion; immuneToKnockback can still be damaged
     * and still receive the effect, since only gatherKnockbackedEntities removes it.
     */
    public ConfigurableExplosion(class_243 pos, ExplosionConfig config, class_1937 world, class_1297 entity, class_1297 attacker, class_1297 immuneToKnockback) {
        this.pos = pos;
        this.config = config;
        this.world = world;
        this.entity = entity;
        this.attacker = attacker;
        this.immuneToKnockback = immuneToKnockback;
        this.excluded = null;
    }

    public void createExplosion() {
        destroyBlocks(config.blockDamage, config.blockDamageFalloff);

        // Only the maximums are compared and the earlier falloff wins a tie, e.g. damage max 4,
        // knockback max 6 and both effect maxima 3 give a cube of half-width 6; each apply step
        // later checks its own band.
        Falloff largest = config.damageFalloff;
        if(config.knockbackFalloff.maximum > largest.maximum) largest = config.knockbackFalloff;
        if(config.effectLvlFalloff.maximum > largest.maximum) largest = config.effectLvlFalloff;
        if(config.effectDurFalloff.maximum > largest.maximum) largest = config.effectDurFalloff;

        List<class_1297> affectedEntities = gatherEntities(largest);
        // Built as a separate list so that removing immuneToKnockback does not also spare it from
        // damage and effects.
        List<class_1297> knockbackedEntiites = gatherKnockbackedEntities(largest);

        // All three steps read the lists gathered above, so an entity hit by the damage step is
        // still in the lists used by the knockback and effect steps.
        damageEntities(config.damage, config.damageFalloff, affectedEntities);
        applyKnockback(config.knockback, config.knockbackFalloff, knockbackedEntiites);
        applyStatusEffect(config.effect, config.effectLvlFalloff, config.effectDurFalloff, affectedEntities);
        if (world instanceof class_3218 && config.particles != null) {
            spawnConfiguredParticles((class_3218) world, config.particles);
        }

        // The last argument is 0.7 times one plus a fifth of the difference of two random draws,
        // so equal draws give exactly 0.7 and draws of 0.9 and 0.1 give 0.812.
        entity.method_5783(class_3417.field_15152, 2f, (1.0f + (world.field_9229.method_43057() - world.field_9229.method_43057()) * 0.2f) * 0.7f);
    }

    /**
     * Not yet implemented.
     */
    public void destroyBlocks(float damage, Falloff falloff) {
        // Zero damage or a zero maximum returns at once, which is the case for the no-argument
        // ExplosionConfig where blockDamage is 0.
        if(damage == 0 || falloff.maximum == 0) return;
        //TODO: Need to figure out how to do this

    }

    public List<class_1297> gatherEntities(Falloff falloff) {
        // The box is an axis-aligned cube reaching falloff.maximum each way from pos, so its
        // corners lie further than maximum away; the distance checks in each apply step drop
        // entities past maximum.
        class_238 box = new class_238(pos.field_1352 - falloff.maximum, pos.field_1351 - falloff.maximum, pos.field_1350 - falloff.maximum,
                pos.field_1352 + falloff.maximum, pos.field_1351 + falloff.maximum, pos.field_1350 + falloff.maximum);
        List<class_1297> entities = world.method_8335(entity, box);
        // Each excluded type gets its own removeIf pass over the same list; the lambda parameter
        // named entity is the list element, not the field.
        if(excluded != null)
            for(class_1299<?> toRemove : excluded)
                entities.removeIf(entity -> (entity.method_5864() == toRemove));

        return entities;
    }

    public List<class_1297> gatherKnockbackedEntities(Falloff falloff) {
        class_238 box = new class_238(pos.field_1352 - falloff.maximum, pos.field_1351 - falloff.maximum, pos.field_1350 - falloff.maximum,
                pos.field_1352 + falloff.maximum, pos.field_1351 + falloff.maximum, pos.field_1350 + falloff.maximum);
        List<class_1297> entities = world.method_8335(entity, box);
        if(excluded != null)
            for(class_1299<?> toRemove : excluded)
                entities.removeIf(entity -> (entity.method_5864() == toRemove));
        // Removal uses equals, so only that one entity is spared the push while it stays in the
        // damage and effect list.
        if(immuneToKnockback != null)
            entities.removeIf(entity -> entity.equals(immuneToKnockback));

        return entities;
    }

    public void damageEntities(float damage, Falloff falloff, List<class_1297> entities) {
        for (class_1297 e : entities) {
            // dist is the square root of method_5707(pos), which the code treats as a squared
            // distance; entities outside the closed range from minimum to maximum get nothing.
            float dist = (float) Math.sqrt(e.method_5707(pos));
            float appliedDamage = 0;
            if (dist < falloff.minimum || dist > falloff.maximum) {

            } else {
                switch (falloff.type) {
                    case NONE:
                        appliedDamage = damage;
                        break;
                    case CONSTANT:
                        // factor runs from 0 at minimum to 1 at maximum and is passed with damage
                        // and 0 to method_16439; with minimum 0, maximum 4 and dist 1 the factor
                        // is 0.25.
                        float factor = (dist - falloff.minimum) / (falloff.maximum - falloff.minimum);
                        appliedDamage = class_3532.method_16439(factor, damage, 0);
                        break;
                    case LINEAR:
                        // LINEAR gives 1 at minimum and 0.5 at maximum; for damage 6, minimum 0,
                        // maximum 4 and dist 2 the factor is 1/1.5 and the damage 4 before
                        // exposure.
                        factor = 1 / (1 + ((dist - falloff.minimum)/(falloff.maximum - falloff.minimum)));
                        appliedDamage = factor*damage;
                        break;
                    case QUADRATIC:
                        // Only the offset is squared, not the span, so with minimum 0 and maximum
                        // 4 a dist of 2 gives 1/(1+4/4) = 0.5 and dist 4 gives 1/(1+16/4) = 0.2.
                        float offsetDist = dist - falloff.minimum;
                        factor = 1 / (1 + (offsetDist*offsetDist)/(falloff.maximum - falloff.minimum));
                        appliedDamage = factor*damage;
                        break;
                }
                // Exposure reduces the damage when blocks are in the way
                appliedDamage *= class_1927.method_17752(pos, e);
                // Rounding to a whole number means anything under 0.5 after exposure becomes 0 and
                // the entity is not hit at all; 3.4 becomes 3.
                appliedDamage = Math.round(appliedDamage);
                if(appliedDamage != 0) {
                    e.method_5643(world.method_48963().method_48819(entity, attacker), appliedDamage);
                }
            }
        }
    }

    /**
     * Marks hit targets via {@link ExplosionKnockbackMarkerAccessor}.
     */
    public void applyKnockback(class_243 dir, Falloff falloff, List<class_1297> entities) {
        for (class_1297 e : entities) {
            float dist = (float) Math.sqrt(e.method_5707(pos));
            if (dist < falloff.minimum || dist > falloff.maximum) {

            } else {
                // toE is the unit direction from pos to the method_33571 point of e, so the push
                // points away from the centre; when that point sits on pos all three components
                // are near zero and field_1353 is used instead.
                class_243 toE = (e.method_33571().method_1020(pos)).method_1029();
                if(class_3532.method_20390(0, toE.field_1352) && class_3532.method_20390(0, toE.field_1351) && class_3532.method_20390(0, toE.field_1350)) toE = class_243.field_1353;
                // Uses the same band as the range check above, e.g. CONSTANT with minimum 0,
                // maximum 4 and dist 1 gives 0.75.
                float factor = getFactor(falloff, dist);
                class_243 finalDir = dir.method_1021(factor);
                // Exposure scales the impact, so targets behind blocks get less knockback
                float impact = (float) ((1 - dist / (2 * dir.method_1033())) * class_1927.method_17752(pos, e));
                impact = class_3532.method_15363(impact, 0, 1);
                class_243 vel = toE.method_1021(finalDir.method_1033() * impact);
                // Only the upward part is capped at 1.5; sideways and downward parts stay as
                // computed.
                if (vel.field_1351 > 1.5D) {
                    vel = new class_243(vel.field_1352, 1.5D, vel.field_1350);
                }

                e.method_45319(vel);
                // Entities that do not implement the accessor are still pushed, just without the
                // mark.
                if (e instanceof ExplosionKnockbackMarkerAccessor marker) {
                    marker.ac$markExplosionKnockback(25);
                }
            }
        }
    }

    /**
     * Mirrors the damage curves except CONSTANT, which here falls from 1 at minimum to 0 at
     * maximum directly instead of going through method_16439; NONE keeps the starting factor 1.
     */
    private static float getFactor(Falloff falloff, float dist) {
        float factor = 1;
        switch (falloff.type) {
            case CONSTANT:
                factor = (-dist + falloff.maximum) / (falloff.maximum - falloff.minimum);
                break;
            case LINEAR:
                factor = 1 / (1 + ((dist - falloff.minimum) / (falloff.maximum - falloff.minimum)));
                break;
            case QUADRATIC:
                float offsetDist = dist - falloff.minimum;
                factor = 1 / (1 + (offsetDist * offsetDist) / (falloff.maximum - falloff.minimum));
                break;
        }
        return factor;
    }

    public void applyStatusEffect(class_1293 effect, Falloff lvlFalloff, Falloff durFalloff, List<class_1297> entities) {
        // A null effect, the default in ExplosionConfig, skips the loop entirely.
        if (effect == null) return;
        for (class_1297 e : entities) {
            // Only class_1309 instances can receive the effect; other entities in the list are
            // passed over.
            if (e instanceof class_1309 le) {
                float dist = (float) Math.sqrt(e.method_5707(pos));
                // Unlike damage and knockback the range here is open, so an entity exactly at
                // lvlFalloff.minimum or maximum is skipped; with the default band of 0 to 0
                // nothing qualifies.
                if (dist > lvlFalloff.minimum && dist < lvlFalloff.maximum) { //no falloff handling for effects so far
                    int effectLvl = effect.method_5578();
                    int effectDur = effect.method_5584();

                    //Apply a copy of the effect
                    le.method_6092(new class_1293(effect.method_5579(), effectDur, effectLvl));
                }
            }
        }
    }

    private void spawnConfiguredParticles(class_3218 world, ExplosionConfig.ParticleConfig particleConfig) {
        // The field_11221 spawn happens before the count check, so a count of 0 still spawns this
        // one particle when spawnEmitter is set.
        if (particleConfig.spawnEmitter) {
            world.method_14199(class_2398.field_11221, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        if (particleConfig.count <= 0) {
            return;
        }

        class_2394 effect = resolveParticleEffect(particleConfig);

        // A radius of 0 or less sends all count particles in one call at pos with zero spread,
        // which is what the ParticleConfig default does.
        if (particleConfig.radius <= 0.0D) {
            world.method_14199(effect, pos.field_1352, pos.field_1351, pos.field_1350, particleConfig.count, 0.0D, 0.0D, 0.0D, particleConfig.speed);
            return;
        }

        double rMax = Math.max(0.0D, particleConfig.radius);
        double rMin = class_3532.method_15350(particleConfig.minRadius, 0.0D, rMax);

        for (int i = 0; i < particleConfig.count; i++) {
            class_243 dir = randomUnitVector(world);
            double dist;
            // onShell places every particle exactly rMax from pos; otherwise the distance is drawn
            // between rMin and rMax.
            if (particleConfig.onShell) {
                dist = rMax;
            } else {
                double t = world.field_9229.method_43058();
                // An exponent below 1 lifts t toward 1, e.g. 0.5 raised to 0.75 is about 0.59, so
                // with the default 0.75 particles lean toward the outer radius; an exponent above
                // 1 gathers them inward.
                t = Math.pow(t, particleConfig.radialBiasExponent);
                dist = rMin + (rMax - rMin) * t;
            }

            class_243 p = pos.method_1019(dir.method_1021(dist));
            // Each particle gets its own single-count call so it can have its own position, with
            // speed passed through unchanged.
            world.method_14199(effect, p.field_1352, p.field_1351, p.field_1350, 1, 0.0D, 0.0D, 0.0D, particleConfig.speed);
        }
    }

    /**
     * A null effect falls back to field_11236, the same value ParticleConfig starts with.
     */
    private class_2394 resolveParticleEffect(ExplosionConfig.ParticleConfig particleConfig) {
        if (particleConfig.effect != null) {
            return particleConfig.effect;
        }

        return class_2398.field_11236;
    }


    private class_243 randomUnitVector(class_3218 world) {
        // z is drawn between -1 and 1 and the angle around the vertical axis separately, and r =
        // sqrt(1 - z*z) makes the vector length 1, e.g. z = 0.6 gives r = 0.8; with uniform draws
        // the points spread evenly over the sphere, and Math.max guards against a tiny negative
        // from rounding.
        double z = world.field_9229.method_43058() * 2.0D - 1.0D;
        double a = world.field_9229.method_43058() * Math.PI * 2.0D;
        double r = Math.sqrt(Math.max(0.0D, 1.0D - z * z));
        return new class_243(r * Math.cos(a), z, r * Math.sin(a));
    }
}
