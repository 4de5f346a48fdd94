// Stand-in for the game's MapColor.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0);
    public static final class_3620 field_15984 = new class_3620(11, 0x4040FF);
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);
    public static final class_3620 field_15995 = new class_3620(27, 0x667F33);
    public static final class_3620 field_16002 = new class_3620(28, 0x993333);
    public static final class_3620 field_16004 = new class_3620(7, 0x007C00);
    public static final class_3620 field_16010 = new class_3620(18, 0xE5E533);
    public static final class_3620 field_16012 = new class_3620(35, 0x700200);
    public static final class_3620 field_16020 = new class_3620(4, 0xFF0000);
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99);
    public static final class_3620 field_25706 = new class_3620(56, 0x167E86);
    public final int field_16011;
    public final int field_16021;

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
