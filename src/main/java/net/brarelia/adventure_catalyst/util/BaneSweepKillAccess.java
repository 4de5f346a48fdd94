/*
 * Declares one boolean method whose name says that calling it consumes a recorded sweep-attack
 * flag.
 */
package net.brarelia.adventure_catalyst.util;

public interface BaneSweepKillAccess {
    boolean adventure_catalyst$consumeLastDamageWasSweepPlayerAttack();
}
