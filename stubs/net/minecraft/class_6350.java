// Stand-in for the game's AquiferSampler.
package net.minecraft;

public interface class_6350 {
}
