/*
 * Extends class_5689 so that its checks accept ModBlocks.STICKY_DRIPSTONE, and so that an ooze
 * landing on a tip creates one. Each injection runs at the head of a static check or the landing
 * handler. It sets a result or cancels only for the blocks or entities it targets, and the
 * original method runs for everything else.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_5689;
import net.minecraft.class_5691;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5689.class)
public class PointedDripstoneBlockMixin {

    /**
     * allowMerged is ignored for STICKY_DRIPSTONE, which always answers true.
     */
    @Inject(method = "method_32784", at = @At("HEAD"), cancellable = true)
    private static void isStickyDripstone(class_2680 state, boolean allowMerged, CallbackInfoReturnable<Boolean> ret) {
        if (state.method_27852(ModBlocks.STICKY_DRIPSTONE)) {
            ret.setReturnValue(true);

        }

    }

    @Inject(method = "method_32781", at = @At("HEAD"), cancellable = true)
    private static void cannotPlaceAgainstStickyDripstone(class_4538 world, class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> ret) {
        // The block checked is the neighbour on the side opposite direction; if it is
        // STICKY_DRIPSTONE the answer is false, and otherwise the original check decides.
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        class_2680 blockState = world.method_8320(blockPos);
        if (blockState.method_27852(ModBlocks.STICKY_DRIPSTONE)) {
            ret.setReturnValue(false);

        }
    }

    @Inject(method = "method_32774", at = @At("HEAD"), cancellable = true)
    private static void isStickyDripstoneFacingDirection(class_2680 state, class_2350 direction, CallbackInfoReturnable<Boolean> ret) {
        if (state.method_27852(ModBlocks.STICKY_DRIPSTONE)) {
            // For STICKY_DRIPSTONE only class_2350.field_11036 counts, and every other direction
            // gives false.
            ret.setReturnValue(class_2350.field_11036 == direction);
        }
    }

    // Ooze landing on a dripstone tip turns it sticky; boomers take fall damage as on normal ground
    @Inject(method = "method_9554", at = @At("HEAD"), cancellable = true)
    public void changeToStickyDripstone(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance,
                                        CallbackInfo ret) {
        if (entity.method_5864().equals(ModEntities.OOZE)) {
            class_5691 thickness = state.method_11654(class_2741.field_28063);
            // Only states whose field_28063 value is field_28065 are converted, and the new
            // state's field_12508 is true when the fluid at pos is class_3612.field_15910.
            if (thickness == class_5691.field_28065) {
                world.method_8501(pos, ModBlocks.STICKY_DRIPSTONE.method_9564().method_11657(class_2741.field_12508, world.method_8316(pos).method_15772() == class_3612.field_15910));
            }
            // The cancel applies to every ooze landing, so the original handling is skipped even
            // when the state is not converted.
            ret.cancel();
        } else if (entity.method_5864().equals(ModEntities.BOOMER)) {
            // fallDistance is passed with a 1.0F multiplier, and then cancelling skips the
            // original handling; other entity types fall through to it.
            entity.method_5747(fallDistance, 1.0F, entity.method_48923().method_48827());
            ret.cancel();
        }
    }
}
