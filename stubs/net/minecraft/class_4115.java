// Stand-in for the game's LookTarget.
package net.minecraft;

public interface class_4115 {
    class_243 method_18991();

    class_2338 method_18989();

    boolean method_18990(class_1309 entity);
}
