/*
 * Offers a single static register call whose body performs no work.
 */
package net.brarelia.adventure_catalyst.world.tree;

public class ModTrunkPlacerTypes {

    public static void register(){
    }
}
