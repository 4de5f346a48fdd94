/*
 * Immutable carrier of brightLookAverage, tintedHits and rayCount, with no behaviour.
 */
package net.brarelia.adventure_catalyst.util;

public record LookVolumeSample(float brightLookAverage, int tintedHits, int rayCount) {}
