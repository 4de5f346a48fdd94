package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.brarelia.adventure_catalyst.block.OozedTrapdoorsState;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ooze is kept in OozedTrapdoorsState by position, not in the block state, so an oozed trapdoor
 * looks like any other of its kind.
 */
@Mixin(class_2533.class)
public class TrapdoorBlockMixin {

    @Inject(method = "method_9534", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // Only this one trapdoor block is affected; every other trapdoor goes straight to vanilla.
        if (!state.method_27852(class_2246.field_10453)) return;

        class_1799 stack = player.method_5998(hand);
        // This is read once, before any branch. It is always false outside a server world, so the
        // client treats the trapdoor as un-oozed.
        boolean isOozed = world instanceof class_3218 serverWorld && OozedTrapdoorsState.get(serverWorld).isOozed(pos);

        /*
            Items from the list below pass through to vanilla, except that on an oozed trapdoor
            they clear the ooze instead.
            neighborUpdate is also cancelled below so redstone neighbor updates
            cannot open the oozed trapdoor via vanilla code.
        */
        if (stack.method_31574(class_1802.field_8475) || stack.method_31574(class_1802.field_8825) ||
                stack.method_31574(class_1802.field_8556) || stack.method_31574(class_1802.field_22025) ||
                stack.method_31574(class_1802.field_8406) || stack.method_31574(class_1802.field_8062)) {

            // If the trapdoor is oozed, interacting clears it instead of opening it.
            if (isOozed && world instanceof class_3218 serverWorld) {
                // Clearing the ooze takes nothing from the held stack in this code.
                OozedTrapdoorsState.get(serverWorld).setOozed(pos, false);
                world.method_8396(null, pos, class_3417.field_29541, class_3419.field_15245, 1.0F, 1.0F);
                world.method_8396(null, pos, class_3417.field_29542, class_3419.field_15245, 1.0F, 1.0F);
                // These are the block centre coordinates: a trapdoor at (10, 64, -3) gives (10.5,
                // 64.5, -2.5), with 8 particles spread 0.25 on each axis.
                double cx = pos.method_10263() + 0.5;
                double cy = pos.method_10264() + 0.5;
                double cz = pos.method_10260() + 0.5;
                serverWorld.method_14199(class_2398.field_29643, cx, cy, cz, 8, 0.25, 0.25, 0.25, 0.02);
                cir.setReturnValue(class_1269.field_5812);
                cir.cancel();
            }
            // On a trapdoor that is not oozed, these items return without cancelling, so vanilla
            // handles the use as usual.
            return;
        }

        // Ooze Ball Logic
        if (stack.method_31574(ModItems.OOZE_BALL)) {
            // Only apply ooze to trapdoors that aren't already oozed; the block state itself is not changed.
            if (!world.method_8608() && world instanceof class_3218 serverWorld && !isOozed) {
                // Ooze is only ever set on the server and only on a trapdoor not already oozed, so
                // a second ball does nothing.
                OozedTrapdoorsState.get(serverWorld).setOozed(pos, true);
                // Play sound for feedback
                world.method_8396(null, pos, class_3417.field_21075, class_3419.field_15245, 0.6F, 0.8F);

                double cx = pos.method_10263() + 0.5;
                double cy = pos.method_10264() + 0.5;
                double cz = pos.method_10260() + 0.5;
                serverWorld.method_14199(class_2398.field_29642, cx, cy, cz, 10, 0.25, 0.25, 0.25, 0.02);
                // One ball is taken from the stack unless the checked ability flag is set.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
            // If already oozed, the use is still consumed, without effect.
            cir.setReturnValue(class_1269.field_5812);
            // The use is cancelled on both sides, whether or not ooze was applied, so vanilla
            // never handles a use made while holding an ooze ball.
            cir.cancel();
        }
    }

    @Inject(method = "method_9612", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify, CallbackInfo ci) {
        if (!state.method_27852(class_2246.field_10453)) return;

        // Client neighbor updates are left to vanilla; only the server-side ooze state blocks
        // them.
        if (world.method_8608()) return;
        if (world instanceof class_3218 serverWorld) {
            // If oozed, neighbor updates are blocked so redstone cannot change the trapdoor.
            if (OozedTrapdoorsState.get(serverWorld).isOozed(pos)) {
                ci.cancel(); // Prevent opening by redstone
            }
        }
    }
}
