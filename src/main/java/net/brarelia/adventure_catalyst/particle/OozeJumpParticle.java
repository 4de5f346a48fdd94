/*
 * A client particle that reuses class_647 with an item stack of ModItems.OOZE_BALL in place of a
 * sprite. Factory ignores its sprite provider and the three velocity arguments, and passes only
 * the position and that stack.
 */
package net.brarelia.adventure_catalyst.particle;

import net.minecraft.class_1799;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_647;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.brarelia.adventure_catalyst.item.ModItems;

public class OozeJumpParticle extends class_647 {
    protected OozeJumpParticle(class_638 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z, stack);
    }

    public static class Factory implements class_707<class_2400> {
        /**
         * The provider is not stored, because method_3090 passes an OOZE_BALL stack instead of a
         * sprite.
         */
        public Factory(class_4002 spriteProvider){}

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new OozeJumpParticle(clientWorld, x, y, z, new class_1799(ModItems.OOZE_BALL));
        }
    }
}
