// Stand-in for the game's MultiNoiseUtil.
package net.minecraft;

public class class_6544 {
    public record class_6552(Object comp_92) {
    }
}
