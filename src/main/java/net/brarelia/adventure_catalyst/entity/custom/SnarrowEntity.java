/*
 * SnarrowEntity is a class_1665 projectile that applies ModEffects.STICKY to what it hits, except
 * BOOMER, BABY_BOOMER and OOZE entities. The effect length comes from duration, which is saved and
 * restored under the Duration key. On a hit it may grant an advancement to a player owner when the
 * target is a player with method_6128 true, and it lowers the target's method_6022 count by one.
 * While field_9236 is true and field_7588 is false, one of the three method_43048(3) results emits
 * a GLOUBLE_DRIP particle.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.particle.ModParticles;

public class SnarrowEntity extends class_1665 {

    /**
     * Effect length in ticks, 200 unless a Duration value is read back.
     */
    private int duration = 200;

    public SnarrowEntity(class_1299<? extends SnarrowEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public SnarrowEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.SNARROW, owner,  world);
    }

    public SnarrowEntity(class_1937 world, double x, double y, double z) {
        super(ModEntities.SNARROW, x, y, z, world);
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_21070;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().field_9236 && !this.field_7588) {
            if (this.method_37908().method_8409().method_43048(3) == 0){
                this.method_37908().method_8406(ModParticles.GLOUBLE_DRIP, method_23317(), method_23318(),
                        method_23321(), 0.0D,0.0D,0.0D);
            }
        }
    }


    @Override
    protected class_1799 method_7445() {

        return new class_1799(class_1802.field_8600);
    }

    @Override
    protected void method_7450(class_1309 target) {
        super.method_7450(target);
        // Computed after the inherited hit logic and before the effect is applied.
        boolean hitElytraFlyingPlayer = target instanceof class_1657 playerTarget && playerTarget.method_6128();

        if(target.method_5864() != ModEntities.BOOMER && target.method_5864() != ModEntities.BABY_BOOMER && target.method_5864() != ModEntities.OOZE){
            // Lasts duration ticks at amplifier 0, with method_37225 as the effect source.
            class_1293 statusEffectInstance = new class_1293(ModEffects.STICKY, this.duration, 0, true, true);
            target.method_37222(statusEffectInstance, this.method_37225());

        }

        // Granted only when field_9236 is false and the target was such a player; the advancement
        // goes to the class_1657 owner, not to the target.
        if (!this.method_37908().field_9236 && hitElytraFlyingPlayer && this.method_24921() instanceof class_1657 player) {
            AdventureCatalystMod.grantAdvancement(player, "adventure/too_close_to_the_sun", "gunk");
        }

        // Lowered only while above zero, so this step never drives it negative.
        if (target.method_6022() > 0) {
            target.method_6097(target.method_6022() - 1);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        this.method_7444(class_3417.field_21070);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key keeps the current value, so data without it stays at 200.
        if (nbt.method_10545("Duration")) {
            this.duration = nbt.method_10550("Duration");
        }

    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Duration", this.duration);
    }
}
