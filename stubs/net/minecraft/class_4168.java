// Stand-in for the game's Activity.
package net.minecraft;

public class class_4168 {
    public static final class_4168 field_18594 = new class_4168("core");
    public static final class_4168 field_18595 = new class_4168("idle");

    private final String id;

    public class_4168(String id) {
        this.id = id;
    }

    public String method_35065() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
