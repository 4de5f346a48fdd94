/*
 * Extends a sized, hopping mob with a delayed shrink and a landing splash. scheduleGlobuleShrink
 * stores a target size and a due world time. These are saved in NBT only while pending and applied
 * once on the server tick that reaches the due time. Each tick also eases the squish animation and
 * compares the ground state with the previous tick. On landing it emits size-scaled particles and
 * a squish sound, and in the PRESERVATION_BASINS biome it calls spawnSplash. spawnSplash throws
 * OozeProjectileEntity instances to both sides of the body, using fixed patterns for sizes 1, 2
 * and 4 and a scaled pattern for every other size.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1621;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class OozeEntity extends class_1621 {
    private static final int GLOBULE_SHRINK_DELAY_TICKS = 1200; // 60*20=1 minute
    /**
     * Compared against the current ground state to detect the landing and lift-off transitions; it
     * is saved in NBT so a reloaded mob compares against its real previous state.
     */
    private boolean onGroundLastTick;

    // Pending shrink: target size and the world time it happens at
    private int globuleShrinkSize = -1;
    /**
     * A globuleShrinkSize of -1 means no shrink is pending; the time is then unused and kept at 0.
     */
    private long globuleShrinkAtTime = 0L;

    public OozeEntity(class_1299<? extends class_1621> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5941(class_7.field_43351, -1F);
    }


    /**
     * Starts from the base mob attribute set of class_1308 and overrides three attribute values.
     */
    public static class_5132.class_5133 createOozeAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 16D)
                .method_26868(class_5134.field_23719, 1.5f)
                .method_26868(class_5134.field_23721, 1.0f);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Size is stored one below method_7152 and read back with + 1, so the two methods must
        // change together.
        nbt.method_10569("Size", method_7152() - 1);
        nbt.method_10556("wasOnGround", this.onGroundLastTick);

        // The shrink keys are written only while a shrink is pending; when they are absent,
        // reading restores -1 and 0.
        if (globuleShrinkSize >= 0) {
            nbt.method_10569("GlobuleShrinkSize", globuleShrinkSize);
            nbt.method_10544("GlobuleShrinkAtTime", globuleShrinkAtTime);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // The size is applied before super reads the remaining data.
        method_7161(nbt.method_10550("Size") + 1, false);
        super.method_5749(nbt);
        this.onGroundLastTick = nbt.method_10577("wasOnGround");
        this.globuleShrinkSize = nbt.method_10545("GlobuleShrinkSize") ? nbt.method_10550("GlobuleShrinkSize") : -1;
        this.globuleShrinkAtTime = nbt.method_10545("GlobuleShrinkAtTime") ? nbt.method_10537("GlobuleShrinkAtTime") : 0L;
    }

    @Override
    protected class_2394 method_7162() {
        return ModParticles.OOZE_JUMP_PARTICLE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return this.method_7157() ? ModSounds.OOZE_SMALL_HURT : ModSounds.OOZE_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return this.method_7157() ? ModSounds.OOZE_SMALL_DEATH : ModSounds.OOZE_DEATH;
    }

    @Override
    protected class_3414 method_7160() {
        return this.method_7157() ? ModSounds.OOZE_SMALL_SQUISH : ModSounds.OOZE_SQUISH;
    }

    @Override
    public void method_5773() {
        // Moves field_7388 halfway toward the target field_7389 each tick. After landing sets the
        // target to -1, the value goes 0, -0.5, -0.75 and so on.
        this.field_7388 += (this.field_7389 - this.field_7388) * 0.5F;
        this.field_7387 = this.field_7388;
        super.method_5773();

        // When the due time has already passed, for example after loading, the shrink fires on the
        // first server tick. Clearing both fields afterwards makes it fire only once.
        if (!this.method_37908().method_8608() && this.globuleShrinkSize >= 0) {
            long now = this.method_37908().method_8510();
            if (now >= this.globuleShrinkAtTime) {
                this.method_7161(this.globuleShrinkSize, true);

                this.method_37908().method_8396(
                        null,
                        this.method_24515(),
                        class_3417.field_15133,
                        class_3419.field_15254,
                        1.0F,
                        1.0F
                );

                this.globuleShrinkSize = -1;
                this.globuleShrinkAtTime = 0L;
            }
        }

        // Landing spawns size * 8 particles, 32 for size 4, on a ring of radius size * 0.5 scaled
        // by a factor in [0.5, 1). The squish sound's pitch (a - b) * 0.2 + 0.5 lies between 0.3
        // and 0.7.
        if (this.method_24828() && !this.onGroundLastTick) {
            int size = this.method_7152();

            for (int j = 0; j < size * 8; ++j) {
                float angle = this.field_5974.method_43057() * ((float) Math.PI * 2F);
                float radiusScale = this.field_5974.method_43057() * 0.5F + 0.5F;
                float offsetX = class_3532.method_15374(angle) * (float) size * 0.5F * radiusScale;
                float offsetZ = class_3532.method_15362(angle) * (float) size * 0.5F * radiusScale;
                this.method_37908().method_8406(this.method_7162(), this.method_23317() + (double) offsetX, this.method_23318(), this.method_23321() + (double) offsetZ, 0.0D, 0.0D, 0.0D);
            }

            this.method_5783(this.method_7160(), this.method_6107(), (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.2F + 0.5F);
            this.field_7389 = -1.0F;
            // spawnSplash returns at once on the client, so only the server-side landing produces
            // projectiles.
            if (this.method_37908().method_23753(this.method_24515()).method_40230().get().equals(ModBiomes.PRESERVATION_BASINS)) {
                spawnSplash();
            }

        } else if (!this.method_24828() && this.onGroundLastTick) {
            this.field_7389 = 1.0F;
        }


        this.onGroundLastTick = this.method_24828();
        this.method_7156();
    }


    /**
     * Returns a step value by size: 2.0 from size 12, 1.5 for sizes 8 to 11, and 1.0 below 8.
     */
    @Override
    protected float method_23313() {
        int size = this.method_7152();
        if (size >= 12) {
            return 2.0F;
        } else if (size >= 8) {
            return 1.5F;
        }
        return 1.0F;
    }

    @Override
    protected float method_23326() {
        return 1.0F;
    }

    /**
     * Calling again replaces any pending shrink and restarts the 1200-tick wait from the current
     * world time.
     */
    public void scheduleGlobuleShrink(int previousSize) {
        this.globuleShrinkSize = previousSize;
        this.globuleShrinkAtTime = this.method_37908().method_8510() + GLOBULE_SHRINK_DELAY_TICKS;
    }


    public void spawnSplash() {
        if (this.method_37908().field_9236) return;

        // The look vector shifts the point that projectiles fly away from 0.3 blocks forward; see
        // spawnOneProjectile.
        class_243 look = this.method_5828(1.0F);

        int size = this.method_7152();

        // Fixed patterns for sizes 1, 2, and 4
        if (size == 4) {
            spawnLegacySize4(look);
            return;
        }

        if (size == 2) {
            spawnLegacySize2(look);
            return;
        }

        if (size == 1) {
            spawnLegacySize1(look);
            return;
        }

        // All other sizes -> generic scalable splash
        spawnGeneric(size, look);
    }

    /**
     * Worked case for size 3: lateralOffset is 0.765 and forwardSpread 0.6. baseRadius is 0.275,
     * and radiusDampener is max(1.25, 1.667) = 1.667. perSide is round(1.5) = 2, giving 4
     * projectiles in all. For large sizes baseRadius stops at 0.4 and the dampener at 1.25.
     * perSide is capped at 16, so size 40 still throws 32.
     */
    private void spawnGeneric(int size, class_243 look) {
        double lateralOffset = 0.255 * size;
        double forwardSpread = 0.2 * size;

        double baseRadius = 0.2D + (0.025D * size);
        baseRadius = class_3532.method_15350(baseRadius, 0.225D, 0.4D);

        double radiusDampener = Math.max(1.25D, 5.0D / size);

        int maxTotal = 32;
        int perSide = Math.max(1, Math.round(size / 2.0F));
        perSide = Math.min(perSide, maxTotal / 2);

        spawnSideProjectiles(+1, perSide, lateralOffset, forwardSpread, radiusDampener, baseRadius, look);
        spawnSideProjectiles(-1, perSide, lateralOffset, forwardSpread, radiusDampener, baseRadius, look);
    }

    /**
     * side +1 or -1 picks the body side. The local offset, sideways by lateralOffset and forward
     * or back by up to forwardSpread, is rotated by the yaw in degrees into world X/Z. For size 3,
     * speedFactor lies in [1, 1.6), giving an upward speed between 0.275 and 0.44.
     */
    private void spawnSideProjectiles(int side, int count,
                                      double lateralOffset, double forwardSpread,
                                      double radiusDampener, double baseRadius,
                                      class_243 look) {
        for (int i = 0; i < count; i++) {
            // The vertical speed factor speedFactor lies in [1, 1 + 1/radiusDampener).
            double speedFactor = this.field_5974.method_43058() / radiusDampener + 1.0D;

            double x = this.method_23317();
            double z = this.method_23321();

            double offsetX = side * lateralOffset;
            double offsetZ = forwardSpread - (this.field_5974.method_43058() * (forwardSpread * 2.0D));

            double yawRad = this.method_36454() * (Math.PI / 180.0);
            double cos = Math.cos(yawRad);
            double sin = Math.sin(yawRad);

            double worldX = x + (offsetX * cos - offsetZ * sin);
            double worldZ = z + (offsetX * sin + offsetZ * cos);

            spawnOneProjectile(worldX, this.method_23318() + 0.3D, worldZ, speedFactor * baseRadius, look);
        }
    }

    /**
     * The horizontal velocity is 0.08125 times the spawn point's offset from a point 0.3 blocks
     * ahead of the mob along look. A projectile 0.765 blocks to the side, with no horizontal look,
     * therefore moves outward at about 0.062 per tick.
     */
    private void spawnOneProjectile(double x, double y, double z, double velocityY, class_243 look) {
        double sx = this.method_23317();
        double sz = this.method_23321();

        OozeProjectileEntity proj = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
        proj.method_5814(x, y, z);
        proj.method_18800(0.08125 * (x - (sx + look.field_1352 * 0.3D)), velocityY, 0.08125 * (z - (sz + look.field_1350 * 0.3D)));

        this.method_37908().method_8649(proj);
    }

    /**
     * Two projectiles per side; the upward speed 0.30 * speedFactor lies in [0.30, 0.471) with
     * divisor 1.75.
     */
    private void spawnLegacySize4(class_243 look) {
        for (int i = 0; i < 2; i++) spawnLegacyOneSide(4, +1, 1.75D, 0.30D, look);
        for (int i = 0; i < 2; i++) spawnLegacyOneSide(4, -1, 1.75D, 0.30D, look);
    }

    /**
     * Sends two projectiles to one random side and one to the other, three in total, since the
     * loop starting at 1 runs once.
     */
    private void spawnLegacySize2(class_243 look) {
        boolean start1 = this.field_5974.method_43056();

        int startPlus = start1 ? 1 : 0;
        int startMinus = start1 ? 0 : 1;

        for (int i = startPlus; i < 2; i++) spawnLegacyOneSide(2, +1, 2.5D, 0.25D, look);
        for (int i = startMinus; i < 2; i++) spawnLegacyOneSide(2, -1, 2.5D, 0.25D, look);
    }


    /**
     * One projectile per side; divisor 5 keeps the upward speed between 0.225 and 0.27.
     */
    private void spawnLegacySize1(class_243 look) {
        spawnLegacyOneSide(1, +1, 5.0D, 0.225D, look);
        spawnLegacyOneSide(1, -1, 5.0D, 0.225D, look);
    }

    /**
     * Uses the same placement and rotation as spawnSideProjectiles for one projectile. The fixed
     * divisor takes the place of radiusDampener, and the offsets come from the given size.
     */
    private void spawnLegacyOneSide(int size, int side, double divisor, double baseRadius, class_243 look) {
        double speedFactor = this.field_5974.method_43058() / divisor + 1.0D;

        double x = this.method_23317();
        double z = this.method_23321();

        double lateralOffset = 0.255 * size;
        double forwardSpread = 0.2 * size;

        double offsetX = side * lateralOffset;
        double offsetZ = forwardSpread - (this.field_5974.method_43058() * (forwardSpread * 2.0D));

        double yawRad = this.method_36454() * (Math.PI / 180.0);
        double cos = Math.cos(yawRad);
        double sin = Math.sin(yawRad);

        double worldX = x + (offsetX * cos - offsetZ * sin);
        double worldZ = z + (offsetX * sin + offsetZ * cos);

        spawnOneProjectile(worldX, this.method_23318() + 0.3D, worldZ, speedFactor * baseRadius, look);
    }
}
