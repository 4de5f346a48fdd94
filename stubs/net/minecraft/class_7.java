// Stand-in for the game's PathNodeType: node kinds and their default pathfinding penalty.
package net.minecraft;

public enum class_7 {
    field_22(-1.0F), field_7(0.0F), field_12(0.0F), field_23(0.0F), field_21(0.0F), field_33(-1.0F), field_10(-1.0F),
    field_14(-1.0F), field_18(8.0F), field_4(8.0F), field_9(0.0F), field_21516(-1.0F), field_5(8.0F), field_3(16.0F),
    field_17(8.0F), field_16(-1.0F), field_15(0.0F), field_6(-1.0F), field_43351(0.0F);

    private final float defaultPenalty;

    class_7(float defaultPenalty) {
        this.defaultPenalty = defaultPenalty;
    }

    public float method_11() {
        return defaultPenalty;
    }
}
