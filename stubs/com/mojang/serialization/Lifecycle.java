// Stand-in for DataFixerUpper's Lifecycle.
package com.mojang.serialization;

/** How stable a piece of data is; only a name here. */
public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle("stable");
    private static final Lifecycle EXPERIMENTAL = new Lifecycle("experimental");

    private final String name;

    private Lifecycle(String name) {
        this.name = name;
    }

    public static Lifecycle stable() {
        return STABLE;
    }

    public static Lifecycle experimental() {
        return EXPERIMENTAL;
    }

    @Override
    public String toString() {
        return name;
    }
}
