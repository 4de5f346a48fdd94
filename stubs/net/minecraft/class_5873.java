// Stand-in for the game's CarverContext.
package net.minecraft;

public class class_5873 {
    public final class_6568 field_35703;

    public class_5873(class_6568 chunkNoiseSampler) {
        this.field_35703 = chunkNoiseSampler;
    }
}
