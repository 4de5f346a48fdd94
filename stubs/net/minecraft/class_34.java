// Stand-in for the game's LevelSummary.
package net.minecraft;

import java.nio.file.Path;

public class class_34 implements Comparable<class_34> {
    private final String name;
    private final Path iconPath;

    public class_34(String name, Path iconPath) {
        this.name = name;
        this.iconPath = iconPath;
    }

    public Path method_27020() {
        return iconPath;
    }

    public class_2561 method_27430() {
        return class_2561.method_43471("gameMode.survival");
    }

    @Override
    public int compareTo(class_34 other) {
        // Sorts by name only in this stub, while the game sorts by last-played time first.
        return name.compareTo(other.name);
    }
}
