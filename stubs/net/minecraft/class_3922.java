// Stand-in for the game's CampfireBlock (lit by default; its cooking block entity is left out).
package net.minecraft;

public class class_3922 extends class_2248 implements class_3737 {
    public static final class_2746 field_17352 = class_2741.field_12548;
    public static final class_2746 field_17353 = class_2741.field_12511;
    public static final class_2746 field_17354 = class_2741.field_12508;
    public static final class_2753 field_17564 = class_2741.field_12481;
    private final boolean emitsParticles;
    private final int fireDamage;

    public class_3922(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings) {
        super(settings);
        this.emitsParticles = emitsParticles;
        this.fireDamage = fireDamage;
        this.method_9590(this.method_9564().method_11657(field_17352, true).method_11657(field_17353, false).method_11657(field_17354, false).method_11657(field_17564, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_17352, field_17353, field_17354, field_17564);
    }

    /**
     * Checks the block's class here, where the game tests the campfires block tag, so a tagged
     * block of another class gives false in this stub.
     */
    public static boolean method_23896(class_2680 state) {
        return state.method_28498(field_17352) && state.method_26204() instanceof class_3922 && state.method_11654(field_17352);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_17354) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}
