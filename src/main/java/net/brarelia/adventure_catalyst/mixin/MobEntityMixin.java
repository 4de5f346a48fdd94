/*
 * Declares class_1308 as implementing class_5714.class_8513 with type argument
 * class_8514.class_8516, adding no members.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_5714;
import net.minecraft.class_8514;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1308.class)
public abstract class MobEntityMixin implements class_5714.class_8513<class_8514.class_8516> {

}
