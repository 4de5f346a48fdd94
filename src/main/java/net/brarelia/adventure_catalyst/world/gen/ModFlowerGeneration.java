/*
 * Offers a single static generateFlowers call whose body performs no work.
 */
package net.brarelia.adventure_catalyst.world.gen;

public class ModFlowerGeneration {

    public static void generateFlowers(){
    }

}
