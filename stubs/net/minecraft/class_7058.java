// Stand-in for the game's StructureKeys.
package net.minecraft;

public interface class_7058 {
    class_5321<class_3195> field_37169 = class_5321.method_29179(class_7924.field_41246, new class_2960("mineshaft"));
    class_5321<class_3195> field_37170 = class_5321.method_29179(class_7924.field_41246, new class_2960("mineshaft_mesa"));
}
