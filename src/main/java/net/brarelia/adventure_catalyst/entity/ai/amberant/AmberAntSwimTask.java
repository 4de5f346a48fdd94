/*
 * Brain task that steers a pathfinding mob while it touches water or lava: each tick it may jump,
 * and when no usable walk target is remembered it stores one aimed at nearby dry land, or else at
 * a random nearby spot. Starting sets a flag memory and clears the walk target; stopping halts
 * navigation and clears both.
 */
package net.brarelia.adventure_catalyst.entity.ai.amberant;

import com.google.common.collect.ImmutableMap;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1314;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_5534;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

import org.jetbrains.annotations.Nullable;

public class AmberAntSwimTask extends class_4097<class_1314> {
   /**
    * Per-tick jump probability, compared with a random float in [0,1); for example 0.8 jumps on
    * about four ticks in five.
    */
   private final float chance;
   private final float speed;

   public AmberAntSwimTask(float chance, float speed) {
      super(ImmutableMap.of());
      this.chance = chance;
      this.speed = speed;
   }

   protected boolean method_18919(class_3218 serverWorld, class_1314 mobEntity) {
      return mobEntity.method_5799() || mobEntity.method_5771();
   }

   /**
    * Repeats the start check, so the task ends on the first tick the mob touches neither water nor
    * lava.
    */
   protected boolean method_18927(class_3218 serverWorld, class_1314 mobEntity, long time) {
      return this.method_18919(serverWorld, mobEntity);
   }

   protected void method_18924(class_3218 serverWorld, class_1314 pathAwareEntity, long time) {
      // Jumps only when the roll passes and the water height on the mob exceeds its swim height.
      if (pathAwareEntity.method_6051().method_43057() < this.chance && pathAwareEntity.method_5861(class_3486.field_15517) > (double)pathAwareEntity.method_29241()) {
         pathAwareEntity.method_5993().method_6233();
      }

      Optional<class_4142> walkTarget = pathAwareEntity.method_18868().method_46873(class_4140.field_18445);
      if (walkTarget.isEmpty() || walkTarget.get().method_19094() == null) {
         // The cast needs the mob to be an AmberAntEntity, and a new target is chosen only while
         // its own water check holds.
         if (!((AmberAntEntity) pathAwareEntity).isInWater()) {
            return;
         }

         class_243 vec3d = this.findTarget(pathAwareEntity, serverWorld);
         if (vec3d != null) {
            pathAwareEntity.method_18868().method_18878(class_4140.field_18445, new class_4142(vec3d, this.speed, 0));
         }
      }

   }

   /**
    * Clearing the walk target makes the first tick pick a fresh one.
    */
   protected void method_18920(class_3218 serverWorld, class_1314 pathAwareEntity, long time) {
      pathAwareEntity.method_18868().method_18878(class_4140.field_39408, true);
      pathAwareEntity.method_18868().method_18875(class_4140.field_18445);
   }

   protected void method_18926(class_3218 serverWorld, class_1314 mobEntity, long time) {
      mobEntity.method_5942().method_6340();
      mobEntity.method_18868().method_18875(class_4140.field_39408);
      mobEntity.method_18868().method_18875(class_4140.field_18445);
   }

   @Nullable
   private class_243 findTarget(class_1314 entity, class_3218 world) {
      // Dry land wins and its bottom-center point becomes the target; otherwise a random position
      // up to 5 blocks across and 4 up or down is used, which may be null.
      Optional<class_243> optional = this.findClosestLand(world, entity).map(class_243::method_24955);
      return optional.orElseGet(() -> class_5534.method_31527(entity, 5, 4));
   }

   private Optional<class_2338> findClosestLand(class_1922 world, class_1297 entity) {
      class_2338 blockPos = entity.method_24515();
      // Searches only when the mob's own block has no collision shape, within 5 blocks
      // horizontally and 2 vertically, for a fluid-free block outside the field_21952 tag with air
      // above and a solid top face below.
      return !world.method_8320(blockPos).method_26220(world, blockPos).method_1110() ? Optional.empty() : class_2338.method_25997(entity.method_24515(), 5, 2, (pos) -> {
         return world.method_8320(pos.method_10093(class_2350.field_11036)).method_26215() && !world.method_8320(pos).method_26164(class_3481.field_21952) && world.method_8316(pos).method_15769() && world.method_8320(pos.method_10074()).method_26206(world, pos.method_10074(), class_2350.field_11036);
      });
   }
}
