// Stand-in for the game's ModelPart (client only): a pose (pivot, angles, scale, visibility) and named children; drawing does nothing.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public float field_37938 = 1.0F;
    public float field_37939 = 1.0F;
    public float field_37940 = 1.0F;
    public boolean field_3665 = true;
    public boolean field_38456;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_5603 method_32084() {
        return class_5603.method_32091(field_3657, field_3656, field_3655, field_3654, field_3675, field_3674);
    }

    public class_5603 method_41921() {
        return defaultTransform;
    }

    public void method_41924(class_5603 transform) {
        this.defaultTransform = transform;
    }

    public void method_41923() {
        method_32085(defaultTransform);
    }

    public void method_32085(class_5603 transform) {
        this.field_3657 = transform.field_27702;
        this.field_3656 = transform.field_27703;
        this.field_3655 = transform.field_27704;
        this.field_3654 = transform.field_27705;
        this.field_3675 = transform.field_27706;
        this.field_3674 = transform.field_27707;
        this.field_37938 = 1.0F;
        this.field_37939 = 1.0F;
        this.field_37940 = 1.0F;
    }

    public void method_17138(class_630 part) {
        this.field_37938 = part.field_37938;
        this.field_37939 = part.field_37939;
        this.field_37940 = part.field_37940;
        this.field_3654 = part.field_3654;
        this.field_3675 = part.field_3675;
        this.field_3674 = part.field_3674;
        this.field_3657 = part.field_3657;
        this.field_3656 = part.field_3656;
        this.field_3655 = part.field_3655;
    }

    public boolean method_41919(String name) {
        return children.containsKey(name);
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_33425(float x, float y, float z) {
        this.field_3657 = x;
        this.field_3656 = y;
        this.field_3655 = z;
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        method_22699(matrices, vertices, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Draws nothing, unlike the game, which applies the part's pose and draws its cuboids and
     * children when it is visible.
     */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }

    public boolean method_32087() {
        return cuboids.isEmpty();
    }

    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    /** Stand-in for the game's ModelPart.Cuboid: its box as built. */
    public static class class_628 {
        public final float field_3645;
        public final float field_3644;
        public final float field_3643;
        public final float field_3648;
        public final float field_3647;
        public final float field_3646;

        /**
         * The texture offsets, extras and mirror flag are ignored and no faces are built; the game
         * uses them to make the box's textured sides.
         */
        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extraX, float extraY, float extraZ, boolean mirror) {
            this.field_3645 = x;
            this.field_3644 = y;
            this.field_3643 = z;
            this.field_3648 = x + sizeX;
            this.field_3647 = y + sizeY;
            this.field_3646 = z + sizeZ;
        }
    }
}
