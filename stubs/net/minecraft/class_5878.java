// Stand-in for the game's ParticleGroup (client only): a cap on how many particles of a kind may live at once.
package net.minecraft;

public class class_5878 {
    public static final class_5878 field_29077 = new class_5878(1000);
    private final int maxCount;

    public class_5878(int maxCount) {
        this.maxCount = maxCount;
    }

    public int method_34037() {
        return maxCount;
    }
}
