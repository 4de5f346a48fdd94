/*
 * Runs before the static class_1752.method_7719 does anything, but only when the target block is
 * class_2246.field_10382 and its method_15761 is 8. Off a class_3218 it just reports success. On a
 * class_3218 it acts only inside the SUNKEN_SWAMP biome: it makes 128 scattered attempts to place
 * SUNKEN_SEAGRASS or a tag substitute, then consumes one item and returns true, cancelling the
 * original. In any other biome it returns without setting cir, so the original method handles the
 * use.
 */
package net.brarelia.adventure_catalyst.mixin.item;

import net.minecraft.class_1752;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2222;
import net.minecraft.class_2246;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public class BoneMealMixin extends class_1792 {

    public BoneMealMixin(class_1792.class_1793 settings) {
        super(settings);
    }

    @Inject(
            at = @At("HEAD"),
            method = "method_7719",
            cancellable = true
    )
    private static void injectBeforeSeagrassLoop(
            class_1799 stack,
            class_1937 world,
            class_2338 blockPos,
            class_2350 facing,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (!world.method_8320(blockPos).method_27852(class_2246.field_10382)) return;
        if (world.method_8316(blockPos).method_15761() != 8) return;

        // A world that is not a class_3218 reports success without placing or consuming anything.
        if (!(world instanceof class_3218 serverWorld)) {
            cir.setReturnValue(true);
            cir.cancel();
            return;
        }

        class_5819 random = world.method_8409();
        // This check uses the clicked position only; each scattered target is not rechecked
        // against SUNKEN_SWAMP.
        if (!world.method_23753(blockPos).method_40225(ModBiomes.SUNKEN_SWAMP)) {
            return;
        }

        // The label lets a blocked step abandon the whole attempt rather than just skip that step.
        sunkenAttempts:
        for (int i = 0; i < 128; i++) {
            class_2338 targetPos = blockPos;
            class_2680 blockState = ModBlocks.SUNKEN_SEAGRASS.method_9564();

            // Attempt i takes i/16 random steps: attempts 0–15 stay at blockPos, 16–31 take one
            // step, and 112–127 take seven. Each step moves x and z by -1..1. For y,
            // (-1..1)*(0..2)/2 with integer division gives -1, 0 or 1, mostly 0.
            for (int j = 0; j < i / 16; j++) {
                targetPos = targetPos.method_10069(
                        random.method_43048(3) - 1,
                        (random.method_43048(3) - 1) * random.method_43048(3) / 2,
                        random.method_43048(3) - 1
                );
                // As soon as a stepped-into block passes method_26234, the attempt stops and the
                // next i begins.
                if (world.method_8320(targetPos).method_26234(world, targetPos)) {
                    continue sunkenAttempts;
                }
            }

            class_6880<class_1959> registryEntry = world.method_23753(targetPos);
            // Inside biomes of tag field_37380 the default may be swapped. On attempt 0 with a
            // facing whose axis passes method_10179, a random entry of tag field_15476 is used and
            // turned toward facing if it has field_9933. Otherwise there is a 1-in-4 chance of a
            // random entry from field_15496. An empty tag keeps the seagrass state.
            if (registryEntry.method_40220(class_6908.field_37380)) {
                if (i == 0 && facing != null && facing.method_10166().method_10179()) {
                    blockState = class_7923.field_41175
                            .method_40266(class_3481.field_15476)
                            .flatMap(blocks -> blocks.method_40243(world.field_9229))
                            .map(blockEntry -> blockEntry.comp_349().method_9564())
                            .orElse(blockState);
                    if (blockState.method_28498(class_2222.field_9933)) {
                        blockState = blockState.method_11657(class_2222.field_9933, facing);
                    }
                } else if (random.method_43048(4) == 0) {
                    blockState = class_7923.field_41175
                            .method_40266(class_3481.field_15496)
                            .flatMap(blocks -> blocks.method_40243(world.field_9229))
                            .map(blockEntry -> blockEntry.comp_349().method_9564())
                            .orElse(blockState);
                }
            }

            // For field_15476 states with field_9933, up to 4 random field_11062 directions are
            // tried until method_26184 passes; the state can still fail after all four.
            if (blockState.method_27851(
                    class_3481.field_15476,
                    state -> state.method_28498(class_2222.field_9933)
            )) {
                int k = 0;
                while (!blockState.method_26184(world, targetPos) && k < 4) {
                    blockState = blockState.method_11657(
                            class_2222.field_9933,
                            class_2350.class_2353.field_11062.method_10183(random)
                    );
                    k++;
                }
            }

            // A new state goes only into field_10382 at level 8. An existing SUNKEN_SEAGRASS
            // instead gets a 1-in-10 chance of its own method_9652 with the server world.
            if (blockState.method_26184(world, targetPos)) {
                class_2680 existingState = world.method_8320(targetPos);
                if (existingState.method_27852(class_2246.field_10382)
                        && world.method_8316(targetPos).method_15761() == 8) {
                    world.method_8652(targetPos, blockState, 3);
                } else if (existingState.method_27852(ModBlocks.SUNKEN_SEAGRASS)
                        && random.method_43048(10) == 0) {
                    ((class_2256) ModBlocks.SUNKEN_SEAGRASS)
                            .method_9652(serverWorld, random, targetPos, existingState);
                }
            }
        }

        // Exactly one item is removed per call, however many of the 128 attempts placed something.
        stack.method_7934(1);
        cir.setReturnValue(true);
        cir.cancel();
    }
}
