/*
 * Holds a fluid registration entry point whose body registers nothing.
 */
package net.brarelia.adventure_catalyst.fluid;

public class ModFluids {

    public static void registerFluids() {

    }
}
