/*
 * Gathers the mod's biome changes behind one call, running pool, ore and decoration feature
 * additions and then the entity spawn rules, each in its own class.
 */
package net.brarelia.adventure_catalyst.world.gen;

import net.brarelia.adventure_catalyst.world.gen.feature.ModOozePoolsGen;
import net.brarelia.adventure_catalyst.world.gen.feature.ModOreGeneration;
import net.brarelia.adventure_catalyst.world.gen.feature.ModUndergroundDecorationsGeneration;

public class ModWorldGeneration  {
  public static void generateModWorldGeneration(){
    ModOozePoolsGen.generateOozePools();
    ModOreGeneration.generateOres();
    ModUndergroundDecorationsGeneration.generateUndergroundDecorations();
    ModEntitySpawns.addSpawns();
  }
}
