/*
 * Blocks client interaction calls while the player rides a DragonflyEntity. Item use and block use
 * return field_5811. Block attacks and block-breaking updates return false, and entity attacks are
 * cancelled. Item use with hand field_5810 is also refused when the stack from method_6047 is a
 * BandageItem and either health is below its maximum or the player is using an item in hand
 * field_5808.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.custom.BandageItem;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {

    /**
     * Used by the two block hooks, whose signatures have no player parameter; both it and its
     * field_1724 are null-checked before use.
     */
    @Final
    @Shadow
    private class_310 field_3712;

    @Inject(method = "method_2919", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockItemUseWhileRidingDragonfly(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (player.method_5854() instanceof DragonflyEntity) {
            cir.setReturnValue(class_1269.field_5811);
            cir.cancel();
        }

        // Example: with method_6032 at 15 and method_6063 at 20, the call is refused. At full
        // health it is refused only while method_6115 is true and method_6058 equals field_5808.
        if (hand == class_1268.field_5810 &&
                !player.method_6047().method_7960() &&
                player.method_6047().method_7909() instanceof BandageItem &&
                (player.method_6032() < player.method_6063() ||
                        player.method_6115() && player.method_6058() == class_1268.field_5808)) {

            cir.setReturnValue(class_1269.field_5811);
            cir.cancel();
        }
    }

    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockBlockUseWhileRidingDragonfly(class_746 player, class_1268 hand, class_3965 result, CallbackInfoReturnable<class_1269> cir) {
        if (player.method_5854() instanceof DragonflyEntity) {
            cir.setReturnValue(class_1269.field_5811);
            cir.cancel();
        }
    }

    @Inject(method = "method_2910", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockAttackBlockWhileRidingDragonfly(
            class_2338 pos,
            class_2350 direction,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // If the client or its player is missing, the original method runs unchanged.
        if (field_3712 != null && field_3712.field_1724 != null && field_3712.field_1724.method_5854() instanceof DragonflyEntity) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    @Inject(method = "method_2902", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockUpdateBlockBreakingWhileRidingDragonfly(
            class_2338 pos,
            class_2350 direction,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (field_3712 != null && field_3712.field_1724 != null && field_3712.field_1724.method_5854() instanceof DragonflyEntity) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    @Inject(method = "method_2918", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockAttackEntityWhileRidingDragonfly(
            class_1657 player,
            class_1297 target,
            CallbackInfo ci
    ) {
        if (player.method_5854() instanceof DragonflyEntity) {
            // The method returns nothing, so cancelling alone stops the attack.
            ci.cancel();
        }
    }
}
