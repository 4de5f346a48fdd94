/*
 * Copies spawn positions set on a server world into SubterraneanSpawnState once the vanilla setter
 * has finished. Only worlds that SubterraneanWorld reports as subterranean and whose key equals
 * class_1937.field_25179 are copied, and the angle argument is never stored.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanSpawnState;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps {@link SubterraneanSpawnState} in sync when the server sets the subterranean overworld's spawn.
 */
@Mixin(class_3218.class)
public class ServerWorldSpawnPosSyncMixin {

    /**
     * TAIL means the world has already applied pos when the saved state is updated.
     */
    @Inject(method = "method_8554", at = @At("TAIL"))
    private void adventure_catalyst$syncSubterraneanSpawnState(class_2338 pos, float angle, CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        if (!SubterraneanWorld.isSubterranean(world)) {
            return;
        }

        if (!world.method_27983().equals(class_1937.field_25179)) {
            return;
        }

        SubterraneanSpawnState state = SubterraneanSpawnState.get(world);
        class_2338 current = state.getSpawnFeet();
        // Writes only on change. Setting the same pos twice stores it once, and the second call
        // leaves the state untouched.
        if (current == null || !current.equals(pos)) {
            state.setSpawnFeet(pos);
        }
    }
}
