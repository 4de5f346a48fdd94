// Stand-in for the game's DamageType.
package net.minecraft;

public record class_8110(String comp_1242, float comp_1243) {
}
