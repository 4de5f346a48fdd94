// Stand-in for the game's MusicDiscItem.
package net.minecraft;

public class class_1813 extends class_1792 {
    private final int comparatorOutput;
    private final class_3414 sound;
    private final int lengthInTicks;

    public class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
        // Unlike the game, the disc is not added to a sound-to-disc lookup here.
        super(settings);
        this.comparatorOutput = comparatorOutput;
        this.sound = sound;
        this.lengthInTicks = lengthInSeconds * 20;
    }

    public int method_8010() {
        return comparatorOutput;
    }

    public class_3414 method_8009() {
        return sound;
    }

    public int method_44369() {
        return lengthInTicks;
    }
}
