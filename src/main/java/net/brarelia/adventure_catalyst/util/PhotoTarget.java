/*
 * Immutable carrier of the floats target, brightLook and tintedFogViewBlend; no behaviour.
 */
package net.brarelia.adventure_catalyst.util;

public record PhotoTarget(float target, float brightLook, float tintedFogViewBlend) {}
