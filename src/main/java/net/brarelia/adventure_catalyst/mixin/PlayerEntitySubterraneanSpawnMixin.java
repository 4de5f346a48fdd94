/*
 * Hooks into the player's respawn-position lookup so that, in subterranean overworlds, the spawn
 * area is prepared before the vanilla result is used.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.world.SubterraneanWorld;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanSpawnPlacement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * In a subterranean overworld, prepares the spawn via {@link SubterraneanSpawnPlacement#ensureSpawnReady}
 * and, when the respawn column matches the world spawn, returns the centre of the world spawn block.
 */
@Mixin(class_1657.class)
public class PlayerEntitySubterraneanSpawnMixin {

    /**
     * At RETURN the vanilla position is already computed, so this handler can only keep it or
     * replace it.
     */
    @Inject(
            method = "findRespawnPosition(Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/util/math/BlockPos;FZZ)Ljava/util/Optional;",
            at = @At("RETURN")
    )
    private static void adventure_catalyst$subterraneanRespawnY(
            class_3218 world,
            class_2338 pos,
            float angle,
            boolean forced,
            boolean alive,
            CallbackInfoReturnable<Optional<class_243>> cir) {
        if (!SubterraneanWorld.isSubterranean(world)) {
            return;
        }
        // Only the dimension whose key equals class_1937.field_25179 is handled, and every other
        // dimension keeps the vanilla result.
        if (!world.method_27983().equals(class_1937.field_25179)) {
            return;
        }
        // Preparation runs for any respawn column in this dimension, before the check against
        // world spawn.
        SubterraneanSpawnPlacement.ensureSpawnReady(world, pos.method_10263(), pos.method_10260());
        class_2338 spawn = world.method_43126();
        // Both X and Z must match the world spawn, and Y is ignored in this comparison.
        if (pos.method_10263() != spawn.method_10263() || pos.method_10260() != spawn.method_10260()) {
            return;
        }
        // Adding 0.5 to X and Z centres the position on the block while Y stays at the block's own
        // height. For example, a spawn at (10, 64, -3) gives (10.5, 64, -2.5).
        cir.setReturnValue(
                Optional.of(
                        new class_243(
                                spawn.method_10263() + 0.5D,
                                spawn.method_10264(),
                                spawn.method_10260() + 0.5D)));
    }
}
