// Stand-in for the game's LocalDifficulty.
package net.minecraft;

public class class_1266 {
    private final class_1267 globalDifficulty;
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.globalDifficulty = difficulty;
        // Ignores time of day, inhabited time and moon size, giving 0 on field_5801 and 1
        // otherwise, where the game computes the value from all four.
        this.localDifficulty = difficulty == class_1267.field_5801 ? 0.0F : 1.0F;
    }

    public class_1267 method_5454() {
        return globalDifficulty;
    }

    public float method_5457() {
        return localDifficulty;
    }
}
