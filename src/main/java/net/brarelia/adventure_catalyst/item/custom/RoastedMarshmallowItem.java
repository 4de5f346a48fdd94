/*
 * Shared base for roasted marshmallows. Eating one within 2.5 of a campfire grants experience that
 * each subclass computes from the number of nearby players. A stack turns cold 600 ticks after its
 * first inventory tick. Coldness is the int tag "Cold" set to 1; subclass XP and the translation
 * key both read it, and nothing here clears it.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.util.CampfireProximity;

public abstract class RoastedMarshmallowItem extends class_1792 {
    private static final int TICKS_TILL_COLD = 600;
    /**
     * Subclasses multiply by this and truncate to int, so 6 * 0.25 gives 1.
     */
    protected final static float COLD_XP_MULTIPLIER = 0.25f;
    public static final String COLD_ID = "Cold";

    public RoastedMarshmallowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public abstract int calculateXP(class_1799 stack, int numPlayers, class_1657 user);

    /**
     * Uses straight-line (not squared) distance. The eater is at distance 0 and is counted too, so
     * a lone eater gets 2.
     */
    public int countPlayersNearby(class_1937 world, class_243 pos, double radius) {
        // Start with 1 because we want to count "you + others nearby"
        int count = 1;

        for (class_1657 player : world.method_18456()) {
            if (player.method_19538().method_1022(pos) <= radius) {
                count++;
            }
        }

        return count;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Call original behavior
        super.method_7861(stack, world, user);

        if (!world.field_9236 && user instanceof class_1657 player) {
            class_243 position = player.method_19538();

            // XP is granted only if CampfireProximity finds a campfire within 2.5 of the player.
            // Players within 10 blocks are counted.
            if (CampfireProximity.isNearCampfire(world, position, 2.5)) {
                int numPlayers = countPlayersNearby(world, position, 10.0);
                int exp = calculateXP(stack, numPlayers, player);
                player.method_7255(exp);

                // Play a pickup sound when experience was granted
                if (exp > 0) {
                    // Pitch is a random 75 to 125 divided by 100, so 0.75 to 1.25.
                    world.method_43128(
                            null,
                            player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14627,
                            class_3419.field_15248,
                            0.25f,
                            world.method_8409().method_39332(75, 125) / 100f
                    );
                }
            }
        }

        // The stack from super is discarded, and a new single stack of a fixed vanilla item is
        // returned in its place.
        return new class_1799(class_1802.field_8600);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Cold stacks return immediately, so Cold stays at 1.
        if (stack.method_7969() != null && stack.method_7969().method_10550(COLD_ID) == 1){
            return;
        }
        // The first inventory tick takes the else branch and stamps CreationTime with the world
        // time. Later ticks measure from that stamp.
        if(stack.method_7969() != null && stack.method_7969().method_10545("CreationTime")) {
            long creationTime = stack.method_7969().method_10537("CreationTime");
            long currentTime = world.method_8510();

            long timeHeld = currentTime - creationTime;

            // Example: stamped at time 1000, the stack goes cold on its first inventory tick at
            // 1600 or later. The literal "Cold" written here equals COLD_ID.
            if (timeHeld >= TICKS_TILL_COLD) {
                AdventureCatalystMod.LOGGER.debug("Roasted Marshmallow has gone cold!");
                stack.method_7969().method_10569("Cold", 1);
            }
        }
        else {
            stack.method_7948().method_10544("CreationTime", world.method_8510());
        }
    }

    @Override
    public String method_7866(class_1799 stack) {
        if(stack.method_7969() != null && stack.method_7969().method_10550(COLD_ID) == 1){
            // Cold stacks use the key item.adventure_catalyst.cold_roasted_marshmallow instead of
            // the item's own key.
            return class_156.method_646("item", new class_2960("adventure_catalyst", "cold_roasted_marshmallow"));
        }
        else {
            return this.method_7876();
        }
    }
}
