// Stand-in for the game's LootContextTypes.
package net.minecraft;

public class class_173 {
    public static final class_176 field_1175 = new class_176();
    public static final class_176 field_1173 = new class_176();
    public static final class_176 field_1172 = new class_176();
    public static final class_176 field_1179 = new class_176();
}
