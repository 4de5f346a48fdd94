// Stand-in for the game's TrackedDataHandlerRegistry.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public class class_2943 {
    /**
     * These handlers only copy values, and only the item-stack one makes a copy; the game's
     * handlers also write and read values in packets.
     */
    public static final class_2941<Byte> field_13319 = new class_2941<>() {};
    public static final class_2941<Integer> field_13327 = new class_2941<>() {};
    public static final class_2941<Float> field_13320 = new class_2941<>() {};
    public static final class_2941<String> field_13326 = new class_2941<>() {};
    public static final class_2941<class_1799> field_13322 = new class_2941<>() {
        @Override
        public class_1799 method_12714(class_1799 value) {
            return value.method_7972();
        }
    };
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {};
    public static final class_2941<class_2394> field_13314 = new class_2941<>() {};
    public static final class_2941<class_2338> field_13324 = new class_2941<>() {};
    public static final class_2941<Optional<class_2338>> field_13315 = new class_2941<>() {};
    public static final class_2941<Optional<UUID>> field_13313 = new class_2941<>() {};
    public static final class_2941<class_4050> field_18238 = new class_2941<>() {};
}
