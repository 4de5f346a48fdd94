// Stand-in for the game's DiveJumpingGoal.
package net.minecraft;

public abstract class class_4017 extends class_1352 {
    public class_4017() {
        method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }
}
