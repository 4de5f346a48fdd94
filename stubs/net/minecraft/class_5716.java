// Stand-in for the game's PositionSource.
package net.minecraft;

import java.util.Optional;

public interface class_5716 {
    Optional<class_243> method_32956(class_1937 world);
}
