// Stand-in for the game's Criteria.
package net.minecraft;

public class class_174 {
    public static final class_5409 field_25694 = new class_5409();
}
