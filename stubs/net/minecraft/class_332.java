// Stand-in for the game's DrawContext (client only): records each texture draw (with the shader colour at the time) instead of drawing.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int scaledWidth;
    private final int scaledHeight;
    private final List<Draw> draws = new ArrayList<>();

    public class_332(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** A context the size of the client window's scaled size. */
    public class_332() {
        this(class_310.method_1551().method_22683().method_4486(), class_310.method_1551().method_22683().method_4502());
    }

    public int method_51421() {
        return scaledWidth;
    }

    public int method_51443() {
        return scaledHeight;
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        record(texture, x, y, 0, u, v, width, height, 256, 256);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record(texture, x, y, 0, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record(texture, x, y, z, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * Fills draw and record nothing here, unlike the game.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    private void record(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw(texture, x, y, z, u, v, width, height, textureWidth, textureHeight, RenderSystem.getShaderColor()[3]));
    }

    /** The texture draws made on this context, in order. */
    public List<Draw> draws() {
        return draws;
    }

    public record Draw(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight, float alpha) {
    }
}
