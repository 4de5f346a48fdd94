/*
 * Injects at the head of class_1747.method_7712 and redirects some placements. The case is a
 * player with method_5715 true clicking any face except field_11033 of a RUNNING_OOZE_BLOCK whose
 * lower neighbour passes method_45474; the block then goes under the ooze instead of beside it. It
 * builds a new class_1750 whose synthetic hit lands on the ooze's field_11033 face, calls
 * method_7712 again with it and returns that result, which cancels the original call. If any check
 * fails, the method returns without touching cir and the original placement runs unchanged.
 */
package net.brarelia.adventure_catalyst.mixin.item;

import net.brarelia.adventure_catalyst.block.ModBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1747.class)
public class BlockItemRunningOozePlacementMixin {

    @Inject(method = "method_7712",
            at = @At("HEAD"),
            cancellable = true)
    private void adventure_catalyst$placeUnderRunningOozeFromSideWhileSneaking(
            net.minecraft.class_1750 context,
            CallbackInfoReturnable<net.minecraft.class_1269> cir
    ) {
        var player = context.method_8036();
        if (player == null) return;
        if (!player.method_5715()) return;

        net.minecraft.class_2350 side = context.method_8038();
        // A click that is already on the field_11033 face takes the normal path, and the nested
        // call below exits here too, so the recursion goes only one level deep.
        if (side == net.minecraft.class_2350.field_11033) return;

        net.minecraft.class_2338 placementPos = context.method_8037();
        // placementPos is one cell out from the clicked face, so one step the opposite way lands
        // back on the clicked block.
        net.minecraft.class_2338 oozePos = placementPos.method_10093(side.method_10153());

        var clicked = context.method_8045().method_8320(oozePos);
        if (!clicked.method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) return;

        net.minecraft.class_2338 belowOoze = oozePos.method_10074();
        var below = context.method_8045().method_8320(belowOoze);
        // Redirects only when the cell under the ooze passes method_45474; otherwise the block is
        // placed at the side as usual.
        if (!below.method_45474()) return;

        // The hit point is the horizontal centre of the ooze's bottom face: x and z add 0.5, while
        // y is the block's integer y with no offset.
        net.minecraft.class_243 hitVec = new net.minecraft.class_243(
                oozePos.method_10263() + 0.5,
                oozePos.method_10264(),
                oozePos.method_10260() + 0.5
        );

        // Place as if the underside of the ooze block had been clicked
        net.minecraft.class_3965 syntheticHit =
                new net.minecraft.class_3965(
                        hitVec,
                        net.minecraft.class_2350.field_11033,
                        oozePos,
                        false
                );

        net.minecraft.class_1750 underContext =
                new net.minecraft.class_1750(
                        player,
                        context.method_20287(),
                        context.method_8041(),
                        syntheticHit
                );

        // The cast through Object lets the mixin call the target's own method_7712 on the rebuilt
        // context.
        cir.setReturnValue(((net.minecraft.class_1747) (Object) this).method_7712(underContext));
    }
}
