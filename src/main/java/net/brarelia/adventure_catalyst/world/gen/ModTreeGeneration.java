/*
 * Offers a single static generateTrees call whose body performs no work.
 */
package net.brarelia.adventure_catalyst.world.gen;

public class ModTreeGeneration {
    public static void generateTrees(){
    }
}
