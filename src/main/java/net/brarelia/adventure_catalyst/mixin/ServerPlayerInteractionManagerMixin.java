/*
 * Three HEAD injections into class_3225 stop player actions before vanilla code runs. The two
 * hooks that return a result set field_5811 and cancel, while the void block-breaking hook only
 * cancels. The item and block-use hooks read the player argument they are given. The
 * block-breaking hook gets no player argument, so it reads the shadowed field_14008 instead. The
 * checks are independent and keep no state of their own.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2846;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.custom.BandageItem;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {
    /**
     * Shadowed so the block-breaking hook can reach the player held by the target instance,
     * because that method's parameters carry only a position, an action, a direction and two ints.
     */
    @Shadow @Final protected class_3222 field_14008;

    /**
     * Prevents item usage while riding a Dragonfly, and off-hand item usage while a bandage
     * in the main hand is usable or in use.
     */
    @Inject(method = "method_14256", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockItemUseWhileRidingDragonfly(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> cir) {
        // There is no return after this cancel, so the bandage check below still runs; at most it
        // sets the same field_5811 result again.
        if (player.method_5854() instanceof DragonflyEntity) {
            cir.setReturnValue(class_1269.field_5811);
            cir.cancel();
        }

        // Only the field_5810 hand is refused, and only with a non-empty BandageItem stack from
        // method_6047. For example, if method_6032 gives 14 and method_6063 gives 20, the first
        // clause holds, so the use is refused even when method_6115 is false.
        if (hand == class_1268.field_5810
                && !player.method_6047().method_7960()
                && player.method_6047().method_7909() instanceof BandageItem
                && (player.method_6032() < player.method_6063()
                || (player.method_6115() && player.method_6058() == class_1268.field_5808))) {
            cir.setReturnValue(class_1269.field_5811);
            cir.cancel();
        }
    }

    /**
     * Prevents block interaction while riding a Dragonfly.
     */
    @Inject(method = "method_14262", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockBlockUseWhileRidingDragonfly(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir) {
        // The hit result and stack are ignored, so only the method_5854 test decides whether
        // vanilla's block-use body runs.
        if (player.method_5854() instanceof DragonflyEntity) {
            cir.setReturnValue(class_1269.field_5811);
            cir.cancel();
        }
    }

    /**
     * Prevents block breaking while riding a Dragonfly.
     */
    @Inject(method = "method_14263", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$blockBlockBreakingWhileRidingDragonfly(
            class_2338 pos,
            class_2846.class_2847 action,
            class_2350 direction,
            int worldHeight,
            int sequence,
            CallbackInfo ci
    ) {
        // If field_14008 is null, vanilla proceeds. Otherwise every action kind is dropped while
        // riding, since pos, action, direction and the int arguments are never inspected.
        if (this.field_14008 != null && this.field_14008.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
        }
    }
}
