// Stand-in for the game's StructureAccessor: no structure stands anywhere.
package net.minecraft;

public class class_5138 {
    public class_3449 method_41413(class_2338 pos, class_6862<class_3195> tag) {
        return class_3449.field_16713;
    }

    public class_5455 method_41036() {
        return class_5455.STAND_IN;
    }
}
