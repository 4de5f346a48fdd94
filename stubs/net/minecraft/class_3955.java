// Stand-in for the game's CraftingRecipe.
package net.minecraft;

public interface class_3955 extends class_1860<class_8566> {
    default class_7710 method_45441() {
        return class_7710.field_40251;
    }
}
