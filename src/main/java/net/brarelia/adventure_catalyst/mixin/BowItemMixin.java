/*
 * Merges into the targeted bow item: its method_19268 now returns the inherited field_18281 and
 * its method_24792 returns 15. When the ammo stack in onStoppedUsing is ModItems.SNARROW, the
 * injection rewrites the projectile just before spawnEntity adds it to the world.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1753.class)
public class BowItemMixin extends class_1811 {
    public BowItemMixin(class_1792.class_1793 settings) {super(settings);}


    @Override
    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    @Override
    public int method_24792() {
        return 15;
    }

    /**
     * CAPTURE_FAILHARD makes the mixin fail outright unless the target's locals match the
     * parameters after ci in count, order and type, so this list must follow the target method's
     * local layout.
     */
    @Inject(at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z",
            shift = At.Shift.BEFORE), method = "Lnet/minecraft/item/BowItem;onStoppedUsing(Lnet/minecraft/item/ItemStack;Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;I)V",
            locals = LocalCapture.CAPTURE_FAILHARD)
    private void injected(class_1799 item, class_1937 world, class_1309 livingEntity, int remainingUseTicks, CallbackInfo ci,
                            class_1657 playerEntity, boolean unlimitedAmmo, class_1799 itemStack, int arrowSlot, float pullProgress,
                            boolean isCritical, class_1744 arrowItem, class_1665 persistentProjectileEntity) {
        // Only the ammo stack decides this; any other ammo gets no change here.
        if (itemStack.method_7909().equals(ModItems.SNARROW)) {

            persistentProjectileEntity.method_7439(false);
        persistentProjectileEntity.method_7438(0.1f);
        persistentProjectileEntity.method_5639(0);
        float divergence = 4.0f;

            // The volume is fixed at 2; for the pitch, a draw of 0.5 with pullProgress 1.0 gives 2
            // / (0.2 + 1.2) + 0.25, about 1.68.
            world.method_43128((class_1657) null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
            class_3417.field_21931, class_3419.field_15248, 2f, 2f / (world.method_8409().method_43057() * 0.4f +
                    1.2f) + pullProgress * 0.25f);

        // Re-aims from the player's method_36455 and method_36454 with divergence 4.0; the fifth
        // argument is pullProgress * 2.2, so 2.2 at 1.0 and 1.1 at 0.5.
        persistentProjectileEntity.method_24919(playerEntity, playerEntity.method_36455(),
            playerEntity.method_36454(), 5f, pullProgress * 2.2f, divergence);

        }

    }
}
