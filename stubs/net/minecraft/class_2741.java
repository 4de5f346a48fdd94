// Stand-in for the game's Properties.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12514 = class_2746.method_11825("persistent");
    public static final class_2746 field_12522 = class_2746.method_11825("triggered");
    public static final class_2753 field_12525 = class_2753.method_11845("facing", d -> true);
    public static final class_2753 field_12481 = class_2753.method_11845("facing", d -> d.method_10166().method_10179());
    public static final class_2753 field_28062 = class_2753.method_11844("vertical_direction", class_2350.field_11036, class_2350.field_11033);
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class);
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    public static final class_2754<class_5691> field_28063 = class_2754.method_11850("thickness", class_5691.class);
    public static final class_2754<class_5000> field_23333 = class_2754.method_11850("orientation", class_5000.class);
    public static final class_2758 field_12482 = class_2758.method_11867("age", 0, 5);
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12511 = class_2746.method_11825("signal_fire");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
}
