/*
 * A thin floor block with two boolean state properties, PERMANENT and PLAYER_PLACED. Both are
 * false in the default state and both are true in the state method_9605 returns. method_9558
 * decides whether the block below can hold it, and method_9559 swaps it for
 * class_2246.field_10124's default state when state.method_26184 fails. method_9615 passes pos,
 * this block and a value from 70 to 74 to world.method_39279. method_9588 later removes the block
 * and plays a sound only when PERMANENT is false, so smears in the default state disappear while
 * ones made through method_9605 stay.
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

public class SlimeSmear extends class_2248 {
    public static final int MAX_LAYERS = 1;
   /**
    * Filled in the static block from the shared class_2741.field_12514 property, whereas
    * PLAYER_PLACED is a new property created here under the name player_placed.
    */
   public static final class_2746 PERMANENT;
    public static final class_2746 PLAYER_PLACED = class_2746.method_11825("player_placed");
    protected static final class_265 STANDINGOFFSETSHAPE = class_2248.method_9541(
            0.0, 0.0, 0.0, 16.0, 1.5, 16.0
    );
    /**
     * Full 16 by 16 footprint and one unit of 16 tall; method_9530 and method_25959 both return it
     * whatever the state.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(
            0.0, 0.0, 0.0, 16.0, 1.0, 16.0
    );
    public static final int field_31248 = 5;


    static {
        PERMANENT = class_2741.field_12514;
    }

    public SlimeSmear(class_4970.class_2251 settings) {
        super(settings);

        // Starting both properties at false means any state not built by method_9605 can be
        // removed by method_9588.
        this.method_9590(this.method_9564().method_11657(PERMANENT, false).method_11657(PLAYER_PLACED, false));
    }

    /**
     * Only class_10.field_50 answers true; the default branch throws if the enum holds a constant
     * this switch does not list.
     */
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        boolean pathfindable;
        switch (type) {
            case field_50:
                pathfindable = true;
                break;
            case field_48:
            case field_51:
                pathfindable = false;
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return pathfindable;
    }



    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;

    }

    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return SHAPE;
    }


    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {

        class_2680 belowState = world.method_8320(pos.method_10074());
        // The field_39104 tag is tested first, so a block below carrying both tags still refuses
        // the smear. field_39105 accepts outright, and any other block needs a full face, on side
        // class_2350.field_11036, of the shape method_26220 returns.
        if (belowState.method_26164(class_3481.field_39104)) {
            return false;
        } else {
            if (belowState.method_26164(class_3481.field_39105)) {
                return true;
            } else {
                return class_2248.method_9501(belowState.method_26220(world, pos.method_10074()), class_2350.field_11036);
            }
        }
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Math.random() lies in [0,1), so the floored part is 0 to 4 and the value is 70 to 74;
        // for example 0.93 gives floor(4.65) = 4 and a value of 74.
        world.method_39279(pos, this, 70+(int)Math.floor(Math.random()*5));
    }
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.field_9236) {
            boolean permanent = state.method_11654(PERMANENT);
            // Only a state with PERMANENT false is removed. The last sound argument is 0.8 divided
            // by (r * 0.4 + 0.8), so r = 0 gives 1.0 and r = 0.5 gives 0.8.
            if (!permanent) {
                world.method_43128(null, (double)pos.method_10263(), (double)pos.method_10264(), (double)pos.method_10260(), class_3417.field_21072, class_3419.field_15245, 0.3F, 0.8F / (world.method_8409().method_43057() * 0.4F + 0.8F));
                world.method_8650(pos, false);
            }

        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {

    }

    public boolean method_9616(class_2680 state, class_1750 context) {
            return true;

    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
      // Both flags are true, so method_9588 never removes a smear made through this path.
      return this.method_9564().method_11657(PERMANENT, true).method_11657(PLAYER_PLACED, true);
    }


    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        return stateFrom.method_27852(this) ? true : super.method_9522(state, stateFrom, direction);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
       // Each property must be added here, because the constructor and method_9605 set both of
       // them on states built from this builder.
       builder.method_11667(new class_2769[]{PERMANENT});
        builder.method_11667(new class_2769[]{PLAYER_PLACED});
    }
}
