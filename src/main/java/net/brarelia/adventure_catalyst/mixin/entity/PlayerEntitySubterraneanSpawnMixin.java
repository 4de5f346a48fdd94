package net.brarelia.adventure_catalyst.mixin.entity;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanSpawnPlacement;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntitySubterraneanSpawnMixin {

    /**
     * Runs at RETURN of static method_26091. It applies only in subterranean worlds and the
     * overworld key.
     */
    @Inject(method = "method_26091", at = @At("RETURN"), cancellable = true)
    private static void adventure_catalyst$subterraneanRespawnY(
            class_3218 world,
            class_2338 pos,
            float angle,
            boolean forced,
            boolean alive,
            CallbackInfoReturnable<Optional<class_243>> cir
    ) {
        if (!SubterraneanWorld.isSubterranean(world)) return;
        // Only applies to the overworld
        if (!world.method_27983().equals(class_1937.field_25179)) return;

        // Ensure the spawn is ready at the chosen respawn XZ
        SubterraneanSpawnPlacement.ensureSpawnReady(world, pos.method_10263(), pos.method_10260());

        // World spawn (the deck surface)
        class_2338 spawn = world.method_43126();

        // If the chosen respawn pos is in the world spawn column, force the deck-aware Y.
        if (pos.method_10263() == spawn.method_10263() && pos.method_10260() == spawn.method_10260()) {
            cir.setReturnValue(Optional.of(new class_243(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5)));
        }
    }
}
