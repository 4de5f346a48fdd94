/*
 * Adds a per-instance subterranean flag to class_8100. Other code reads and writes it through
 * WorldCreatorSubterraneanAccess. It is cleared when method_48704 starts with any mode other than
 * field_20624, so it can stay set only with that mode. After method_48695 finishes, the attached
 * game mode tooltip is refreshed.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_8100;
import net.brarelia.adventure_catalyst.client.world.GameModeCyclingButtonAttachments;
import net.brarelia.adventure_catalyst.client.world.WorldCreatorSubterraneanAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8100.class)
public class WorldCreatorMixin implements WorldCreatorSubterraneanAccess {

    @Unique
    private boolean adventure_catalyst$subterraneanSelection;

    @Inject(method = "method_48704", at = @At("HEAD"))
    private void adventure_catalyst$clearSubterraneanUnlessSurvival(class_8100.class_4539 mode,
            CallbackInfo ci) {
        // Runs before the original method body, so the flag is already cleared by the time the new
        // mode is applied.
        if (mode != class_8100.class_4539.field_20624) {
            adventure_catalyst$subterraneanSelection = false;
        }
    }

    @Override
    public boolean adventure_catalyst$isSubterraneanSelection() {
        return adventure_catalyst$subterraneanSelection;
    }

    @Override
    public void adventure_catalyst$setSubterraneanSelection(boolean value) {
        adventure_catalyst$subterraneanSelection = value;
    }

    @Inject(method = "method_48695", at = @At("TAIL"))
    private void adventure_catalyst$refreshGameModeTooltipAfterVanillaListeners(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a subtype of class_8100
        // at compile time.
        GameModeCyclingButtonAttachments.refreshAttachedGameModeTooltip((class_8100) (Object) this);
    }
}
