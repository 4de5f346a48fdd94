/*
 * Sets spawn checks for five mod entities with class_1317.method_20637 and adds two of them to
 * SUNKEN_SWAMP spawn lists. OOZE, BOOMER and BABY_BOOMER share one lambda pattern: read the block
 * state at pos.method_10074(), refuse RUNNING_OOZE_BLOCK or AMBER_BLOCK, otherwise defer to an
 * existing check. DRENCHED and DRAGONFLY pass their own canSpawn directly. ModWorldGeneration
 * calls addSpawns.
 */
package net.brarelia.adventure_catalyst.world.gen;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1621;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class ModEntitySpawns {


  public static void addSpawns() {
    // Only the two listed blocks are refused; any other state falls through to
    // class_1621.method_20636, so the lambda can narrow where OOZE spawns but never widen it.
    class_1317.method_20637(ModEntities.OOZE, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ((type, world, spawnReason, pos, random) -> {
      class_2680 spawnSurface = world.method_8320(pos.method_10074());

      // Vanilla behavior with added constraint
      if (spawnSurface.method_27852(ModBlocks.RUNNING_OOZE_BLOCK) || spawnSurface.method_27852(ModBlocks.AMBER_BLOCK)) {
        return false;
      }

      return class_1621.method_20636(type, world, spawnReason, pos, random);
    }));
    // Same surface filter, but BOOMER defers to class_1588.method_20636 instead.
    class_1317.method_20637(ModEntities.BOOMER, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ((type, world, spawnReason, pos, random) -> {
      class_2680 spawnSurface = world.method_8320(pos.method_10074());

      // Vanilla behavior with added constraint
      if (spawnSurface.method_27852(ModBlocks.RUNNING_OOZE_BLOCK) || spawnSurface.method_27852(ModBlocks.AMBER_BLOCK)) {
        return false;
      }
      return class_1588.method_20636(type, world, spawnReason, pos, random);
    }));
    // BABY_BOOMER keeps the filter and ends in its own BabyBoomerEntity.canSpawn.
    class_1317.method_20637(ModEntities.BABY_BOOMER, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ((type, world, spawnReason, pos, random) -> {
      class_2680 spawnSurface = world.method_8320(pos.method_10074());

      // Vanilla behavior with added constraint
      if (spawnSurface.method_27852(ModBlocks.RUNNING_OOZE_BLOCK) || spawnSurface.method_27852(ModBlocks.AMBER_BLOCK)) {
        return false;
      }
      return BabyBoomerEntity.canSpawn(type, world, spawnReason, pos, random);
    }));
    // DRENCHED alone uses class_1317.class_1319.field_6318 rather than field_6317, and neither it
    // nor DRAGONFLY gets the block filter.
    class_1317.method_20637(ModEntities.DRENCHED, class_1317.class_1319.field_6318, class_2902.class_2903.field_13203, DrenchedEntity::canSpawn);
    class_1317.method_20637(ModEntities.DRAGONFLY, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, DragonflyEntity::canSpawn);

    // Register biome modifications for spawning.
    BiomeModifications.addSpawn(
        BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP),
        class_1311.field_6302,
        ModEntities.DRAGONFLY,
        50,
        1,
        1);
    // The Fabric arguments are weight, then minimum and maximum group size: both entities weigh 50
    // in class_1311.field_6302, but DRAGONFLY comes singly (1 to 1) while DRENCHED comes in groups
    // of 2 to 4.
    BiomeModifications.addSpawn(
        BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP),
        class_1311.field_6302,
        ModEntities.DRENCHED,
        50,
        2,
        4);



  }
}
