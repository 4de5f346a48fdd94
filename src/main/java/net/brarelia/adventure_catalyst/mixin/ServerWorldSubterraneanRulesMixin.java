package net.brarelia.adventure_catalyst.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Enforces gameplay rules for the subterranean overworld.
 */
@Mixin(class_3218.class)
public abstract class ServerWorldSubterraneanRulesMixin {

    /**
     * Each world keeps its own value. It is written at the head of the time tick for every world,
     * but read at the tail only for the subterranean overworld.
     */
    @Unique
    private long adventure_catalyst$subterraneanTimeOfDayBeforeTickTime;

    /**
     * Keeps subterranean worlds' daylight cycle switched on even if the gamerule gets turned off.
     */
    @Inject(method = "method_18765", at = @At("HEAD"))
    private void adventure_catalyst$lockSubterraneanWorldRules(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        if (!SubterraneanWorld.isSubterranean(world)) {
            return;
        }

        class_1928 gameRules = world.method_8450();
        class_1928.class_4310 doDaylightCycle = gameRules.method_20746(class_1928.field_19396);
        // The gamerule is written only when it is off, so turning it off lasts until the next tick
        // at most.
        if (!doDaylightCycle.method_20753()) {
            doDaylightCycle.method_20758(true, world.method_8503());
        }
    }

    /**
     * Ensures time-of-day always progresses in the subterranean overworld.
     *
     * The time of day is recorded before vanilla's time tick; afterwards it is advanced by
     * one tick only if vanilla did not change it.
     */
    @Inject(method = "method_29203", at = @At("HEAD"))
    private void adventure_catalyst$captureTimeOfDayBeforeTickTime(CallbackInfo ci) {
        this.adventure_catalyst$subterraneanTimeOfDayBeforeTickTime =
                ((class_3218) (Object) this).method_8532();
    }

    @Inject(method = "method_29203", at = @At("TAIL"))
    private void adventure_catalyst$ensureSubterraneanDayTimeProgress(CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        if (!SubterraneanWorld.isSubterranean(world) || !world.method_27983().equals(class_1937.field_25179)) {
            return;
        }

        long after = world.method_8532();
        // One tick is added only if vanilla left the time unchanged, so time never moves by two in
        // one tick. With 1000 before and 1000 after, the time becomes 1001; with 1000 before and
        // 1001 after, it is left as is.
        if (after == this.adventure_catalyst$subterraneanTimeOfDayBeforeTickTime) {
            world.method_29199(after + 1L);
        }
    }
}
