/*
 * Holds static, client-wide state for an ooze screen overlay. This covers an oozeness level set
 * from outside, a flag saying whether the local player's eye point is inside ooze, the last entity
 * that was tested, and a block state with a fallback. The no-argument checkEyeLevel refreshes the
 * flag and, while the eye is out of ooze, decays oozeness. The overload only answers whether a
 * given entity's eyes are in ooze. Both checks compare block classes with ==, so subclasses of
 * OozeBlock or RunningOozeBlock do not match.
 */
package net.brarelia.adventure_catalyst.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.block.custom.RunningOozeBlock;

public class OozeScreenEffect {
    private static float oozeness = 0.0f;
    private static boolean aboveEye;
    public static class_2680 blockState;
    public static class_1309 playerLivingEntity;
    public static void setOozeness(float oozeLevel) {
        oozeness = oozeLevel;
    }
    public static float getOozeness() {
        return oozeness;
    }

    public static class_1309 getPlayerLivingEntity() {
        return playerLivingEntity;
    }

    public static boolean isAboveEye() {
        return aboveEye;
    }


    /**
     * Samples 0.045 below the eye position of client.field_1724 and floors each coordinate to a
     * block position. Nothing changes when the client or field_1724 is null.
     */
    public static void checkEyeLevel(){
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            class_243 playerEyePos = null;
            class_310 client = class_310.method_1551();
            if (client != null && client.field_1724 != null) {
                playerEyePos = client.field_1724.method_33571();
                playerEyePos = playerEyePos.method_1031(0, -0.045, 0);
                class_2338 blockPos = new class_2338(class_3532.method_15357(playerEyePos.field_1352), class_3532.method_15357(playerEyePos.field_1351), class_3532.method_15357(playerEyePos.field_1350));
                if ((client.field_1687.method_8320(blockPos)).method_26204().getClass() == OozeBlock.class ||
                        (client.field_1687.method_8320(blockPos)).method_26204().getClass() == RunningOozeBlock.class) {
                    aboveEye = true;
                } else {
                    aboveEye = false;
                    // Let the ooze overlay decay once the eyes are out of ooze
                    if (oozeness <= 0.001f) {
                        oozeness = 0;
                    } else {
                        // Decays by one percent per call, so 0.5 becomes 0.495. Values at or below
                        // 0.001 snap to exactly zero so the decay ends.
                        oozeness -= oozeness/100;
                    }
                }
            }
        }
    }
    /**
     * Also stores livingEntity in playerLivingEntity as a side effect, whatever the result.
     * Returns false outside the client environment or when client.field_1687 is null.
     */
    public static boolean checkEyeLevel(class_1309 livingEntity){
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            playerLivingEntity = livingEntity;
            class_243 livingEyePos = null;
            class_310 client = class_310.method_1551();
            if (client != null) {
                    livingEyePos = livingEntity.method_33571();
                    // A second sample 0.11 below the eye catches the case where the eye block is
                    // exactly class_2404 and the ooze sits just beneath it.
                    class_243 lowerEyePos = livingEyePos.method_1031(0, -0.11, 0);
                    class_2338 blockPos = new class_2338(class_3532.method_15357(livingEyePos.field_1352), class_3532.method_15357(livingEyePos.field_1351), class_3532.method_15357(livingEyePos.field_1350));
                    class_2338 lowerBlockPos = new class_2338(class_3532.method_15357(lowerEyePos.field_1352), class_3532.method_15357(lowerEyePos.field_1351), class_3532.method_15357(lowerEyePos.field_1350));
        if (client.field_1687 != null) {
            // Because && binds tighter than ||, this returns true when the eye block is ooze, or
            // when the lower block is ooze and the eye block's class is class_2404.
            return (client.field_1687.method_8320(blockPos)).method_26204().getClass() == OozeBlock.class ||
                    (client.field_1687.method_8320(blockPos)).method_26204().getClass() == RunningOozeBlock.class||
                    ((client.field_1687.method_8320(lowerBlockPos)).method_26204().getClass() == OozeBlock.class ||
                            (client.field_1687.method_8320(lowerBlockPos)).method_26204().getClass() == RunningOozeBlock.class) && (client.field_1687.method_8320(blockPos)).method_26204().getClass() == class_2404.class;
        }
            }
        }
        return false;
    }

    public static void setBlockState(class_2680 blockState) {
        OozeScreenEffect.blockState = blockState;
    }


    /**
     * Falls back to the default state of class_2246.field_10219 until setBlockState has stored a
     * non-null value.
     */
    public static class_2680 getBlockState() {
        if (blockState == null) {
            return class_2246.field_10219.method_9564();
        } else {
            return blockState;
        }
    }
}
