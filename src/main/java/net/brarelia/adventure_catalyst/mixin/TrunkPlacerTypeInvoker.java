/*
 * Lets other code call class_5142's static register to create a new class_5142 from an id and a
 * codec.
 */
package net.brarelia.adventure_catalyst.mixin;

import com.mojang.serialization.Codec;

import net.minecraft.class_5141;
import net.minecraft.class_5142;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_5142.class)
public interface TrunkPlacerTypeInvoker {

    @Invoker("register")
    static <P extends class_5141> class_5142<P> callRegister(String id, Codec<P> codec) {
        // Mixin replaces this body with the real call, so this line runs only if the invoker was
        // never applied.
        throw new IllegalStateException();
    }
}
