/*
 * Defines a block that keeps an experience amount in its ExperienceAmberBeadBlockEntity and can
 * also hold a water or lava medium in its MEDIUM property, with a DECAYING flag alongside. The
 * public static preservation helpers let other code check whether a cell can take a bead, pick the
 * medium from what the cell holds, test what lies beneath it and build the matching state. The
 * medium changes through bucket use in method_9534, through fluid placement in method_10311 and
 * through method_9700, while scheduleFluidTickForMedium keeps fluid ticks going for a filled bead.
 * If the bead loses its support, or method_9576 runs while XP is stored, spawnExperienceOrbsBurst
 * releases the XP as orbs, and method_9560 yields no item drops.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2402;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5558;
import net.minecraft.class_5712;
import net.minecraft.class_8567;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.entity.ExperienceAmberBeadBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Combines two state properties with a block entity that holds the XP amount, which is read
 * through getStoredXp and cleared through setStoredXp.
 */
public class ExperienceAmberBeadBlock extends class_2237 implements class_2263, class_2402 {
    /**
     * Boolean property taken from the depletion argument of stateForPreservationPlacement; it is
     * false in the default state.
     */
    public static final class_2746 DECAYING = class_2746.method_11825("decaying");
    /**
     * The three medium values; NONE means the bead holds no fluid, and method_9545, method_9530
     * and the bucket logic all branch on this value.
     */
    public enum BeadMedium implements class_3542 {
        NONE("none"),
        WATER("water"),
        LAVA("lava");

        private final String name;
        BeadMedium(String name) { this.name = name; }
        @Override public String method_15434() { return name; }
    }
    public static final class_2754<BeadMedium> MEDIUM = class_2754.method_11850("medium", BeadMedium.class);

    public ExperienceAmberBeadBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is dry and not decaying; method_9605 then replaces MEDIUM with whatever
        // the target cell holds.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(MEDIUM, BeadMedium.NONE)
                .method_11657(DECAYING, false));
    }


    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers both properties on the builder; the constructor and every method_11657 call on
        // MEDIUM or DECAYING in this class depend on them being present.
        builder.method_11667(MEDIUM, DECAYING);
    }

    // helpers for preservation placement
    public static boolean canOccupyCellForPreservation(class_2680 at) {
        // A cell counts as free if method_45474 holds for its state, or if it is one of the two
        // blocks that mediumFromCell maps straight to LAVA or WATER.
        if (at.method_45474()) return true;
        return at.method_27852(class_2246.field_10382) || at.method_27852(class_2246.field_10164);
    }

    /**
     * Checks in a fixed order: the block type, then the state's own fluid, then the world's fluid
     * at pos, which is read only for states where method_45474 holds. At each stage lava is tested
     * before water, and anything that matches none of the checks gives NONE, as a plain solid
     * block does.
     */
    public static BeadMedium mediumFromCell(class_1936 world, class_2338 pos, class_2680 at) {
        if (at.method_27852(class_2246.field_10164)) return BeadMedium.LAVA;    // Check block type first
        if (at.method_27852(class_2246.field_10382)) return BeadMedium.WATER;
        var fluid = at.method_26227();
        if (fluid.method_39360(class_3612.field_15908)) return BeadMedium.LAVA;
        if (fluid.method_39360(class_3612.field_15910)) return BeadMedium.WATER;
        if (at.method_45474()) {
            // This world lookup can find a fluid that the state's own method_26227 did not report.
            var wFluid = world.method_8316(pos);
            if (wFluid.method_39360(class_3612.field_15908)) return BeadMedium.LAVA;
            if (wFluid.method_39360(class_3612.field_15910)) return BeadMedium.WATER;
        }
        return BeadMedium.NONE;
    }

    /**
     * Builds from ModBlocks.EXPERIENCE_AMBER_BEAD rather than from an instance, so it works as a
     * static call; depletion goes straight into DECAYING. It does not call
     * canOccupyCellForPreservation itself.
     */
    public static class_2680 stateForPreservationPlacement(class_1936 world, class_2338 pos, class_2680 currentAt, boolean depletion) {
        BeadMedium medium = mediumFromCell(world, pos, currentAt);
        return ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564()
                .method_11657(MEDIUM, medium)
                .method_11657(DECAYING, depletion);
    }

    /**
     * Only the state directly below pos is examined, and the first rule that matches returns true.
     * If none match, the bead counts as unsupported, and method_9559 then spills its XP and
     * removes it.
     */
    public static boolean hasSupportBelowForPreservation(class_1936 world, class_2338 pos, class_2680 beadState) {
        class_2338 below = pos.method_10074();
        class_2680 belowState = world.method_8320(below);
        // Accepted supports:
        // 1) Any top face that can support us
        if (belowState.method_26206(world, below, class_2350.field_11036)) {
            return true;
        }
        // 2) Certain block tags and blocks also anchor the bead
        if (belowState.method_26164(class_3481.field_16584)
                || belowState.method_27852(class_2246.field_23985)
                || belowState.method_27852(class_2246.field_10576)
                || belowState.method_26164(class_3481.field_25147)) {
            return true;
        }
        // 3) Water/Lava medium tips act as support for preservation beads
        if (belowState.method_27852(class_2246.field_10382) || belowState.method_26227().method_39360(class_3612.field_15910)) {
            return true;
        }
        if (belowState.method_27852(class_2246.field_10164) || belowState.method_26227().method_39360(class_3612.field_15908)) {
            return true;
        }
        // 4) Ooze blocks from this mod
        if (belowState.method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.OOZE_BLOCK)
                || belowState.method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.RUNNING_OOZE_BLOCK)) {
            return true;
        }
        return false;
    }

    /**
     * True only when pos holds lava (as a block, as the state's fluid, or as the world's fluid for
     * method_45474 states) and the cell above holds none. In a lava column this is true only for
     * the top cell.
     */
    public static boolean isSurfaceLava(class_1936 world, class_2338 pos) {
        // Position must hold lava
        class_2680 at = world.method_8320(pos);
        boolean lavaHere = at.method_27852(class_2246.field_10164) || at.method_26227().method_39360(class_3612.field_15908);
        if (!lavaHere && at.method_45474()) {
            lavaHere = world.method_8316(pos).method_39360(class_3612.field_15908);
        }
        if (!lavaHere) return false;
        // Above must not be lava
        class_2338 up = pos.method_10084();
        class_2680 above = world.method_8320(up);
        if (above.method_27852(class_2246.field_10164) || above.method_26227().method_39360(class_3612.field_15908)) {
            return false;
        }
        return true;
    }

    /**
     * Returns false without any change when a medium is already set, so a bead never switches
     * directly from one fluid to the other. On success it writes the new MEDIUM with flag 3, then
     * reads the state back so the tick is scheduled for the fluid just stored.
     */
    private static boolean fillWithFluidMedium(class_3218 world, class_2338 pos, class_2680 state, BeadMedium target) {
        if (state.method_11654(MEDIUM) != BeadMedium.NONE) return false;
        // Set medium directly and schedule the matching fluid tick
        world.method_8652(pos, state.method_11657(MEDIUM, target), 3);
        scheduleFluidTickForMedium(world, pos, world.method_8320(pos));
        return true;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Reports the fluid state that matches MEDIUM, built with method_15729(false); NONE falls
        // back to the superclass.
        return switch (state.method_11654(MEDIUM)) {
            case WATER -> class_3612.field_15910.method_15729(false);
            case LAVA -> class_3612.field_15908.method_15729(false);
            default -> super.method_9545(state);
        };
    }

    /**
     * Schedules a tick for the fluid that matches MEDIUM, with the delay that fluid's method_15789
     * gives for this world; NONE schedules nothing.
     */
    private static void scheduleFluidTickForMedium(class_1936 world, class_2338 pos, class_2680 state) {
        switch (state.method_11654(MEDIUM)) {
            case WATER -> world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
            case LAVA -> world.method_39281(pos, class_3612.field_15908, class_3612.field_15908.method_15789(world));
            default -> {}
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Schedules the fluid tick for a state that already holds a medium, so the fluid side gets
        // ticked from the moment method_9615 runs.
        scheduleFluidTickForMedium(world, pos, state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // The tick is rescheduled on every call, whichever neighbor changed, and before the
        // support check.
        scheduleFluidTickForMedium(world, pos, state);
        // If support is removed, spill the stored XP and turn into air
        if (!hasSupportBelowForPreservation(world, pos, state)) {
            // Spill experience into the world as orbs and remove the block
            spillXpAndRemove(world, pos);
            // spillXpAndRemove has already set air at pos on the server; returning the air state
            // makes the replacement hold on every side.
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    /**
     * Does nothing outside a class_3218 world. The XP has to be read from the block entity at pos
     * before that position is set to air, and an amount of zero or less spawns no orbs.
     */
    private static void spillXpAndRemove(class_1936 world, class_2338 pos) {
        if (!(world instanceof class_3218 serverWorld)) return;
        // Get stored XP from block entity if present
        class_2586 be = serverWorld.method_8321(pos);
        int xp = 0;
        if (be instanceof ExperienceAmberBeadBlockEntity bead) {
            xp = bead.getStoredXp();
        }
        // Remove the block first
        serverWorld.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (xp > 0) {
            spawnExperienceOrbsBurst(serverWorld, class_243.method_24953(pos), xp);
        }
    }

    // BucketPickup: allow pulling matching fluid to clear medium
    @Override
    public Optional<class_3414> method_32351() {
        return class_3612.field_15910.method_32359();
    }

    @Override
    public class_1799 method_9700(class_1936 world, class_2338 pos, class_2680 state) {
        // Clears MEDIUM to NONE and returns the bucket item paired with the cleared medium
        // (field_8705 for WATER, field_8187 for LAVA). A NONE medium or a non-server world returns
        // the empty stack and leaves the block unchanged.
        if (!(world instanceof class_3218 serverWorld)) return class_1799.field_8037;
            BeadMedium medium = state.method_11654(MEDIUM);
            if (medium == BeadMedium.WATER) {
                serverWorld.method_8652(pos, state.method_11657(MEDIUM, BeadMedium.NONE), 3);
                return new class_1799(class_1802.field_8705);
            } else if (medium == BeadMedium.LAVA) {
                serverWorld.method_8652(pos, state.method_11657(MEDIUM, BeadMedium.NONE), 3);
                return new class_1799(class_1802.field_8187);
            }
        return class_1799.field_8037;
    }

    /**
     * Also gates method_10311, so a bead that already has a medium turns away any further fluid.
     */
    @Override
    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        // Allow water/lava to be placed to set medium when empty
        return state.method_11654(MEDIUM) == BeadMedium.NONE && (fluid == class_3612.field_15910 || fluid == class_3612.field_15908);
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        if (!(world instanceof class_3218 serverWorld)) return false;
        // Besides method_10310, fluidState.method_15771() must be true. Water is matched before
        // lava, and client worlds always return false.
        if (method_10310(serverWorld, pos, state, fluidState.method_15772()) && fluidState.method_15771()) {
            if (fluidState.method_39360(class_3612.field_15910)) return fillWithFluidMedium(serverWorld, pos, state, BeadMedium.WATER);
            if (fluidState.method_39360(class_3612.field_15908)) return fillWithFluidMedium(serverWorld, pos, state, BeadMedium.LAVA);
        }
        return false;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Medium present: an empty bucket takes the fluid back out
        BeadMedium medium = state.method_11654(MEDIUM);
        if (medium != BeadMedium.NONE) {
            class_1268 other = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
            boolean holdingEmptyBucket = player.method_5998(hand).method_31574(class_1802.field_8550) || player.method_5998(other).method_31574(class_1802.field_8550);
            // With no empty bucket in either hand, the interaction is left to the superclass.
            if (!holdingEmptyBucket) return super.method_9534(state, world, pos, player, hand, hit);
            // The client returns field_5812 early; only the server changes the block and the
            // player's items.
            if (world.method_8608()) return class_1269.field_5812;
            class_3218 serverWorld = (class_3218) world;
            for (class_1268 tryHand : new class_1268[]{hand, other}) {
                class_1799 stack = player.method_5998(tryHand);
                if (!stack.method_31574(class_1802.field_8550)) continue;
                class_1799 filled = switch (medium) {
                    case WATER -> new class_1799(class_1802.field_8705);
                    case LAVA -> new class_1799(class_1802.field_8187);
                    default -> class_1799.field_8037;
                };
                if (filled.method_7960()) continue;
                serverWorld.method_8652(pos, state.method_11657(MEDIUM, BeadMedium.NONE), 3);
                scheduleFluidTickForMedium(serverWorld, pos, serverWorld.method_8320(pos));
                var snd = (medium == BeadMedium.LAVA) ? class_3417.field_15202 : class_3417.field_15126;
                player.method_17356(snd, class_3419.field_15245, 1.0f, 1.0f);
                world.method_33596(player, class_5712.field_28167, pos);
                // Unless field_7477 is set, method_30012 replaces the empty bucket in that hand
                // with the filled one; otherwise the stack stays as it is.
                if (!player.method_31549().field_7477) {
                    player.method_6122(tryHand, class_5328.method_30012(stack, player, filled));
                }
                return class_1269.field_21466;
            }
            // Returns field_5811 without touching the block when no hand produced a filled stack.
            return class_1269.field_5811;
        }
        // Normal mode (no medium): only accept water/lava buckets to set medium
        class_1268 other = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        boolean holdingFluidBucket = player.method_5998(hand).method_31574(class_1802.field_8705)
                || player.method_5998(hand).method_31574(class_1802.field_8187)
                || player.method_5998(other).method_31574(class_1802.field_8705)
                || player.method_5998(other).method_31574(class_1802.field_8187);
        // Holding neither fluid bucket leaves the interaction to the superclass.
        if (!holdingFluidBucket) return super.method_9534(state, world, pos, player, hand, hit);
        if (world.method_8608()) return class_1269.field_5812;
        class_3218 serverWorld = (class_3218) world;
        // Tries the hand passed in first, and within each hand the water bucket before the lava
        // bucket. The first fill that succeeds plays its sound, emits the game event and swaps the
        // stack for an empty bucket.
        for (class_1268 tryHand : new class_1268[]{hand, other}) {
            class_1799 stack = player.method_5998(tryHand);
            if (stack.method_31574(class_1802.field_8705)) {
                if (fillWithFluidMedium(serverWorld, pos, state, BeadMedium.WATER)) {
                    player.method_17356(class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
                    world.method_33596(player, class_5712.field_28166, pos);
                    if (!player.method_31549().field_7477) {
                        player.method_6122(tryHand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8550)));
                    }
                    return class_1269.field_21466;
                }
            } else if (stack.method_31574(class_1802.field_8187)) {
                if (fillWithFluidMedium(serverWorld, pos, state, BeadMedium.LAVA)) {
                    player.method_17356(class_3417.field_15010, class_3419.field_15245, 1.0f, 1.0f);
                    world.method_33596(player, class_5712.field_28166, pos);
                    if (!player.method_31549().field_7477) {
                        player.method_6122(tryHand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8550)));
                    }
                    return class_1269.field_21466;
                }
            }
        }
        return super.method_9534(state, world, pos, player, hand, hit);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Use lava-sized tip shape when sitting on lava medium
        if (state.method_11654(MEDIUM) == BeadMedium.LAVA) {
            return UP_TIP_SHAPE_LAVA;
        }
        return UP_TIP_SHAPE;
    }

    /**
     * Both boxes share a footprint of 3 to 13 on x and z. The LAVA box is the same shape raised by
     * 3 (y from 3 to 14 instead of 0 to 11).
     */
    private static final class_265 UP_TIP_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 11.0, 13.0);
    private static final class_265 UP_TIP_SHAPE_LAVA = class_2248.method_9541(3.0, 3.0, 3.0, 13.0, 14.0, 13.0);

    @Override
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        // Gives the same class_259.method_1073() shape for every state, whatever MEDIUM holds.
        return class_259.method_1073();
    }

    public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ExperienceAmberBeadBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker on the client. On the server the lambda forwards only
        // ExperienceAmberBeadBlockEntity instances to tickServer and ignores any other type.
        if (world.method_8608()) return null;
        return (tickWorld, tickPos, tickState, blockEntity) -> {
            if (blockEntity instanceof ExperienceAmberBeadBlockEntity bead) {
                ExperienceAmberBeadBlockEntity.tickServer(tickWorld, tickPos, tickState, bead);
            }
        };
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    // Placement: store the medium found in the target cell
    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // MEDIUM comes from the cell being placed into, so placing into a lava block gives LAVA;
        // DECAYING keeps its default of false.
        var level = ctx.method_8045();
        var pos = ctx.method_8037();
        class_2680 at = level.method_8320(pos);
        BeadMedium medium = mediumFromCell(level, pos, at);

        return this.method_9564().method_11657(MEDIUM, medium);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2586 blockEntity = world.method_8321(pos);
        // Server only. Stored XP above zero is burst out as orbs and the block entity's count is
        // set to 0 afterwards, while a count of zero instead calls grantAdvancement for the
        // breaking player.
        if (blockEntity instanceof ExperienceAmberBeadBlockEntity bead && !world.method_8608()) {
            int amount = bead.getStoredXp();
            if (amount > 0) {
                class_243 center = class_243.method_24953(pos);
                spawnExperienceOrbsBurst((class_3218) world, center, amount);
                bead.setStoredXp(0);
            }
            else {
                AdventureCatalystMod.grantAdvancement(player, "adventure/memory_leak", "break");
            }
        }
        super.method_9576(world, pos, state, player);
    }

    /**
     * Picks the orb count as amount/7 clamped to [4, 20], then caps it at amount itself. For
     * example, 100 XP gives 14 orbs of 7, with the remainder of 2 added to the first orb (9). 3 XP
     * gives three orbs of 1, and 1000 XP gives 20 orbs of 50.
     */
    private static void spawnExperienceOrbsBurst(class_3218 world, class_243 center, int amount) {
        var random = world.method_8409();
        // Limit number of orbs and cap the amount per orb
        final int maxPerOrb = 65535;
        // Never more orbs than XP, so small amounts are not multiplied
        int numOrbs = Math.max(1, Math.min(class_3532.method_15340(amount / 7, 4, 20), amount));
        int per = Math.max(1, amount / numOrbs);
        int remainder = amount - (per * numOrbs);
        for (int i = 0; i < numOrbs; i++) {
            int orbAmount = per + (i == 0 ? remainder : 0);
            // Only reachable when amount is 0 or less: per is forced to 1, so the remainder goes
            // negative and the single orb is skipped.
            if (orbAmount <= 0) continue;
            // Any orb amount above maxPerOrb is clamped down to 65535.
            if (orbAmount > maxPerOrb) orbAmount = maxPerOrb;
            // Spawn points jitter within ±0.15 horizontally and up to 0.2 above the block centre.
            double dx = (random.method_43058() - 0.5D) * 0.3D;
            double dy = random.method_43058() * 0.2D;
            double dz = (random.method_43058() - 0.5D) * 0.3D;
            double x = center.field_1352 + dx;
            double y = center.field_1351 + dy;
            double z = center.field_1350 + dz;
            class_1303 orb = new class_1303(world, x, y, z, orbAmount);
            // small random outward velocity
            double theta = random.method_43058() * Math.PI * 2.0D;
            // phi stays within [0, π/2], so cos(phi) is never negative. Every orb starts upward at
            // 0.05 or more, and its horizontal speed is sin(phi)·speed, with speed between 0.15
            // and 0.35.
            double phi = random.method_43058() * Math.PI * 0.5D;
            double speed = 0.15D + random.method_43058() * 0.2D;
            double vx = Math.sin(phi) * Math.cos(theta) * speed;
            double vy = Math.cos(phi) * speed + 0.05D;
            double vz = Math.sin(phi) * Math.sin(theta) * speed;
            orb.method_18800(vx, vy, vz);
            world.method_8649(orb);
        }
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        return Collections.emptyList(); // no item drop, xp is spilled when broken
    }

}
