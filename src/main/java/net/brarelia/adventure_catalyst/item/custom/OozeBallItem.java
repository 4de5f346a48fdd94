/*
 * Lets an ooze ball place ooze residue on top of a clicked block, or turn a pointed dripstone in a
 * matching state into sticky dripstone. Either change spends one ball unless the player is in
 * creative mode. Block changes happen only on the server.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5691;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class OozeBallItem extends class_1792 {
    public OozeBallItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context){
        // Every path that reaches the end returns success, including the client and cases where
        // nothing was placed.
        if(!context.method_8045().method_8608()){
            class_2338 positionClicked = context.method_8037();
            class_2338 abovePositionClicked = context.method_8037().method_10069(0, 1, 0);

            class_2680 stateClicked = context.method_8045().method_8320(positionClicked);
            class_2680 aboveStateClicked = context.method_8045().method_8320(abovePositionClicked);
            class_1657 player = context.method_8036();
            // With no player the use passes and nothing is spent.
            if(player == null)
                return class_1269.field_5814;
            class_1799 itemStack = context.method_8041();

            // Residue is placed above only if: the clicked state is not the default state of ooze,
            // running ooze or sticky packed mud; the space above is air; residue can stand there;
            // and the clicked block's upward face counts as solid for the player.
            if (stateClicked != ModBlocks.OOZE_BLOCK.method_9564() && stateClicked != ModBlocks.RUNNING_OOZE_BLOCK.method_9564() && stateClicked != ModBlocks.STICKY_PACKED_MUD.method_9564() && aboveStateClicked.method_26215() && ModBlocks.OOZE_RESIDUE.method_9564().method_26184(player.method_37908(), abovePositionClicked) && stateClicked.method_26169(player.method_37908(), positionClicked, player, class_2350.field_11036)) {
                player.method_37908().method_8501(abovePositionClicked, ModBlocks.OOZE_RESIDUE.method_9564());
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_21075, class_3419.field_15254, 0.3f, 0.6f);
                // Creative players keep the ball.
                if(!player.method_31549().field_7477)
                    itemStack.method_7934(1);
            }
            else if (stateClicked == class_2246.field_28048.method_9564() && stateClicked.method_11654(class_2741.field_28062) == class_2350.field_11036 && stateClicked.method_11654(class_2741.field_28063) == class_5691.field_28065){
                player.method_37908().method_8501(positionClicked, ModBlocks.STICKY_DRIPSTONE.method_9564());
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_21075, class_3419.field_15254, 0.3f, 0.6f);
                if(!player.method_31549().field_7477)
                    itemStack.method_7934(1);
            }
        }

        return class_1269.field_5812;
    }
}
