/*
 * Declares getters for charge, punch-tick and cooldown counters, a charge reset, and a client-side
 * setter that overwrites all four values in one call.
 */
package net.brarelia.adventure_catalyst.util;

public interface GelfistJumpUser {
    int ac$getGelfistCharge();
    void ac$resetGelfistCharge();

    int ac$getGelfistPunchTicks();
    int ac$getGelfistCooldownRemaining();
    int ac$getGelfistCooldownDuration();
    void ac$clientUpdateGelfistState(int chargeTicks, int punchTicks, int cooldownRemaining, int cooldownDuration);
}
