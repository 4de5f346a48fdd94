/*
 * Recolours the display name of roasted marshmallow stacks after getName returns, picking the
 * colour from a client-side cache that tracks whether the player is within XP campfire range.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.brarelia.adventure_catalyst.client.RoastedMarshmallowCampfireHintCache;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class RoastedMarshmallowItemNameMixin {

    @Inject(method = "getName", at = @At("RETURN"), cancellable = true)
    private void adventure_catalyst$tintRoastedMarshmallowName(CallbackInfoReturnable<class_2561> cir) {
        // The double cast is the usual way for a mixin to treat itself as the target class_1799.
        class_1799 self = (class_1799) (Object) this;
        class_1792 item = self.method_7909();
        if (!ModItems.isRoastedMarshmallow(item)) {
            return;
        }
        class_2561 original = cir.getReturnValue();
        // The colour is class_124.field_1054 while the player is in range and class_124.field_1068
        // otherwise.
        class_124 color =
                RoastedMarshmallowCampfireHintCache.isPlayerInXpCampfireRange()
                        ? class_124.field_1054
                        : class_124.field_1068;
        // The style is changed on the class_5250 returned by method_27661 rather than on the
        // returned text.
        class_5250 tinted = original.method_27661();
        tinted.method_10862(tinted.method_10866().method_10977(color));
        cir.setReturnValue(tinted);
    }
}
