// Stand-in for the game's Bootstrap: fills the vanilla registries before mods initialise.
package net.minecraft;

public class class_2966 {
    private static boolean initialized;

    public static void method_12851() {
        if (initialized) return;
        initialized = true;
        // Only loads these classes; the game's bootstrap also registers dispenser behaviours.
        for (Class<?> holder : new Class<?>[]{class_3417.class, class_5712.class, class_2398.class, class_1294.class, class_1893.class,
                class_2246.class, class_1802.class, class_1299.class}) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
