/*
 * Offers a single static generateGeodes call whose body performs no work.
 */
package net.brarelia.adventure_catalyst.world.gen;

public class ModGeodeGeneration {

    public static void generateGeodes(){
    }
}
