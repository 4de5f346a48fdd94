// Stand-in for the game's BlockSoundGroup.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498(1.0F, 1.0F, "stone");
    public static final class_2498 field_11535 = new class_2498(1.0F, 1.0F, "grass");
    public static final class_2498 field_11545 = new class_2498(1.0F, 1.0F, "slime_block");
    public static final class_2498 field_11547 = new class_2498(1.0F, 1.0F, "wood");
    public static final class_2498 field_21214 = new class_2498(1.0F, 1.0F, "honey_block");
    public static final class_2498 field_23265 = new class_2498(1.0F, 1.0F, "lodestone");
    public static final class_2498 field_37640 = new class_2498(1.0F, 1.0F, "mud");
    public final float field_11542;
    public final float field_11540;
    private final class_3414 placeSound;
    private final class_3414 breakSound;

    /**
     * Unlike the game's constructor, which takes every sound event, this one builds only place and
     * break sounds from the name, with no step, hit or fall sounds.
     */
    public class_2498(float volume, float pitch, String name) {
        this.field_11542 = volume;
        this.field_11540 = pitch;
        this.placeSound = class_3414.method_47908(new class_2960("block." + name + ".place"));
        this.breakSound = class_3414.method_47908(new class_2960("block." + name + ".break"));
    }

    public float method_10597() {
        return field_11542;
    }

    public float method_10599() {
        return field_11540;
    }

    public class_3414 method_10598() {
        return placeSound;
    }

    public class_3414 method_10595() {
        return breakSound;
    }
}
