// Stand-in for the game's Property.
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() {
        return name;
    }

    public Class<T> method_11902() {
        return type;
    }

    public abstract Collection<T> method_11898();

    public abstract String method_11901(T value);

    public abstract Optional<T> method_11900(String name);

    /**
     * Returns just the name, while the game's version also prints the value type and the allowed
     * values.
     */
    @Override
    public String toString() {
        return name;
    }

    /** Properties are equal by name, value type and values, as in the game. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof class_2769<?> property)) return false;
        return type.equals(property.type) && name.equals(property.name) && new java.util.ArrayList<>(method_11898()).equals(new java.util.ArrayList<>(property.method_11898()));
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + name.hashCode();
    }
}
