/*
 * A drink whose method_7861 first tries to move the user to a safe block found by tryTeleportDown,
 * and only on success feeds them, bumps a "balls" counter in the stack's method_7948 data and sets
 * a 20-tick cooldown. All of this runs where field_9236 is false; the other side gets back an
 * unmodified copy. A failed search plays the fail sound and hands back the original stack
 * untouched. tryTeleportDown walks rings around the user, isSafeTeleportTarget tests each spot,
 * and teleportTo moves the user, plays effects and checks the nether-roof advancement.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.TeleportParticleUtil;

public class BubbleTeaItem extends class_1792 {

    public BubbleTeaItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public class_1799 method_7854() {
        // Stacks made through method_7854 start with "balls" at 0.
        class_1799 stack = super.method_7854();
        class_2487 nbt = stack.method_7948();
        nbt.method_10569("balls", 0);
        return stack;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Changes go onto this copy; the fizzle path returns the original stack instead, so a
        // failed drink leaves the stack and its counter as they were.
        class_1799 returning = stack.method_7972();

        if(!world.field_9236) {
            if(!returning.method_7948().method_10545("balls")) {
                setBalls(returning, 0);
            }
            boolean didTeleport = this.tryTeleportDown(user, world);

            if (!didTeleport) {
                // Fizzle
                user.method_5783(ModSounds.BUBBLE_TEA_TELEPORT_FAILS, 1f, 1.0f);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        ModSounds.BUBBLE_TEA_TELEPORT_FAILS,
                        class_3419.field_15248, 1f, 1.0f);

                return stack;
            }

            // Food and the drink sound apply only when method_19267 is true; the food step also
            // needs a class_1657 user and a non-null method_19264.
            if (stack.method_19267()) {
                class_4174 foodComponent = stack.method_7909().method_19264();
                if (foodComponent != null && user instanceof class_1657 player) {
                    player.method_7344().method_7579(stack.method_7909(), stack);
                }

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        user.method_18869(stack), class_3419.field_15254, 1.0f,
                        1.0f + (world.field_9229.method_43057() - world.field_9229.method_43057()) * 0.4f);
                user.method_32876(class_5712.field_28735);
            }


            int ballAmount = getBalls(returning);
            // The counter runs 0 to 4 and Math.min holds it there, so a non-player keeps drinking
            // with the counter pinned at 4.
            ballAmount = Math.min(4, ballAmount + 1);
            setBalls(returning, ballAmount);

            if (user instanceof class_1657 player) {
                // Set after every successful drink by a class_1657, including the fourth.
                player.method_7357().method_7906(this, 20);
                if (ballAmount == 4) {
                    // On the fourth drink a fresh field_8469 stack goes into the inventory and the
                    // held stack becomes empty; with no room, the cup takes the held stack's place.
                    // Non-players keep the stack with the counter at 4.
                    class_1799 cup = new class_1799(class_1802.field_8469);
                    if (!player.method_31548().method_7394(cup)) {
                        return cup;
                    }
                    return class_1799.field_8037;
                }
            }
        }

        // Reached by non-players, by class_1657 users below four drinks, and on the field_9236
        // side, where returning is only the copy.
        return returning;

    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_3414 method_21831() {
        return class_3417.field_20615;
    }

    @Override
    public class_3414 method_21830() {
        return class_3417.field_20615;
    }

    private boolean tryTeleportDown(class_1309 user, class_1937 world) {
        class_2338 start = user.method_24515();
        // The cast relies on method_7861 calling this only where field_9236 is false.
        class_3218 serverWorld = (class_3218) world;

        // Search square rings of growing radius around the start column, layer by layer.
        int[] ringOffsets = new int[] {0, 3, 6, 9, 12};
        // The flavor is read from this item itself, so the hand it is drunk from does not matter.
        class_1799 stack = new class_1799(this);

        if(stack.method_31574(ModItems.MATCHA_BUBBLE_TEA)) {
            // For each radius, heights 40 down to 10 are all tried before the next radius, so the
            // first hit is the largest offset in the smallest ring. The MATCHA loop offsets with
            // method_10087 and the TARO loop with method_10086; otherwise the two loops are the
            // same.
            for (int radius : ringOffsets) {
                for (int yReturn = 40; yReturn >= 10; yReturn--) {
                    class_2338 ring = start.method_10087(yReturn);

                    for (int dx = -radius; dx <= radius; dx++) {
                        for (int dz = -radius; dz <= radius; dz++) {
                            // Only each ring's border is tested: radius 0 is the start column
                            // alone, and radius 3 checks 7 x 7 = 49 cells minus the inner 5 x 5 =
                            // 25, leaving 24.
                            if (radius > 0 && Math.abs(dx) < radius && Math.abs(dz) < radius) {
                                continue;
                            }

                            class_2338 destination = ring.method_10069(dx, 0, dz);
                            if (this.isSafeTeleportTarget(serverWorld, destination)) {
                                return this.teleportTo(user, world, destination);
                            }
                        }
                    }
                }
            }
        } else if (stack.method_31574(ModItems.TARO_BUBBLE_TEA)) {
            for (int radius : ringOffsets) {
                for (int yReturn = 40; yReturn >= 10; yReturn--) {
                    class_2338 ring = start.method_10086(yReturn);

                    for (int dx = -radius; dx <= radius; dx++) {
                        for (int dz = -radius; dz <= radius; dz++) {
                            if (radius > 0 && Math.abs(dx) < radius && Math.abs(dz) < radius) {
                                continue;
                            }

                            class_2338 destination = ring.method_10069(dx, 0, dz);
                            if (this.isSafeTeleportTarget(serverWorld, destination)) {
                                return this.teleportTo(user, world, destination);
                            }
                        }
                    }
                }
            }
        }



        // Reached when this item is neither flavor or no cell at any radius and height passes
        // isSafeTeleportTarget.
        return false;
    }



    /**
     * Dismounts a riding user first, then calls method_6082 at the block centre (x + 0.5, z +
     * 0.5). Only when that returns true do the event, sounds, particles and advancement check run.
     */
    private boolean teleportTo(class_1309 user, class_1937 world, class_2338 pos) {
        class_243 startPos = user.method_19538();
        if (user.method_5765()) {
            user.method_5848();
        }

        boolean moved = user.method_6082(pos.method_10263() + 0.5d, pos.method_10264(), pos.method_10260() + 0.5d, true);
        if (moved) {
            world.method_32888(class_5712.field_39446, startPos, class_5712.class_7397.method_43285(user));
            world.method_43128(null, startPos.method_10216(), startPos.method_10214(), startPos.method_10215(),
                    ModSounds.BUBBLE_TEA_TELEPORT, class_3419.field_15248, 1.0f, 1.0f);
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    ModSounds.BUBBLE_TEA_TELEPORT, class_3419.field_15248, 1.0f, 1.0f);
            user.method_5783(ModSounds.BUBBLE_TEA_TELEPORT, 1f, 1.0f);

            if (world instanceof class_3218 serverWorld) {
                TeleportParticleUtil.spawnVanillaTeleportParticlesFrom(
                        serverWorld,
                        startPos.method_10216(),
                        startPos.method_10214(),
                        startPos.method_10215(),
                        0.6d,
                        1.8d
                );
                TeleportParticleUtil.spawnVanillaTeleportParticlesTo(
                        serverWorld,
                        pos.method_10263() + 0.5d,
                        pos.method_10264(),
                        pos.method_10260() + 0.5d,
                        0.6d,
                        1.8d
                );
            }

            tryGrantNetherRoofPearlTeaAdvancement(user, world, pos);
        }
        return moved;
    }

    /**
     * A target needs method_22347 true at pos and at the block above, and method_26212 true for
     * the block below.
     */
    private boolean isSafeTeleportTarget(class_1937 world, class_2338 pos) {
        if (!world.method_22347(pos)) {
            return false;
        }

        if (!world.method_22347(pos.method_10084())) {
            return false;
        }

        return world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }


    /**
     * All checks must pass: world key equal to field_25180, destination Y at or above comp_653, a
     * TARO_BUBBLE_TEA in method_6047 or method_6079 at that moment, and a class_1657 user.
     */
    private static void tryGrantNetherRoofPearlTeaAdvancement(class_1309 user, class_1937 world, class_2338 destination) {
        if (!world.method_27983().equals(class_1937.field_25180)) {
            return;
        }

        if (destination.method_10264() < world.method_8597().comp_653()) {
            return;
        }

        boolean drankTaro = user.method_6047().method_31574(ModItems.TARO_BUBBLE_TEA)
                || user.method_6079().method_31574(ModItems.TARO_BUBBLE_TEA);
        if (!drankTaro) {
            return;
        }

        if (user instanceof class_1657 player) {
            AdventureCatalystMod.grantAdvancement(player, "nether/hope_you_brought_an_exit_plan", "roof");
        }
    }

    private int getBalls(class_1799 stack) {
        return stack.method_7948().method_10550("balls");
    }

    private void setBalls(class_1799 stack, int count) {
        stack.method_7948().method_10569("balls", count);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if(!stack.method_7948().method_10545("balls")) {
            setBalls(stack, 0);
        }

    }
}
