// Stand-in for the game's SaveProperties.
package net.minecraft;

public interface class_5219 {
    String method_150();
}
