/*
 * Exposes class_4648's static register method as callRegister, which takes a string id and a Codec
 * for a class_4647 subtype.
 */
package net.brarelia.adventure_catalyst.mixin;

import com.mojang.serialization.Codec;

import net.minecraft.class_4647;
import net.minecraft.class_4648;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4648.class)
public interface FoliagePlacerTypeInvoker {

    @Invoker
    static <P extends class_4647> class_4648<P> callRegister(String id, Codec<P> codec) {
        // Reached only if Mixin never applied the invoker.
        throw new IllegalStateException();
    }
}
