// Stand-in for the game's Stats: the stat types the mod names.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15372 = new class_3448<>();
}
