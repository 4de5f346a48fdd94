/*
 * Defines a class_2553 block that shares LesserLotusBlock's chittering in SUNKEN_SWAMP but spawns
 * nothing. Using a field_8868 stack on it turns it back into a plain field_10588 block.
 * method_9534 handles that use and passes the block swap and the item drop to the static
 * dropFlower, which other code can also call with a world, a position and a player.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2553;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class LotusLilyPadBlock extends class_2553 {
    public LotusLilyPadBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The sound routine is the same as LesserLotusBlock's: a random offset of -2 to 2 per
        // axis, with volume and pitch each between 0.8 and 1.3.
        if (!world.field_9236) {
            world.method_43128(null, pos.method_10263() + world.method_8409().method_39332(-2, 2),
                    pos.method_10264() + world.method_8409().method_39332(-2, 2),
                    pos.method_10260() + world.method_8409().method_39332(-2, 2),
                    ModSounds.LESSER_LOTUS_AMBIENCE_CHITTERING, class_3419.field_15245,
                    0.8F + world.method_8409().method_43057() * 0.5f,
                    0.8F + world.method_8409().method_43057() * 0.5f);
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {

        class_6880<class_1959> biome = world.method_23753(pos);
        if (!biome.method_40225(ModBiomes.SUNKEN_SWAMP))
            return;

        // About one call in three plays the sound and queues two more calls; nothing follows this
        // block.
        if (world.field_9229.method_43057() > 0.66F) {
            if (!world.field_9236) {
                world.method_43128(null, pos.method_10263() + world.method_8409().method_39332(-2, 2),
                        pos.method_10264() + world.method_8409().method_39332(-2, 2),
                        pos.method_10260() + world.method_8409().method_39332(-2, 2),
                        ModSounds.LESSER_LOTUS_AMBIENCE_CHITTERING, class_3419.field_15245, 0.8F
                                + world.method_8409().method_43057() * 0.5f,
                        0.8F + world.method_8409().method_43057() * 0.5f);
            }
            world.method_39279(pos, this, world.method_8409().method_39332(2000, 4000));
            world.method_39279(pos, this, world.method_8409().method_39332(5000, 8000));
        }
    }

    /**
     * Using shears on the pad swaps it for a plain lily pad and drops a lesser
     * lotus. The shears take one point of damage, a game event is emitted and the
     * item use is counted in the player's stats.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        // The item is read before the stack is damaged, so the stat below still names it even if
        // that damage empties the stack.
        class_1799 itemStack = player.method_5998(hand);
        class_1792 item = itemStack.method_7909();
        boolean success = false;
        // Only a field_8868 stack matches. Any other item, or an empty hand, goes straight to
        // super.
        if (itemStack.method_31574(class_1802.field_8868)) {
            world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_20611, class_3419.field_15245, 1.0F, 1.0F);
            dropFlower(world, pos, player);
            // The stack takes one point of damage, and the callback passes method_20236 the hand
            // that held it.
            itemStack.method_7956(1, player, p -> p.method_20236(hand));
            world.method_33596(player, class_5712.field_28730, pos);
            success = true;
        }
        // The stat increment runs only where method_8608 is false, while the swap, damage and
        // event above run regardless of it.
        if (!world.method_8608() && success) {
            player.method_7259(class_3468.field_15372.method_14956(item));
        }
        if (success) {
            // A successful use returns method_29236 of field_9236 and never reaches super.
            return class_1269.method_29236(world.field_9236);
        }
        return super.method_9534(state, world, pos, player, hand, hit);
    }

    /**
     * Replaces the pad with a plain lily pad and drops a lesser lotus unless the
     * player is in creative mode.
     */
    public static void dropFlower(class_1937 world, class_2338 pos, class_1657 player) {
        // The block is swapped before the flag check, so field_7477 affects only the drop, never
        // the swap.
        world.method_8501(pos, class_2246.field_10588.method_9564());
        if (!player.method_31549().field_7477) {
            // Drops one LESSER_LOTUS item at pos through method_9577.
            method_9577(world, pos, new class_1799(ModBlocks.LESSER_LOTUS.method_8389(), 1));
        }
    }

}
