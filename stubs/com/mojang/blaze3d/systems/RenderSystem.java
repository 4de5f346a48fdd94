// Stand-in for blaze3d's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;

/**
 * Render state without a GPU: draw-state switches do nothing; the shader color, fog color, fog
 * range and shader textures keep the last value set so they can be read back.
 */
public final class RenderSystem {
    private static final float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] shaderFogColor = {0.0f, 0.0f, 0.0f, 0.0f};
    private static final Map<Integer, Object> shaderTextures = new HashMap<>();
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0f;

    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    /** A copy of the last shader color set: red, green, blue, alpha. */
    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    /** Sets the fog color with alpha 1. */
    public static void setShaderFogColor(float red, float green, float blue) {
        shaderFogColor[0] = red;
        shaderFogColor[1] = green;
        shaderFogColor[2] = blue;
        shaderFogColor[3] = 1.0f;
    }

    /** A copy of the last fog color set: red, green, blue, alpha. */
    public static float[] getShaderFogColor() {
        return shaderFogColor.clone();
    }

    public static void setShaderFogStart(float start) {
        shaderFogStart = start;
    }

    public static float getShaderFogStart() {
        return shaderFogStart;
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }

    /** Binds a texture (the game's identifier) to a unit; only remembered. */
    public static void setShaderTexture(int unit, Object texture) {
        shaderTextures.put(unit, texture);
    }

    /** The texture last bound to the unit, or null. */
    public static Object getShaderTexture(int unit) {
        return shaderTextures.get(unit);
    }

    private static net.minecraft.class_6854 shaderFogShape = net.minecraft.class_6854.field_36350;

    public static void setShaderFogShape(net.minecraft.class_6854 shape) {
        shaderFogShape = shape;
    }

    public static net.minecraft.class_6854 getShaderFogShape() {
        return shaderFogShape;
    }
}
