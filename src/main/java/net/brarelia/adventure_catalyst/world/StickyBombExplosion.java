package net.brarelia.adventure_catalyst.world;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * Custom explosion class that behaves like vanilla Explosion but
 * allows passing an explicit list of affected blocks.
 */
public class StickyBombExplosion extends class_1927 {

  /**
   * Forwards every argument unchanged. entity may be null, and affectedBlocks goes to the
   * superclass as given.
   */
  public StickyBombExplosion(class_1937 world, @Nullable class_1297 entity, double x, double y, double z, float power,
      List<class_2338> affectedBlocks) {
    super(world, entity, x, y, z, power, affectedBlocks);
  }
}
