/*
 * A subterranean selection flag, read by casting a class_8100 to this type.
 */
package net.brarelia.adventure_catalyst.client.world;

public interface WorldCreatorSubterraneanAccess {
    boolean adventure_catalyst$isSubterraneanSelection();

    void adventure_catalyst$setSubterraneanSelection(boolean subterranean);
}
