/*
 * Implements a marshmallow that roasts while the player holds use in the main hand, within two
 * blocks of a lit campfire and aiming at one. The use handler starts the action only when that
 * check passes. The per-tick handler re-runs the check, counts ticks in the stack's NBT (CookTime,
 * RoastLevel, RandomCookTime) and raises the level by one each time the sampled interval runs out,
 * up to 5. When use is released, or on a later inventory tick for a stack not being roasted, the
 * stack is swapped for the item matching its level, keeping the count.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3922;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.item.ModItems;

public class MarshmallowItem extends class_1792 {
    /**
     * Radius of the campfire search. Its ceiling sets the size of the scanned cube, while the
     * distance test compares against the next constant, which must stay equal to this value
     * squared.
     */
    private static final double NEAR_CAMPFIRE_RANGE_BLOCKS = 2.0;
    private static final double NEAR_CAMPFIRE_RANGE_BLOCKS_SQ = 4.0;
    /**
     * Interval = ROAST_PHASE_START_TICKS * ROAST_PHASE_EACH_STEP_RATIO^(level-1) (with wobble), clamped to a minimum.
     */
    private static final double ROAST_RAYCAST_REACH_BLOCKS = 6.0;
    /**
     * With these constants the centre interval is 74 ticks at level 1, 74*0.52 = 38 at level 2, 20
     * at level 3 and 10 at level 4, so the 8-tick floor is never reached for levels 1 to 4.
     */
    private static final double ROAST_PHASE_START_TICKS = 74;
    private static final double ROAST_PHASE_EACH_STEP_RATIO = 0.52;
    private static final int ROAST_PHASE_MIN_TICKS = 8;

    public MarshmallowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Start roasting only when near and looking at a lit campfire.
        if (canAdvanceMarshmallowRoast(world, user)) {
            // Marks the hand as actively using the item, so the per-tick handler runs each tick
            // until use stops or the 72000-tick maximum runs out.
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }

        // Fails when no lit campfire is both near and in sight, so holding use does nothing.
        // Either hand can start here, but only the main hand roasts.
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only the server rewrites inventory slots; the client skips.
        if (world.field_9236) return;

        if (entity instanceof class_1657 player) {
            class_2487 nbt = stack.method_7969();
            // A stack with no RoastLevel tag has never been roasted and stays a plain marshmallow.
            if (nbt == null || !nbt.method_10545("RoastLevel")) return;

            int roastLevel = nbt.method_10550("RoastLevel");

            // Only keep visual item synced to current roast level.
            if (roastLevel < 1) return;

            // The stack being roasted right now in the main hand is left alone here; it is swapped
            // when use stops instead.
            boolean roastingThisStack = player.method_6115()
                    && player.method_6058() == class_1268.field_5808
                    && player.method_6047() == stack;

            if (roastingThisStack) return;

            class_1661 inv = player.method_31548();
            // Replaces the slot only if the index is valid and the inventory still holds this
            // exact stack object. Otherwise the inventory is left unchanged.
            if (slot < 0 || slot >= inv.method_5439() || inv.method_5438(slot) != stack) return;

            nbt.method_10550("CookTime");

            // The replacement is a new stack of the level's item with the same count. For example,
            // 3 marshmallows at level 2 become 3 of the level-2 item. The roasting NBT is not
            // copied across.
            class_1799 result = itemStackForRoastProgress(roastLevel);
            result.method_7939(stack.method_7947());
            inv.method_5447(slot, result);
        }
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (world.field_9236) return;

        if (user instanceof class_1657 player) {
            class_1268 activeHand = player.method_6058();

            // Only allow roasting when using from main hand.
            if (activeHand != class_1268.field_5808) return;
            if (!canAdvanceMarshmallowRoast(world, player)) return; // stop ticking immediately when invalid

            // Missing tags read as 0, so a fresh stack starts with CookTime, RoastLevel and
            // RandomCookTime all at 0.
            int cookTime = stack.method_7948().method_10550("CookTime");
            int roastLevel = stack.method_7948().method_10550("RoastLevel");
            int randomCookTime = stack.method_7948().method_10550("RandomCookTime");

            // Initialize the random roast interval on first use
            if (roastLevel == 0 && randomCookTime == 0) {
                cookTime = 0;
                // At level 0 the first interval is 30 to 59 ticks.
                randomCookTime = sampleNextRoastInterval(world.field_9229, roastLevel);
                stack.method_7948().method_10569("RoastLevel", roastLevel);
                stack.method_7948().method_10569("RandomCookTime", randomCookTime);
            }

            // Ticks where the checks above fail return before anything is written. Looking away
            // therefore pauses roasting rather than resetting it.
            cookTime++;

            // Example: with RandomCookTime 45, the level rises on the 45th counted tick. CookTime
            // then restarts at 0 and a new interval is drawn for the new level, which is 56 to 92
            // ticks for level 1.
            if (cookTime >= randomCookTime) {
                cookTime = 0;
                int levelBefore = roastLevel;
                // The level is capped at 5. At 5 the timer keeps cycling with 52 to 95 tick
                // intervals, but nothing further changes.
                if (roastLevel < 5) {
                    roastLevel++;
                    AdventureCatalystMod.LOGGER.debug("ROASTED MARSHMALLOW AFTER {} TICKS", randomCookTime);
                }
                // Sizzle when this tick raised doneness, and if it reached burnt, a fuller burn cue.
                if (levelBefore < 5) {
                    // Plays one or two crackles at the player's eye height, with volume 0.4 to 0.6
                    // and pitch 0.85 to 1.10.
                    int crackles = 1 + world.field_9229.method_43048(2);
                    for (int i = 0; i < crackles; i++) {
                        world.method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                                class_3417.field_17483, class_3419.field_15245, 0.4f + world.field_9229.method_43057() * 0.2f, 0.85f + world.field_9229.method_43057() * 0.25f);
                    }
                }
                // Only the tick that moves the level from 4 to 5 plays this second sound.
                if (roastLevel == 5 && levelBefore < 5) {
                    world.method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                            class_3417.field_15222, class_3419.field_15248, 0.55f, 0.9f + world.field_9229.method_43057() * 0.25f);
                }
                randomCookTime = sampleNextRoastInterval(world.field_9229, roastLevel);
                stack.method_7948().method_10569("RandomCookTime", randomCookTime);
            }

            // Written back on every counted tick, so progress is stored on the stack itself.
            stack.method_7948().method_10569("CookTime", cookTime);
            stack.method_7948().method_10569("RoastLevel", roastLevel);
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Runs on both client and server. For main-hand use it replaces the held stack with the
        // level's item at the same count.
        if (user instanceof class_1657 player) {
            class_1268 usedHand = player.method_6058();
            if (usedHand != class_1268.field_5808) return;

            class_2487 nbt = stack.method_7948();
            int roastLevel = nbt.method_10550("RoastLevel");
            nbt.method_10550("CookTime");

            // At RoastLevel 0 this gives a fresh plain marshmallow with no NBT, so partial
            // CookTime from before the first level is dropped.
            class_1799 result = itemStackForRoastProgress(roastLevel);
            result.method_7939(stack.method_7947());
            player.method_6122(usedHand, result);
        }
    }

    @Override
    public boolean method_7838(class_1799 stack) {
        return false;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // This limit is long enough that use normally ends when the player releases the key, not
        // by timing out.
        return 72000;
    }

    /**
     * Maps roast level to the corresponding result item.
     */
    private static class_1799 itemStackForRoastProgress(int roastLevel) {
        // Any level outside 1 to 5, including 0, maps back to the plain marshmallow.
        return switch (roastLevel) {
            case 1 -> new class_1799(ModItems.ROASTED_MARSHMALLOW_1);
            case 2 -> new class_1799(ModItems.ROASTED_MARSHMALLOW_2);
            case 3 -> new class_1799(ModItems.ROASTED_MARSHMALLOW_3);
            case 4 -> new class_1799(ModItems.ROASTED_MARSHMALLOW_4);
            case 5 -> new class_1799(ModItems.BURNT_MARSHMALLOW);
            default -> new class_1799(ModItems.MARSHMALLOW);
        };
    }

    /**
     * Ticks until the marshmallow progresses to next stage.
     * From raw marshmallow, level increments after first interval.
     */
    private static int sampleNextRoastInterval(class_5819 random, int currentRoastLevel) {
        if (currentRoastLevel < 1) {
            // First interval before transforming into roasted_marshmallow_1.
            return 30 + random.method_43048(30);
        }

        if (currentRoastLevel >= 5) {
            // Burning continues slowly after becoming burnt.
            return 52 + random.method_43048(44);
        }

        // Levels 1 to 4 map to steps 0 to 3, and each step scales the 74-tick start by another
        // factor of 0.52.
        int step = currentRoastLevel - 1;
        double center = ROAST_PHASE_START_TICKS * Math.pow(ROAST_PHASE_EACH_STEP_RATIO, step);
        int base = Math.max(ROAST_PHASE_MIN_TICKS, (int) Math.round(center));
        // Wobble w is a quarter of the base, but at least 2. Since nextInt(2w+1) - w spreads
        // evenly from -w to +w, level 2 (base 38, w 9) gives 29 to 47 ticks and level 4 (base 10,
        // w 2) gives 8 to 12.
        int wobble = Math.max(2, base / 4);
        return base + random.method_43048(wobble * 2 + 1) - wobble;
    }

    /**
     * Find a lit campfire/soul campfire near the player.
     */
    public static boolean isNearLitCampfire(class_1937 world, class_1657 player) {
        class_2338 playerPos = player.method_24515();
        class_243 feet = player.method_19538();
        // r = ceil(2.0) = 2, so a 5x5x5 cube of 125 positions around the player's block is
        // scanned.
        int r = (int) Math.ceil(NEAR_CAMPFIRE_RANGE_BLOCKS);

        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    class_2338 checkPos = playerPos.method_10069(x, y, z);
                    // Skips positions whose block centre is more than 2 blocks from the player's
                    // exact feet position, which trims the cube to roughly a sphere.
                    if (feet.method_1025(class_243.method_24953(checkPos)) > NEAR_CAMPFIRE_RANGE_BLOCKS_SQ) {
                        continue;
                    }

                    class_2680 state = world.method_8320(checkPos);
                    // Any CampfireBlock counts, covering normal and soul campfires, but only when
                    // its LIT property is true. The first match returns.
                    if (state.method_26204() instanceof class_3922 && state.method_11654(class_3922.field_17352)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isLookingAtLitCampfire(class_1937 world, class_1657 player) {
        class_243 start = player.method_33571();
        // The end point is 6 blocks out from the eyes along the player's look direction.
        class_243 end = start.method_1019(player.method_5828(1.0f).method_1021(ROAST_RAYCAST_REACH_BLOCKS));

        // The trace tests block outline shapes, ignores fluids and passes the player as the
        // context entity.
        class_3965 hit = world.method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        ));

        // A miss returns false. Otherwise the first block hit must itself be a lit campfire, so
        // any block in front of the campfire prevents roasting.
        if (hit.method_17783() != class_239.class_240.field_1332) return false;

        class_2680 state = world.method_8320(hit.method_17777());
        return state.method_26204() instanceof class_3922 && state.method_11654(class_3922.field_17352);
    }

    private static boolean canAdvanceMarshmallowRoast(class_1937 world, class_1657 player) {
        // The two checks are independent, so the campfire in view may be a different one up to 6
        // blocks away. The && skips the raycast when no campfire is near.
        return isNearLitCampfire(world, player) && isLookingAtLitCampfire(world, player);
    }
}
