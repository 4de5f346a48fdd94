package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.brarelia.adventure_catalyst.util.BaneSweepKillAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Detects the sweeping-edge <em>player</em> melee hit.
 * Its amount is expected to be {@code 1 + attackDamage * sweeping / (sweeping + 1)}, the sweep of a
 * fully charged swing.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityBaneSweepMixin implements BaneSweepKillAccess {

    @Unique
    private boolean adventure_catalyst$baneLastDamageWasSweepPlayerAttack;

    /**
     * Runs before damage, server side only, so the flag is set before a killing hit's death
     * handlers read it.
     */
    @Inject(method = "method_5643", at = @At("HEAD"))
    private void adventure_catalyst$trackSweepAttackDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_37908().method_8608()) {
            return;
        }
        if (source.method_49708(class_8111.field_42320) && source.method_5529() instanceof class_1657 player) {
            int sweeping = class_1890.method_8225(class_1893.field_9115, player.method_6047());
            // Sweeping level 3 with 7 attack damage expects 6.25. Floats are compared within 1e-4,
            // so any other amount clears the flag.
            float expected = 1.0F + (1.0F - 1.0F / (sweeping + 1)) * (float) player.method_26825(class_5134.field_23721);
            this.adventure_catalyst$baneLastDamageWasSweepPlayerAttack = Math.abs(amount - expected) < 1.0E-4F;
        } else {
            this.adventure_catalyst$baneLastDamageWasSweepPlayerAttack = false;
        }
    }

    /**
     * Read-and-clear, so each matching hit reports true at most once.
     */
    @Override
    public boolean adventure_catalyst$consumeLastDamageWasSweepPlayerAttack() {
        boolean wasSweepAttack = this.adventure_catalyst$baneLastDamageWasSweepPlayerAttack;
        this.adventure_catalyst$baneLastDamageWasSweepPlayerAttack = false;
        return wasSweepAttack;
    }
}
