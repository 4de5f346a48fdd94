/*
 * Changes the game-mode text shown for a saved world. Every class_2561.method_43471 call inside
 * class_34.method_27430 passes through this redirect, which swaps the survival key for a
 * subterranean one when SubterraneanWorldStateIo recognises the save.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.nio.file.Path;

import net.minecraft.class_2561;
import net.minecraft.class_34;
import net.minecraft.class_5250;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorldStateIo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_34.class)
public class LevelSummaryMixin {

    @Unique
    private static final String SURVIVAL_MODE_KEY = "gameMode.survival";

    @Redirect(
        method = "method_27430",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_2561;method_43471(Ljava/lang/String;)Lnet/minecraft/class_5250;"
        )
    )
    private class_5250 adventure_catalyst$subterraneanWorldListGameModeText(String key) {
        if (SURVIVAL_MODE_KEY.equals(key)) {
            class_34 self = (class_34)(Object)this;
            Path icon = self.method_27020();
            // The save folder is taken to be the icon path's parent, so a summary without an icon
            // path keeps the survival text. Any other key reaches the original call unchanged.
            if (icon != null && SubterraneanWorldStateIo.isSubterraneanWorldSave(icon.getParent())) {
                return class_2561.method_43471("adventure_catalyst.selectWorld.gameMode.subterranean");
            }
        }
        return class_2561.method_43471(key);
    }
}
