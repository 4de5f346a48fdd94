/*
 * Replaces useOnGround outright, since setting a return value at HEAD cancels the original body. A
 * clicked position holding field_10382 at fluid level 8 yields true. In a class_3218 world it also
 * makes 128 placement attempts around the click and then shrinks the stack by one; any other world
 * changes nothing. The biome at the click picks ModBlocks.SUNKEN_SEAGRASS in
 * ModBiomes.SUNKEN_SWAMP and field_10376 elsewhere. Apart from that block, the two attempt loops
 * are the same code step for step.
 */
package net.brarelia.adventure_catalyst.mixin;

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

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public class BonemealMixin extends class_1792{

    public BonemealMixin(class_1792.class_1793 settings) {super(settings);}

/**
 * Runs at the head of useOnGround with its stack, world, position and face; every path below
 * sets a boolean result, and the stack changes only on the server-world path.
 */
@Inject(at = @At("HEAD"), method = "useOnGround", cancellable = true)
private static void injectBeforeSeagrassLoop(class_1799 stack, class_1937 world, class_2338 blockPos, @Nullable class_2350 facing, CallbackInfoReturnable<Boolean> cir){
    class_2680 blockState = world.method_8320(blockPos);
        // Only a clicked block of this kind whose fluid level reads 8 qualifies; anything else
        // goes to the final false result.
        if (blockState.method_27852(class_2246.field_10382) && world.method_8316(blockPos).method_15761() == 8) {
            // The casts to class_3218 in both loops are only reached past this check.
            if (!(world instanceof class_3218)) {
                cir.setReturnValue(true);
                return;
            } else {
                class_5819 random = world.method_8409();
                class_6880<class_1959> registryEntry = world.method_23753(blockPos);
                // The biome is tested only at the click, so walks that leave
                // ModBiomes.SUNKEN_SWAMP still place sunken seagrass; this branch always returns,
                // so the loop below runs only outside that biome.
                if (registryEntry.method_40225(ModBiomes.SUNKEN_SWAMP)) {
                    // Sunken swamp: spread sunken seagrass instead of vanilla seagrass
                    {
                        // Every attempt restarts at the click and takes i / 16 steps: attempts 0
                        // to 15 stay put, 16 to 31 take one step, and attempt 127 takes seven.
                        sunkenAttempts:
                        for (int i = 0; i < 128; ++i) {
                            class_2338 blockPos2 = blockPos;
                            // This default state is what gets placed unless a tag pick below
                            // replaces it.
                            class_2680 blockState2 = ModBlocks.SUNKEN_SEAGRASS.method_9564();
                            // The x and z offsets are each method_43048(3) - 1; the y offset
                            // multiplies such a value by a second draw and halves it with Java
                            // integer division, which truncates, so a product of 1 or -1 gives no
                            // vertical move and 2 or -2 gives one block.
                            for (int j = 0; j < i / 16; ++j) {
                                // A full block on the random walk ends this attempt
                                if (world.method_8320(blockPos2 = blockPos2.method_10069(random.method_43048(3) - 1, (random.method_43048(3) - 1) * random.method_43048(3) / 2, random.method_43048(3) - 1)).method_26234(world, blockPos2)) {
                                    continue sunkenAttempts;
                                }
                            }

                            registryEntry = world.method_23753(blockPos2);
                            // Tag picks only happen where the walked position's biome is in
                            // class_6908.field_37380; registryEntry is reassigned for this check
                            // alone, since the branch choice above is already made.
                            if (registryEntry.method_40220(class_6908.field_37380)) {
                                // Only attempt 0, which never leaves the click, and only with a
                                // face whose axis passes method_10179, picks from
                                // class_3481.field_15476 and turns the pick's field_9933 toward
                                // that face.
                                if (i == 0 && facing != null && facing.method_10166().method_10179()) {
                                    // An empty tag lookup or an empty pick falls back to the
                                    // default state through orElse.
                                    blockState2 = (class_7923.field_41175.method_40266(class_3481.field_15476).flatMap((blocks) -> {
                                        return blocks.method_40243(world.field_9229);
                                    })).map((blockEntry) -> {
                                        return blockEntry.comp_349().method_9564();
                                    }).orElse(blockState2);
                                    if (blockState2.method_28498(class_2222.field_9933)) {
                                        blockState2 = blockState2.method_11657(class_2222.field_9933, facing);
                                    }
                                } else if (random.method_43048(4) == 0) {
                                    // Other attempts swap in a class_3481.field_15496 entry only
                                    // when method_43048(4) returns 0.
                                    blockState2 = (class_7923.field_41175.method_40266(class_3481.field_15496).flatMap((blocks) -> {
                                        return blocks.method_40243(world.field_9229);
                                    })).map((blockEntry) -> {
                                        return blockEntry.comp_349().method_9564();
                                    }).orElse(blockState2);
                                }
                            }

                            // Up to four random directions from class_2350.class_2353.field_11062
                            // are tried for field_9933, stopping at the first that method_26184
                            // accepts; a state still rejected is dropped by the check below.
                            if (blockState2.method_27851(class_3481.field_15476, (state) -> {
                                return state.method_28498(class_2222.field_9933);
                            })) {
                                for (int k = 0; !blockState2.method_26184(world, blockPos2) && k < 4; ++k) {
                                    blockState2 = blockState2.method_11657(class_2222.field_9933, class_2350.class_2353.field_11062.method_10183(random));
                                }
                            }

                            if (blockState2.method_26184(world, blockPos2)) {
                                class_2680 blockState3 = world.method_8320(blockPos2);
                                // Inside the method_26184 check, a walked position passing the
                                // click's own test gets the new state via method_8652 with flag 3,
                                // while one already holding the default block gets method_9652
                                // only when method_43048(10) returns 0.
                                if (blockState3.method_27852(class_2246.field_10382) && world.method_8316(blockPos2).method_15761() == 8) {
                                    world.method_8652(blockPos2, blockState2, 3);
                                } else if (blockState3.method_27852(ModBlocks.SUNKEN_SEAGRASS) && random.method_43048(10) == 0) {
                                    ((class_2256) ModBlocks.SUNKEN_SEAGRASS).method_9652((class_3218) world, random, blockPos2, blockState3);
                                }
                            }
                        }
                        // One item is used per call, however many attempts placed or grew
                        // anything, even none.
                        stack.method_7934(1);
                        cir.setReturnValue(true);
                        return;
                    }
                }

                    {
                        // Runs only outside ModBiomes.SUNKEN_SWAMP, with field_10376 as the
                        // default state and as the growth target.
                        vanillaAttempts:
                        for (int i = 0; i < 128; ++i) {
                            class_2338 blockPos2 = blockPos;
                            class_2680 blockState2 = class_2246.field_10376.method_9564();
                            for (int j = 0; j < i / 16; ++j) {
                                // A full block on the random walk ends this attempt
                                if (world.method_8320(blockPos2 = blockPos2.method_10069(random.method_43048(3) - 1, (random.method_43048(3) - 1) * random.method_43048(3) / 2, random.method_43048(3) - 1)).method_26234(world, blockPos2)) {
                                    continue vanillaAttempts;
                                }
                            }

                            registryEntry = world.method_23753(blockPos2);
                            if (registryEntry.method_40220(class_6908.field_37380)) {
                                if (i == 0 && facing != null && facing.method_10166().method_10179()) {
                                    blockState2 = (class_7923.field_41175.method_40266(class_3481.field_15476).flatMap((blocks) -> {
                                        return blocks.method_40243(world.field_9229);
                                    })).map((blockEntry) -> {
                                        return blockEntry.comp_349().method_9564();
                                    }).orElse(blockState2);
                                    if (blockState2.method_28498(class_2222.field_9933)) {
                                        blockState2 = blockState2.method_11657(class_2222.field_9933, facing);
                                    }
                                } else if (random.method_43048(4) == 0) {
                                    blockState2 = (class_7923.field_41175.method_40266(class_3481.field_15496).flatMap((blocks) -> {
                                        return blocks.method_40243(world.field_9229);
                                    })).map((blockEntry) -> {
                                        return blockEntry.comp_349().method_9564();
                                    }).orElse(blockState2);
                                }
                            }

                            if (blockState2.method_27851(class_3481.field_15476, (state) -> {
                                return state.method_28498(class_2222.field_9933);
                            })) {
                                for (int k = 0; !blockState2.method_26184(world, blockPos2) && k < 4; ++k) {
                                    blockState2 = blockState2.method_11657(class_2222.field_9933, class_2350.class_2353.field_11062.method_10183(random));
                                }
                            }

                            if (blockState2.method_26184(world, blockPos2)) {
                                class_2680 blockState3 = world.method_8320(blockPos2);
                                if (blockState3.method_27852(class_2246.field_10382) && world.method_8316(blockPos2).method_15761() == 8) {
                                    world.method_8652(blockPos2, blockState2, 3);
                                } else if (blockState3.method_27852(class_2246.field_10376) && random.method_43048(10) == 0) {
                                    ((class_2256) class_2246.field_10376).method_9652((class_3218) world, random, blockPos2, blockState3);
                                }
                            }
                        }
                        stack.method_7934(1);
                        cir.setReturnValue(true);
                        return;
                    }

            }
        } else {

            // Any other clicked block ends with false and leaves the stack untouched.
            cir.setReturnValue(false);
    }
}
}
