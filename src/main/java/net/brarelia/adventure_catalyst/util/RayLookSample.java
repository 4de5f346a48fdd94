/*
 * Immutable carrier pairing a brightness float with a tintedHit flag; no behaviour.
 */
package net.brarelia.adventure_catalyst.util;

public record RayLookSample(float brightness, boolean tintedHit) {}
