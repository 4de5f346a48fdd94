/*
 * Hooks class_1753.method_7840 just before the projectile reaches world.method_8649. When the ammo
 * stack is SNARROW, it retunes that projectile, plays a sound from the player and re-aims it, all
 * before it spawns. The mixin also declares method_19268, returning the inherited field_18281, and
 * method_24792, returning a fixed 15.
 */
package net.brarelia.adventure_catalyst.mixin.item;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1753.class)
public class BowItemMixin extends class_1811 {


    public BowItemMixin(class_1792.class_1793 settings) {
        super(settings);
    }

    @Inject(method = "method_7840", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8649(Lnet/minecraft/class_1297;)Z", shift = At.Shift.BEFORE))
    private void injected(class_1799 item, class_1937 world, class_1309 livingEntity, int remainingUseTicks, CallbackInfo ci, @Local class_1657 playerEntity, @Local(ordinal = 1) class_1799 itemStack, @Local float pullProgress, @Local class_1665 persistentProjectileEntity) {
        if (itemStack.method_7909().equals(ModItems.SNARROW)) {
            // These three setters change the projectile that the original code built, before
            // method_8649 spawns it.
            persistentProjectileEntity.method_7439(false);
            persistentProjectileEntity.method_7438(0.1f);
            persistentProjectileEntity.method_5639(0);

            // Passed as the last argument of method_24919 below.
            float divergence = 4;

            // With a random float of 0..1, pitch is 2/(1.2..1.6), about 1.25..1.67, plus pullProgress*0.25.
            // At pullProgress = 1 that gives 1.5..1.92.
            world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_21931, class_3419.field_15248, 2F, 2F / (world.method_8409().method_43057() * 0.4F + 1.2F) + pullProgress * 0.25F);

            // Re-aims from the player's rotation and replaces the earlier velocity: speed pullProgress*2.2
            // (2.2 at pullProgress = 1), divergence 4.
            persistentProjectileEntity.method_24919(
                    playerEntity,
                    playerEntity.method_36455(),
                    playerEntity.method_36454(),
                    5,
                    pullProgress * 2.2F,
                    divergence
            );
        }

    }


    /**
     * Hands back the predicate field inherited from class_1811, so this method's result follows
     * whatever that field holds.
     */
    public Predicate<class_1799> method_19268() {
        return this.field_18281;
    }

    /**
     * Returns 15 for every stack, with no dependence on state.
     */
    public int method_24792() {
        return 15;
    }
}
