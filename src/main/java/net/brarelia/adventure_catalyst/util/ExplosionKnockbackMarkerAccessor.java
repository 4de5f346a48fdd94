/*
 * Declares a setter that takes an int marker id and a boolean check for whether a marker is
 * present.
 */
package net.brarelia.adventure_catalyst.util;

public interface ExplosionKnockbackMarkerAccessor {

    void ac$markExplosionKnockback(int markerId);

    boolean ac$hasExplosionKnockbackMarker();
}
