/*
 * Defines a mob whose state lives in six tracked values: risen, exploding and sheared flags, an
 * explode timer, a no-rising timer and a variant id. They are registered in method_5693, saved and
 * loaded under matching NBT keys, and read by the tick, interaction and attack methods. Each call
 * to method_5773 counts the no-rising timer down and drives the animation states when method_8608
 * is true. Once exploding is set, the same method advances the explode timer, which strips the
 * goals, plays a sound and then fires a ConfigurableExplosion. Using one item shears the mob and
 * drops an item chosen by variant, while tagged items start the explosion instead.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3701;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7094;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.entity.ai.BabyBoomerExplodeGoal;
import net.brarelia.adventure_catalyst.entity.variant.BabyBoomerVariant;
import net.brarelia.adventure_catalyst.event.ConfigurableExplosion;
import net.brarelia.adventure_catalyst.event.ExplosionConfig;
import net.brarelia.adventure_catalyst.event.Falloff;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

public class BabyBoomerEntity extends class_1588 {
    // Tracked data
    private static final class_2940<Boolean> HAS_RISEN = class_2945.method_12791(BabyBoomerEntity.class, class_2943.field_13323);
    /**
     * Only method_5992 and NBT loading set this in this class; while true, method_5773 advances
     * EXPLODE_TIMER every tick.
     */
    private static final class_2940<Boolean> EXPLODING = class_2945.method_12791(BabyBoomerEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SHEARED = class_2945.method_12791(BabyBoomerEntity.class, class_2943.field_13323);
    /**
     * Counts ticks since exploding began, starting from 0: goals are removed at 0, the explosion
     * sound plays at 6 and the explosion happens at 23.
     */
    private static final class_2940<Integer> EXPLODE_TIMER = class_2945.method_12791(BabyBoomerEntity.class, class_2943.field_13327);
    /**
     * Starts at 35 and drops by one per tick to 0; setupAnimationStates starts the rising
     * animation only while it is above 0 and stops it once it equals 0.
     */
    private static final class_2940<Integer> NO_RISING_TIMER = class_2945.method_12791(BabyBoomerEntity.class, class_2943.field_13327);
    /**
     * Holds a variant id masked to 0–255; in method_5992 a value of 0 makes shearing drop
     * class_1802.field_8054, and any other value drops the pancake music disc.
     */
    private static final class_2940<Integer> HAS_MUSIC_DISC = class_2945.method_12791(BabyBoomerEntity.class, class_2943.field_13327);

    // Animation states
    public final class_7094 idleAnimationState = new class_7094();
    public final class_7094 risingAnimationState = new class_7094();
    /**
     * Started only by setupAnimationStates once EXPLODING is true, at which point rising and idle
     * are stopped.
     */
    public final class_7094 explodingAnimationState = new class_7094();
    public final class_7094 tamedAnimationState = new class_7094();

    // Goals
    public class_1347 swimGoal;
    /**
     * Goals are kept in fields so that method_5773 can remove each one by reference when the
     * explosion starts; method_5959 must have filled them before that tick.
     */
    public BabyBoomerExplodeGoal babyBoomerExplodeGoal;
    public class_1338 fleeOcelotGoal;
    public class_1338 fleeCatGoal;
    public class_1366 meleeAttackGoal;
    public class_1394 wanderAroundFarGoal;
    public class_1361 lookAtEntityGoal;
    public class_1376 lookAroundGoal;
    public class_1400<class_1657> activeTargetGoal;

    public BabyBoomerEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        // The rising animation starts at construction only when method_8608 is false, which is the
        // opposite of the branch in method_5773 that drives animations every tick.
        if (!world.method_8608()) {
            risingAnimationState.method_41322(this.field_6012);
        }
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(HAS_RISEN, false);
        this.field_6011.method_12784(EXPLODING, false);
        this.field_6011.method_12784(SHEARED, false);
        this.field_6011.method_12784(EXPLODE_TIMER, 0);
        // A 35-tick window in which the rising animation may begin; the tick loop lowers it to 0.
        this.field_6011.method_12784(NO_RISING_TIMER, 35);
        this.field_6011.method_12784(HAS_MUSIC_DISC, 0);
    }

    public boolean hasItRisen() {
        return this.field_6011.method_12789(HAS_RISEN);
    }

    public void itHasRisen() {
        this.field_6011.method_12778(HAS_RISEN, true);
    }

    public boolean getExploding() {
        return this.field_6011.method_12789(EXPLODING);
    }

    public void setExploding(boolean exploding) {
        this.field_6011.method_12778(EXPLODING, exploding);
    }

    public boolean getSheared() {
        return this.field_6011.method_12789(SHEARED);
    }

    public void setSheared(boolean sheared) {
        this.field_6011.method_12778(SHEARED, sheared);
    }

    public int getExplodeTimer() {
        return this.field_6011.method_12789(EXPLODE_TIMER);
    }

    public void setExplodeTimer(int count) {
        this.field_6011.method_12778(EXPLODE_TIMER, count);
    }

    public int getNoRisingTimer() {
        return this.field_6011.method_12789(NO_RISING_TIMER);
    }

    public void setNoRisingTimer(int count) {
        this.field_6011.method_12778(NO_RISING_TIMER, count);
    }



    public BabyBoomerVariant getVariant() {
        // Masking with 255 reads the id in the same 0–255 range that setDisc stores.
        return BabyBoomerVariant.byId(this.getDisc() & 255);
    }

    public int getDisc() {
        return this.field_6011.method_12789(HAS_MUSIC_DISC);
    }

    public void setDisc(BabyBoomerVariant variant) {
        // Only the low 8 bits are kept, so an id of 257 would be stored and read back as 1.
        this.field_6011.method_12778(HAS_MUSIC_DISC, variant.getId() & 255);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Keys must match the ones read in method_5749; the variant id is saved under hasDisc.
        nbt.method_10556("hasRisen", this.field_6011.method_12789(HAS_RISEN));
        nbt.method_10556("exploding", this.field_6011.method_12789(EXPLODING));
        nbt.method_10556("sheared", this.field_6011.method_12789(SHEARED));
        nbt.method_10569("explodeTimer", this.field_6011.method_12789(EXPLODE_TIMER));
        nbt.method_10569("noRisingTimer", this.field_6011.method_12789(NO_RISING_TIMER));
        nbt.method_10569("hasDisc", this.field_6011.method_12789(HAS_MUSIC_DISC));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(HAS_RISEN, nbt.method_10577("hasRisen"));
        this.field_6011.method_12778(EXPLODING, nbt.method_10577("exploding"));
        this.field_6011.method_12778(SHEARED, nbt.method_10577("sheared"));
        // When their keys are absent, both timers keep their registered defaults of 0 and 35,
        // whereas the booleans and hasDisc are read without a presence check.
        if (nbt.method_10545("explodeTimer")) {
            this.field_6011.method_12778(EXPLODE_TIMER, nbt.method_10550("explodeTimer"));
        }
        if (nbt.method_10545("noRisingTimer")) {
            this.field_6011.method_12778(NO_RISING_TIMER, nbt.method_10550("noRisingTimer"));
        }
        this.field_6011.method_12778(HAS_MUSIC_DISC, nbt.method_10550("hasDisc"));

    }


    private static boolean shouldSpawnWithDisc(class_5819 random) {
        // True only when method_43048(20) returns 0, which for a uniform draw over 0 to 19 is one
        // chance in 20.
        return random.method_43048(20) == 0;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        BabyBoomerVariant variant = BabyBoomerVariant.DEFAULT;
        if (shouldSpawnWithDisc(this.field_5974)) {
            variant = BabyBoomerVariant.DISC;
        }
        this.setDisc(variant);


        // For every spawn reason except class_3730.field_16465, the rising animation is started at
        // tick 0.
        if (spawnReason != class_3730.field_16465) {
            this.risingAnimationState.method_41322(0);
        }

        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    protected void method_5959() {
        this.swimGoal = new class_1347(this);
        this.babyBoomerExplodeGoal = new BabyBoomerExplodeGoal(this);
        this.fleeOcelotGoal = new class_1338(this, class_3701.class, 6.0f, 1.0, 1.2);
        this.fleeCatGoal = new class_1338(this, class_1451.class, 6.0f, 1.0, 1.2);
        this.meleeAttackGoal = new class_1366(this, 1.0, false);
        this.wanderAroundFarGoal = new class_1394(this, 0.8);
        this.lookAtEntityGoal = new class_1361(this, class_1657.class, 12.0f);
        this.lookAroundGoal = new class_1376(this);
        this.activeTargetGoal = new class_1400<class_1657>(this, class_1657.class, true);

        this.field_6201.method_6277(1, this.swimGoal);
        // The explode goal ranks just below swimming; method_5773 also removes it on every tick
        // the mob is sheared.
        this.field_6201.method_6277(2, this.babyBoomerExplodeGoal);
        this.field_6201.method_6277(3, this.fleeOcelotGoal);
        this.field_6201.method_6277(3, this.fleeCatGoal);
        this.field_6201.method_6277(4, this.meleeAttackGoal);
        this.field_6201.method_6277(5, this.wanderAroundFarGoal);
        this.field_6201.method_6277(6, this.lookAtEntityGoal);
        this.field_6201.method_6277(6, this.lookAroundGoal);

        // This is the only goal this method adds to field_6185, and it is removed when the explode
        // timer is at 0.
        this.field_6185.method_6277(1, this.activeTargetGoal);
    }

    public static class_5132.class_5133 createBabyBoomerAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0D)
                .method_26868(class_5134.field_23721, 1.0D)
                .method_26868(class_5134.field_23722, 0.25D)
                .method_26868(class_5134.field_23719, 0.3D);
    }

    /**
     * Called only from the method_8608 branch of method_5773. When not exploding, the first call
     * inside the 35-tick window marks the mob risen and starts rising. Later calls run idle
     * through method_41324 and stop rising once the timer reads exactly 0. When exploding, rising
     * and idle are stopped and exploding runs instead.
     */
    private void setupAnimationStates() {
        if (!getExploding()) {
            if (!this.hasItRisen() && this.getNoRisingTimer() > 0) {
                this.itHasRisen();
                this.risingAnimationState.method_41322(this.field_6012);
            } else {
                if (this.getNoRisingTimer() == 0) {
                    this.risingAnimationState.method_41325();
                }
                this.idleAnimationState.method_41324(this.field_6012);
            }
        } else {
            this.risingAnimationState.method_41325();
            this.idleAnimationState.method_41325();
            this.explodingAnimationState.method_41324(this.field_6012);
        }
    }

    /**
     * The block below pos must pass method_26170 for this type; for spawn reason
     * class_3730.field_16469, canSpawnInDark must also pass.
     */
    public static boolean canSpawn(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_2338 blockPos = pos.method_10074();
        // Spawners additionally require darkness
        if (spawnReason == class_3730.field_16469) {
            return canSpawnInDark((class_5425) world, pos, random) && world.method_8320(blockPos).method_26170(world, blockPos, type);
        }
        return world.method_8320(blockPos).method_26170(world, blockPos, type);
    }

    public static boolean canSpawnInDark(class_5425 world, class_2338 pos, class_5819 random) {
        // Fails outright when the difficulty equals class_1267.field_5801; otherwise the result
        // comes from isSpawnDark.
        return world.method_8407() != class_1267.field_5801 && isSpawnDark(world, pos, random);

    }

    public static boolean isSpawnDark(class_5425 world, class_2338 pos, class_5819 random) {
        // There are three gates in order: field_9284 light above a method_43048(32) draw, then
        // field_9282 light above 5, then the final level against the dimension limit. For example,
        // a field_9284 level of 12 passes the first gate only when the draw returns 12 or more.
        if (world.method_8314(class_1944.field_9284, pos) > random.method_43048(32)) {
            return false;
        }
        class_2874 dimensionType = world.method_8597();
        if (world.method_8314(class_1944.field_9282, pos) > 5) {
            return false;
        }
        // When method_8546 holds, the level comes from method_22346 with 10; otherwise it comes
        // from method_22339. It must not exceed the value the dimension type's method_44222 draws
        // from random.
        int lightLevel = world.method_8410().method_8546() ? world.method_22346(pos, 10) : world.method_22339(pos);
        return lightLevel <= dimensionType.method_44222().method_35008(random);
    }

    public double method_5678() {
        // Returns 90% of method_5751, so a value of 20 gives 18.
        return this.method_5751() * 0.9;
    }
    @Override
    public void method_5773() {
        // The timer stops at 0 rather than going negative, because setupAnimationStates stops
        // rising only when the value is exactly 0.
        if (this.getNoRisingTimer() > 0) {
            this.setNoRisingTimer(this.getNoRisingTimer() - 1);
        }
        // Only animation setup depends on this check; the rest of the tick runs whatever
        // method_8608 returns.
        if (this.method_37908().method_8608()) {
            this.setupAnimationStates();

        }

        if (this.getExploding()) {
            // On the first exploding tick, when the timer is 0, every goal stored by method_5959
            // is removed from both selectors.
            if (this.getExplodeTimer() == 0) {
                this.field_6201.method_6280(this.swimGoal);
                this.field_6201.method_6280(this.babyBoomerExplodeGoal);
                this.field_6201.method_6280(this.fleeOcelotGoal);
                this.field_6201.method_6280(this.fleeCatGoal);
                this.field_6201.method_6280(this.meleeAttackGoal);
                this.field_6201.method_6280(this.wanderAroundFarGoal);
                this.field_6201.method_6280(this.lookAtEntityGoal);
                this.field_6201.method_6280(this.lookAroundGoal);

                this.field_6185.method_6280(this.activeTargetGoal);
            }

            // The sound plays 6 ticks in, and the explosion follows 17 ticks later at 23.
            if (this.getExplodeTimer() == 6) {
                this.method_5783(ModSounds.BABY_BOOMER_EXPLOSION, 1.5F, 0.8F);
            }

            // This runs only when field_9236 is false. The explosion point is one block above the
            // feet plus twice the method_5828(1.0f) vector, so at (0, 64, 0) with a vector of (1,
            // 0, 0) it lands at (2, 65, 0).
            if (this.getExplodeTimer() == 23 && !this.method_37908().field_9236) {
                class_243 explosionPos = new class_243(this.method_23317(), this.method_23318() + 1.0, this.method_23321()).method_1019(this.method_5828(1.0f).method_1021(2.0));
                ExplosionConfig explosionConfig = new ExplosionConfig();
                explosionConfig.damage = 1.0f;
                // Damage and knockback both fall off linearly, with 0 and 14 as the two bounds of
                // each falloff.
                explosionConfig.damageFalloff = new Falloff(Falloff.FALLOFF_TYPE.LINEAR, 0.0f, 14.0f);
                explosionConfig.knockback = new class_243(2.0, 4.0, 2.0);
                explosionConfig.knockbackFalloff = new Falloff(Falloff.FALLOFF_TYPE.LINEAR, 0.0f, 14.0f);

                ExplosionConfig.ParticleConfig particleConfig = new ExplosionConfig.ParticleConfig();
                particleConfig.count = 1;
                particleConfig.radius = 1.5;
                particleConfig.speed = 0.0;
                particleConfig.spawnEmitter = false;
                particleConfig.effect = class_2398.field_11236;
                explosionConfig.particles = particleConfig;
                // This entity is passed as the source, with null for the next argument and
                // method_5864 as the type; method_31472 is then called in the same tick.
                ConfigurableExplosion configurableExplosion = new ConfigurableExplosion(explosionPos,explosionConfig, this.method_37908(), this, null, this.method_5864());
                configurableExplosion.createExplosion();

                this.method_31472();

            }

            // The counter advances on every exploding tick, including the explosion tick, and each
            // check above uses equality, so every threshold fires once.
            this.setExplodeTimer(this.getExplodeTimer() + 1);
        }

        // Repeated on each tick while sheared, which keeps the explode goal out of field_6201.
        if (this.getSheared()) {
            this.field_6201.method_6280(this.babyBoomerExplodeGoal);
        }

        // The base tick runs last, after any goal removals made in this tick.
        super.method_5773();
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        if (itemStack.method_31574(class_1802.field_8868)) {
            if (!this.method_37908().field_9236 && !this.getSheared() && !this.getExploding()) {
                this.setSheared(true);
                this.method_37908().method_43129(null, this, ModSounds.BABY_BOOMER_SHEAR, class_3419.field_15248, 1.0F, 1.0F);
                this.method_32875(class_5712.field_28730, player);
                // The shearing stack takes one point of damage, and the hand's callback runs if it
                // breaks.
                itemStack.method_7956(1, player, user -> user.method_20236(hand));
                if (this.getDisc() == 0) {
                    class_1542 discItemEntity = this.method_5706(class_1802.field_8054);
                    // The drop gets a random nudge: each horizontal part is the difference of two
                    // method_43057 draws times 0.1, and the vertical part is one draw times 0.05.
                    discItemEntity.method_18799(discItemEntity.method_18798().method_1031(((this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1F), (this.field_5974.method_43057() * 0.05F), ((this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1F)));
                } else {
                    class_1542 discItemEntity = this.method_5706(ModItems.PANCAKE_MUSIC_DISC);
                    discItemEntity.method_18799(discItemEntity.method_18798().method_1031(((this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1F), (this.field_5974.method_43057() * 0.05F), ((this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1F)));
                }

                // Grants the "shear" criterion of adventure/the_pacifier on every successful
                // shear.
                AdventureCatalystMod.grantAdvancement(player, "adventure/the_pacifier","shear");
                return class_1269.field_5812;
            } else {
                return class_1269.field_21466;
            }
        } else if (itemStack.method_31573(class_3489.field_41662)) {
            if (!this.method_37908().field_9236 && !this.getSheared() && !this.getExploding()) {
                this.setExploding(true);
                this.method_37908().method_43129(null, this, class_3417.field_15145, class_3419.field_15248, 1.0F, 1.0F);
                this.method_32875(class_5712.field_28727, player);
                // method_7963 decides how the item is spent: when it is false the stack loses one
                // item, and otherwise it takes one point of damage instead.
                if (!itemStack.method_7963()) {
                    itemStack.method_7934(1);
                } else {
                    itemStack.method_7956(1, player, user -> user.method_20236(hand));
                }
                return class_1269.field_5812;
            } else {
                return super.method_5992(player, hand);
            }
        } else {
            return super.method_5992(player, hand);
        }

    }



    @Override
    protected class_3414 method_5994() {
        return ModSounds.BABY_BOOMER_AMBIENT;
    }

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // Eye height sits 0.2 below field_18068 of the given dimensions.
        return dimensions.field_18068 - 0.2f;
    }

    @Override
    protected float method_23313() {
        return 1.0F;
    }




    @Override
    protected float method_23326() {
        return 1.0F;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.BABY_BOOMER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.BABY_BOOMER_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(ModSounds.BABY_BOOMER_STEP, 0.8f, 0.7f);
    }


    @Override
    public boolean method_6121(class_1297 target) {
        // A sheared mob never lands a hit; otherwise the attack sound plays only when the base
        // attack reports one.
        if (!this.getSheared()) {

            boolean hit = super.method_6121(target);
            if (hit) {
                this.method_5783(ModSounds.BABY_BOOMER_ATTACK, 1.5F, 0.8F);
            }
            return hit;
        } else {
            return false;
        }
    }

}
