// Stand-in for the game's DimensionTypes.
package net.minecraft;

public final class class_7134 {
    public static final class_2960 field_37670 = new class_2960("overworld");
}
