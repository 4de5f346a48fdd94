// Stand-in for the game's PlayerInteractedWithEntityCriterion.
package net.minecraft;

public class class_5409 {
    public void method_30097(class_3222 player, class_1799 stack, class_1297 entity) {
    }
}
