/*
 * Redefines which blocks count as sticky for class_2674 and when two neighbouring blocks stick
 * together, adding ModBlocks.OOZE_BLOCK beside class_2246.field_21211 and field_10030. The
 * sticky-block check defers to the original when the mod connectormod is loaded. Otherwise both
 * injections set a return value at the head of their method, replacing the original result
 * outright.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2674;
import net.minecraft.class_2680;
import net.brarelia.adventure_catalyst.block.ModBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2674.class)
public class PistonHandlerMixin {

    @Inject(method = "method_23367", at = @At("HEAD"), cancellable = true)
    private static void isBlockSticky(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        if (FabricLoader.getInstance().isModLoaded("connectormod")) {
            return;
        }
        // Exactly these three blocks answer true, and this list must stay in step with
        // isBlockStickyBool.
        if (state.method_27852(class_2246.field_21211) || state.method_27852(class_2246.field_10030) || state.method_27852(ModBlocks.OOZE_BLOCK)) {
            cir.setReturnValue(true);
        } else {
            cir.setReturnValue(false);
        }
    }

    // Different sticky blocks never pull each other along
    @Inject(method = "method_23675", at = @At("HEAD"), cancellable = true)
    private static void isAdjBlockStuck(class_2680 state, class_2680 adjacentState, CallbackInfoReturnable<Boolean> cir) {


        // Unlike the check above, this one runs even when connectormod is loaded.
        if (state.method_27852(class_2246.field_21211) && (adjacentState.method_27852(class_2246.field_10030) || adjacentState.method_27852(ModBlocks.OOZE_BLOCK))) {
            cir.setReturnValue(false);

        } else if (state.method_27852(class_2246.field_10030) && (adjacentState.method_27852(class_2246.field_21211) || adjacentState.method_27852(ModBlocks.OOZE_BLOCK))) {
            cir.setReturnValue(false);

        } else if (state.method_27852(ModBlocks.OOZE_BLOCK) && (adjacentState.method_27852(class_2246.field_10030) || adjacentState.method_27852(class_2246.field_21211))) {
            cir.setReturnValue(false);


        } else {
            // Remaining pairs stick when either state is one of the three, so OOZE_BLOCK beside
            // OOZE_BLOCK or beside a non-sticky block gives true, and two non-sticky blocks give
            // false.
            cir.setReturnValue(isBlockStickyBool(state) || isBlockStickyBool(adjacentState));
        }

    }

    @Unique
    private static boolean isBlockStickyBool(class_2680 state) {
        return state.method_27852(class_2246.field_21211) || state.method_27852(class_2246.field_10030) || state.method_27852(ModBlocks.OOZE_BLOCK);
    }
}
