/*
 * A thin floor smear, one pixel tall, that needs support below and turns into air when it loses
 * that support. Each placement schedules a tick 70 to 74 ticks later. At that tick a smear whose
 * PERMANENT flag is false plays a sound and removes itself. Player placement sets PERMANENT and
 * PLAYER_PLACED to true, so smears placed by players stay. The smear is always replaceable, hides
 * faces against other smears and is passable only for navigation type field_50.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_10;
import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class SlickSmear extends class_2248 {
    public static final class_2746 PERMANENT = class_2741.field_12514;
    public static final class_2746 PLAYER_PLACED = class_2746.method_11825("player_placed");
    /**
     * A full-width slab 1/16 of a block tall, returned by both shape queries.
     */
    protected static final class_265 SHAPE = SlickSmear.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    public SlickSmear(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(PERMANENT,false).method_11657(PLAYER_PLACED,false));
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        boolean result;
        // Any constant other than field_50, field_51 or field_48 throws, so an added navigation
        // type fails here.
        switch (type) {
            case field_50: {
                result = true;
                break;
            }
            case field_51: 
            case field_48: {
                result = false;
                break;
            }
            default: {
                throw new IncompatibleClassChangeError();
            }
        } 
        return result;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
         return SHAPE;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    /**
     * The first tag refuses support outright and the second grants it regardless of shape;
     * otherwise the shape of the block below needs a full square top face.
     */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2680 belowState = world.method_8320(pos.method_10074());
            if (belowState.method_26164(class_3481.field_39104)) {
               return false;
            } else if (belowState.method_26164(class_3481.field_39105)) {
               return true;
            } else {
               return class_2248.method_9501(belowState.method_26220(world, pos.method_10074()), class_2350.field_11036);
            }
      }


    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Support is checked again on every neighbour change; without support the smear becomes
        // air and the parent handler is not called.
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The delay is 70 + floor(random * 5), so 70 to 74 ticks; permanent smears get the tick
        // too, and it does nothing for them.
        world.method_39279(pos, this,  70 + (int)Math.floor(Math.random() * 5));
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
      if (!world.field_9236) {
         boolean permanent = state.method_11654(PERMANENT);
         if (!permanent) {
            // The pitch 0.8 / (r * 0.4 + 0.8) for r in [0, 1) runs from 1.0 down to just above
            // 0.667.
            world.method_43128(null, (double)pos.method_10263(), (double)pos.method_10264(), (double)pos.method_10260(), class_3417.field_21072, class_3419.field_15245, 0.3F, 0.8F / (world.method_8409().method_43057() * 0.4F + 0.8F));
            // Nothing schedules another tick, so each placement can expire at most once.
            world.method_8650(pos, false);
         }
      }
   }

   /**
    * Entity contact has no effect.
    */
   public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {

   }
   /**
    * Any placement attempt may replace a smear.
    */
   public boolean method_9616(class_2680 state, class_1750 context) {
      return true;
   }

   @Nullable
   public class_2680 method_9605(class_1750 ctx) {
      // States from player placement are permanent and marked PLAYER_PLACED; states made any other
      // way keep the default false values and expire.
      return this.method_9564().method_11657(PERMANENT, true).method_11657(PLAYER_PLACED, true);
   }

   public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
      // Faces against another smear are hidden; any other neighbour falls back to the parent rule.
      return stateFrom.method_27852(this) ? true : super.method_9522(state, stateFrom, direction);
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      // Both properties must be registered here, or the with calls in the constructor would throw
      // for an unknown property.
      builder.method_11667(new class_2769[]{PERMANENT});
      builder.method_11667(new class_2769[]{PLAYER_PLACED});
   }
}
