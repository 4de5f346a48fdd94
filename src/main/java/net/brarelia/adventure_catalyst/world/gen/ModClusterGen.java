/*
 * Offers a single static generateClusters call whose body performs no work.
 */
package net.brarelia.adventure_catalyst.world.gen;

public class ModClusterGen {

    public static void generateClusters(){
    }
}
