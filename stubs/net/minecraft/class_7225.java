// Stand-in for the game's RegistryWrapper: a read-only view of a registry.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> {
    Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);

    interface class_7226<T> extends class_7225<T> {
    }
}
