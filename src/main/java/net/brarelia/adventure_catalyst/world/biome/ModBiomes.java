/*
 * Builds two biome keys, PRESERVATION_BASINS and SUNKEN_SWAMP, which the spawn and feature classes
 * use to pick biomes; register joins the adventure_catalyst namespace with the given name.
 */
package net.brarelia.adventure_catalyst.world.biome;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModBiomes {
  public static final class_5321<class_1959> PRESERVATION_BASINS = register("preservation_basins");
  public static final class_5321<class_1959> SUNKEN_SWAMP = register("sunken_swamp");

  public static class_5321<class_1959> register(String name) {
    return class_5321.method_29179(class_7924.field_41236, new class_2960("adventure_catalyst", name));
  }


}
