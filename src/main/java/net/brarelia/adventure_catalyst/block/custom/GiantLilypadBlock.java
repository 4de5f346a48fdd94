/*
 * Implements a floor plant that fills a two-by-two square of cells on water or ice. Each cell is
 * one QUARTER of the same pad, and all four share one FACING that points to the square's bottom
 * edge. Player placement takes the bottom-right cell, checks that the other three can be replaced
 * and fills them in onPlaced. Neighbor updates collapse the whole square once any orthogonal
 * sibling is gone. Random ticks grow gel next to natural flowers and flag nearby flowers to burst,
 * which the client display tick turns into particles. Shears, items from the checked tag and lotus
 * items move flowers and gel between block state and drops, and breaking any quarter pays out
 * every flower left on the square.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2386;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_39;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.particle.ModParticles;

import org.jetbrains.annotations.Nullable;

/**
 * Each cell is a separate instance of this block, and the cells find each other only through
 * FACING and QUARTER. FACING is the bottom, its opposite is the top, and right and left are the
 * clockwise and counterclockwise turns of the top. So a bottom-right cell at P has the top-right
 * at P+top, the top-left at P+top+left and the bottom-left at P+left.
 */
public class GiantLilypadBlock extends class_2261 implements class_2256 {
    /**
     * One in this many random ticks may generate gel.
     */
    public static final int GEL_GENERATE_CHANCE = 2;
    /**
     * Halved by integer division in the ambient display loop, so 7 gives three particle attempts
     * per call.
     */
    private static final int NUM_PARTICLES = 7;
    /**
     * Horizontal reach of ambient particles in each direction, and also the exclusive upper bound
     * of their height offset.
     */
    private static final int PARTICLE_RADIUS = 7;

    /**
     * Stores the bottom direction of the square, which points toward the player who placed it;
     * every quarter of one square carries the same value.
     */
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Can be true on any quarter of a natural square, but shears and lotus replanting only act on
     * the bottom-right and top-left.
     */
    public static final class_2746 HAS_FLOWER = class_2746.method_11825("has_flower");
    /**
     * Set by random ticks and cleared when harvested with an item from the checked tag.
     */
    public static final class_2746 HAS_GEL = class_2746.method_11825("has_gel");
    /**
     * If true, the flower petals will burst into particles.
     */
    public static final class_2746 SHOULD_BURST = class_2746.method_11825("should_burst");
    /**
     * Which corner of the square this cell is; the neighbor, render seed, flower and gel logic all
     * branch on it.
     */
    public static final class_2754<FourBlockQuarter> QUARTER =
            class_2754.method_11850("quarter", FourBlockQuarter.class);
    /**
     * True for squares placed by a player; such squares get no flowers on placement, refuse lotus
     * replanting and never seed gel.
     */
    public static final class_2746 PLAYER_PLACED = class_2746.method_11825(
            "player_placed"
    );

    /**
     * A slab 1.5/16 of a block thick covering the full footprint, returned for every state and
     * quarter.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 1.5, 16);

    public GiantLilypadBlock(class_4970.class_2251 settings) {
        super(settings);
        // The defaults describe a natural, flowered bottom-right quarter facing north; player
        // placement overrides the flower and player flags.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(QUARTER, FourBlockQuarter.BOTTOM_RIGHT)
                .method_11657(HAS_FLOWER, true).method_11657(HAS_GEL, false).method_11657(SHOULD_BURST, false).method_11657(PLAYER_PLACED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property used in a with call in this class must be registered here, or that call
        // throws.
        builder.method_11667(FACING, HAS_FLOWER, HAS_GEL, SHOULD_BURST, QUARTER, PLAYER_PLACED);
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        // Reports the block as transparent for every state.
        return true;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Builds the bottom-right quarter at the clicked cell. With the player facing north, the other
     * three cells are north, north-west and west of it, and all must accept replacement under this
     * placement context; otherwise null cancels the placement. FACING is stored reversed, so it
     * points back toward the player, which is the square's bottom.
     */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8042();
        class_2350 left = direction.method_10160();
        class_2338 blockPos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        if (world.method_8320(blockPos.method_10093(direction)).method_26166(ctx)
                && world.method_8320(blockPos.method_10093(direction).method_10093(left)).method_26166(ctx)
                && world.method_8320(blockPos.method_10093(left)).method_26166(ctx)) {
            // The placed quarter starts without a flower and marked as player placed; onPlaced
            // copies the marker to the other three.
            return method_9564().method_11657(FACING, direction.method_10153())
                                    .method_11657(HAS_FLOWER, false)
                                    .method_11657(SHOULD_BURST, false)
                                    .method_11657(QUARTER,FourBlockQuarter.BOTTOM_RIGHT)
                                    .method_11657(PLAYER_PLACED, true);
        }
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        // Reversing FACING again gives the square's top, and left is its counterclockwise turn,
        // matching the layout used by the neighbor and seed code. The three writes overwrite
        // whatever is there; on the player path getPlacementState has already checked those cells.
        // Flag 3 notifies neighbors and clients.
        class_2350 direction = state.method_11654(FACING).method_10153();
        class_2350 left = direction.method_10160();
        // Flowers on the three extra quarters are the inverse of this flag, so a player-placed
        // square gets none, while a state with the flag false would get three flowered quarters.
        boolean player_placed = state.method_11654(PLAYER_PLACED);

        // Place top right
        world.method_8652(pos.method_10093(direction), state
                .method_11657(QUARTER, FourBlockQuarter.TOP_RIGHT)
                .method_11657(HAS_FLOWER, !player_placed)
                .method_11657(SHOULD_BURST, false)
                .method_11657(PLAYER_PLACED, player_placed), 3);

        // Place top left
        world.method_8652(pos.method_10093(direction).method_10093(left), state
                .method_11657(QUARTER, FourBlockQuarter.TOP_LEFT)
                .method_11657(HAS_FLOWER, !player_placed)
                .method_11657(SHOULD_BURST, false)
                .method_11657(PLAYER_PLACED, player_placed), 3);

        // Place bottom left
        world.method_8652(pos.method_10093(left), state
                .method_11657(QUARTER, FourBlockQuarter.BOTTOM_LEFT)
                .method_11657(HAS_FLOWER, !player_placed)
                .method_11657(SHOULD_BURST, false)
                .method_11657(PLAYER_PLACED, player_placed), 3);
    }

    /**
     * Each quarter watches its two orthogonal siblings: top-right watches bottom and left,
     * top-left watches bottom and right, bottom-left watches top and right, and bottom-right
     * watches top and left. When an update comes from one of those sides and that cell is no
     * longer this block, the quarter clears itself with flags 35 (notify plus the skip-drops bit)
     * and returns air. That removal notifies its own siblings, so losing one cell collapses the
     * whole square without extra drops.
     */
    @Override
    public class_2680 method_9559(class_2680 state,
                                                class_2350 direction,
                                                class_2680 neighborState,
                                                class_1936 world,
                                                class_2338 pos,
                                                class_2338 neighborPos) {
        // Directions are derived the same way as in onPlaced, so the sides checked below match
        // where the siblings were placed.
        FourBlockQuarter quarter = state.method_11654(QUARTER);
        class_2350 bottom = state.method_11654(FACING);
        class_2350 top = bottom.method_10153();
        class_2350 right = top.method_10170();
        class_2350 left = top.method_10160();

        // A neighbor that is still this block can't have broken the square, so only other states
        // are examined.
        if (!neighborState.method_27852(this)) {
            if (quarter == FourBlockQuarter.TOP_RIGHT) {
                if (!world.method_8320(pos.method_10093(bottom)).method_27852(this) && direction == bottom) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                } else if (!world.method_8320(pos.method_10093(left)).method_27852(this) && direction == left) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                }
            }
            if (quarter == FourBlockQuarter.TOP_LEFT) {
                if (!world.method_8320(pos.method_10093(bottom)).method_27852(this) && direction == bottom) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                } else if (!world.method_8320(pos.method_10093(right)).method_27852(this) && direction == right) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                }
            }
            if (quarter == FourBlockQuarter.BOTTOM_LEFT) {
                if (!world.method_8320(pos.method_10093(top)).method_27852(this) && direction == top) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                } else if (!world.method_8320(pos.method_10093(right)).method_27852(this) && direction == right) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                }
            }
            if (quarter == FourBlockQuarter.BOTTOM_RIGHT) {
                if (!world.method_8320(pos.method_10093(top)).method_27852(this) && direction == top) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                } else if (!world.method_8320(pos.method_10093(left)).method_27852(this) && direction == left) {
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 35);
                    return class_2246.field_10124.method_9564();
                }
            }
        }
        // Updates from any other side, or with the watched sibling intact, go to the parent plant
        // logic.
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }


    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING turns; QUARTER is relative to FACING, so each corner keeps its place
        // relative to the others.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation the mirror gives FACING, and QUARTER is left
        // unchanged.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    /**
     * Maps every quarter to its bottom-right cell's coordinates before hashing, so all four cells
     * of a square share one render seed. Example with FACING north and the bottom-right at
     * (0,64,0): right is west, the top-right at (0,64,1) steps north back to (0,64,0), and the
     * top-left at (1,64,1) steps north and then west to the same cell. Only the coordinate on the
     * offset axis is taken from the moved position, because it is the only one that changes.
     */
    @Override
    public long method_9535(class_2680 state, class_2338 pos) {
        class_2350 bottom = state.method_11654(FACING);
        class_2350 right = bottom.method_10153().method_10170();
        if (state.method_11654(QUARTER) == FourBlockQuarter.TOP_RIGHT) {
            if (bottom.method_10166() == class_2350.class_2351.field_11048) {
                // Facing east or west
                return class_3532.method_15371(pos.method_10093(bottom).method_10263(), pos.method_10264(), pos.method_10260());
            } else if (bottom.method_10166() == class_2350.class_2351.field_11051) {
                // Facing north or south
                return class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10093(bottom).method_10260());
            }
        } else if (state.method_11654(QUARTER) == FourBlockQuarter.TOP_LEFT) {
            if (bottom.method_10166() == class_2350.class_2351.field_11048) {
                return class_3532.method_15371(pos.method_10093(bottom).method_10263(), pos.method_10264(), pos.method_10093(right).method_10260());
            } else if (bottom.method_10166() == class_2350.class_2351.field_11051) {
                return class_3532.method_15371(pos.method_10093(right).method_10263(), pos.method_10264(), pos.method_10093(bottom).method_10260());
            }
        } else if (state.method_11654(QUARTER) == FourBlockQuarter.BOTTOM_LEFT) {
            if (right.method_10166() == class_2350.class_2351.field_11048) {
                return class_3532.method_15371(pos.method_10093(right).method_10263(), pos.method_10264(), pos.method_10260());
            } else if (right.method_10166() == class_2350.class_2351.field_11051) {
                return class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10093(right).method_10260());
            }
        }
        // Bottom-right quarters already sit on the shared cell and hash their own position.
        return class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    // Can sit on water or ice, as long as there is no fluid above
    @Override
    public boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // pos is the floor cell, so its fluid must be still source water unless the floor is an
        // ice block, and pos.up is the pad's own cell, which must hold no fluid.
        class_3610 fluidState = world.method_8316(pos);
        class_3610 fluidAbove = world.method_8316(pos.method_10084());
        return (fluidState.method_15772() == class_3612.field_15910 || floor.method_26204() instanceof class_2386)
                && fluidAbove.method_15772() == class_3612.field_15906;
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Runs only on the server and only for players not in creative mode. The siblings later
        // vanish through neighbor updates with drops skipped, so the flowers of the whole square
        // are paid out here.
        if (!world.field_9236 && !player.method_7337()) {
            // Drop the loot of the quarter the player actually mined.
            method_9511(state, world, pos, null, player, player.method_6047());

            // Counted while the broken quarter is still in the world, so its own flower is
            // included.
            int flowers = countNymphLotusFlowersOnStructure(world, pos, state);
            if (flowers > 0) {
                method_9577(world, pos, new class_1799(ModBlocks.NYMPH_LOTUS.method_8389(), flowers));
            }
        }
        super.method_9576(world, pos, state, player);
    }

    /**
     * Walks from any quarter to the bottom-right cell of its square, using the same top and right
     * directions as placement; for example, a top-left quarter moves one step toward the bottom
     * and one to the right.
     */
    private static class_2338 structureBottomRight(class_2338 pos, class_2680 state) {
        class_2350 bottom = state.method_11654(FACING);
        class_2350 top = bottom.method_10153();
        class_2350 right = top.method_10170();

        return switch (state.method_11654(QUARTER)) {
            case BOTTOM_RIGHT -> pos;
            case TOP_RIGHT -> pos.method_10093(bottom);
            case BOTTOM_LEFT -> pos.method_10093(right);
            case TOP_LEFT -> pos.method_10093(bottom).method_10093(right);
        };
    }

    /**
     * Returns 0 to 4: the number of cells in the square that are still this block and have a
     * flower. Cells already removed or replaced don't count, and a broken state that isn't the
     * giant lilypad yields 0.
     */
    private static int countNymphLotusFlowersOnStructure(class_1937 world, class_2338 brokenPos, class_2680 brokenState) {
        if (!brokenState.method_27852(ModBlocks.GIANT_LILYPAD)) {
            return 0;
        }
        class_2350 facing = brokenState.method_11654(FACING);
        class_2350 top = facing.method_10153();
        class_2350 left = top.method_10160();

        // The four cells are rebuilt from the bottom-right, so the count is the same whichever
        // quarter was broken.
        class_2338 br = structureBottomRight(brokenPos, brokenState);
        class_2338 tl = br.method_10093(top).method_10093(left);
        class_2338[] quarters = new class_2338[] {
                br,
                br.method_10093(top),
                br.method_10093(left),
                tl
        };

        int n = 0;
        for (class_2338 p : quarters) {
            class_2680 s = world.method_8320(p);
            if (s.method_27852(ModBlocks.GIANT_LILYPAD) && s.method_11654(HAS_FLOWER)) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        // Passing air keeps super from dropping loot again; drops are handled in onBreak
        super.method_9556(world, player, pos, class_2246.field_10124.method_9564(), blockEntity, tool);
    }

    /**
     * Tries three interactions in order and acts on the first that matches. Shears on a flowered
     * bottom-right or top-left quarter cut the flower. An item from the checked tag takes gel from
     * any quarter. A lotus item replants a flower on a natural, flowerless bottom-right or
     * top-left quarter. Anything else falls through to the parent.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 itemStack = player.method_5998(hand);
        // The item is read before use, so the statistic below still names it after the last lotus
        // is consumed and the stack is empty.
        class_1792 item = itemStack.method_7909();
        boolean success = false;

        if (itemStack.method_31574(class_1802.field_8868) && (state.method_11654(QUARTER) == FourBlockQuarter.BOTTOM_RIGHT || state.method_11654(QUARTER) == FourBlockQuarter.TOP_LEFT) && state.method_11654(HAS_FLOWER)) {
            world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_20611, class_3419.field_15245, 1.0F, 1.0F);
            dropFlower(state, world, pos, player);
            // Costs one durability; the callback sends the break status for this hand when the
            // tool breaks.
            itemStack.method_7956(1, player, entity -> entity.method_20236(hand));
            world.method_33596(player, class_5712.field_28730, pos);
            success = true;
        } else if (itemStack.method_31573(class_3489.field_42615) && state.method_11654(HAS_GEL)) {
            world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15194, class_3419.field_15245, 0.5F, 1.5F);
            dropGel(state, world, pos, player, itemStack);
            itemStack.method_7956(1, player, entity -> entity.method_20236(hand));
            world.method_33596(player, class_5712.field_28733, pos);
            success = true;
        } else if (itemStack.method_31574(ModBlocks.NYMPH_LOTUS.method_8389())
                && !state.method_11654(HAS_FLOWER)
                && !state.method_11654(PLAYER_PLACED)
                && (state.method_11654(QUARTER) == FourBlockQuarter.BOTTOM_RIGHT || state.method_11654(QUARTER) == FourBlockQuarter.TOP_LEFT)) {
            world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_28610, class_3419.field_15245, 1.0F, 1.0F);
            // Only the flower flag changes; this quarter keeps its gel and burst flags.
            world.method_8501(pos, state.method_11657(HAS_FLOWER, true));
            if (!player.method_31549().field_7477) {
                itemStack.method_7934(1);
            }
            world.method_33596(player, class_5712.field_28164, pos);
            success = true;
        }

        // The usage statistic is counted on the server only.
        if (!world.method_8608()) {
            if (success) {
                player.method_7259(class_3468.field_15372.method_14956(item));
            }
        }
        if (success) {
            // Any matched branch returns success on the client and consume on the server.
            return class_1269.method_29236(world.field_9236);
        }
        return super.method_9534(state, world, pos, player, hand, hit);
    }

    /**
     * Clears the flower and any pending burst, spawns seven burst particles at the center of the
     * cell's base, and drops one lotus unless the player is in creative mode. The block drop
     * helper does nothing on the client, so the lotus is dropped only by the server call.
     */
    public static void dropFlower(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
        world.method_8501(pos, state.method_11657(HAS_FLOWER, false).method_11657(SHOULD_BURST, false));
        for (int i = 0; i < 7; i++) {
            world.method_8406(ModParticles.NYMPH_LOTUS_BURST,
                    (double)pos.method_10263() + 0.5,
                    (double)pos.method_10264(),
                    (double)pos.method_10260() + 0.5,
                    0, 0, 0);
        }
        if (!player.method_31549().field_7477) {
            method_9577(world, pos, new class_1799(ModBlocks.NYMPH_LOTUS.method_8389(), 1));
        }
    }

    /**
     * Clears gel and any pending burst on both sides, but rolls and drops loot only on a server
     * world and never for creative players.
     */
    public static void dropGel(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1799 stack) {
        world.method_8501(pos, state.method_11657(HAS_GEL, false).method_11657(SHOULD_BURST, false));
        if (world instanceof class_3218 && !player.method_31549().field_7477) {
            generateGelLoottable(state, (class_3218)world, pos, player, stack).forEach(
                    item -> method_9577(world, pos, item)
            );
        }
    }

    /**
     * Rolls the loot table blocks/giant_lilypad_gel in the adventure_catalyst namespace with a
     * block loot context. Origin, tool and block state are always set because that context type
     * requires them. The entity is optional and may be null, and no block entity is passed. The
     * returned list can be empty if the table yields nothing.
     */
    public static List<class_1799> generateGelLoottable(class_2680 state, class_3218 world, class_2338 pos, @Nullable class_1297 entity, class_1799 stack) {
        class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51874(class_181.field_1229, stack)
                .method_51877(class_181.field_1226, entity)
                .method_51877(class_181.field_1228, null);

        class_2960 identifier = new class_2960("adventure_catalyst", "blocks/giant_lilypad_gel");
        if (identifier.equals(class_39.field_844)) {
            return Collections.emptyList();
        } else {
            class_8567 lootContextParameterSet = builder.method_51874(class_181.field_1224, state)
                    .method_51875(class_173.field_1172);
            class_3218 serverWorld = lootContextParameterSet.method_51863();
            // Resolved through the server's loot data on every call rather than kept in this
            // class.
            class_52 lootTable = serverWorld.method_8503().method_3857().method_367(identifier);
            return lootTable.method_51878(lootContextParameterSet);
        }
    }

    /**
     * True only when both states are this block, the target has no gel yet, and the source has a
     * flower on a natural square. Bottom-right and top-left quarters pass themselves as both
     * arguments, while the other two pass a neighboring quarter as the source.
     */
    public boolean shouldGenerateGel(class_2680 sourceState, class_2680 state) {
        if (!(state.method_27852(this) && sourceState.method_27852(this))) {
            return false;
        }
        return !state.method_11654(HAS_GEL) && sourceState.method_11654(HAS_FLOWER) && !sourceState.method_11654(PLAYER_PLACED);
    }

    /**
     * Flags this cell and its four horizontal neighbors by world axes rather than by the square's
     * FACING; only cells that are this block and have a flower change.
     */
    private void markAdjacentFlowerCornersBurst(class_3218 world, class_2338 pos) {
        tryMarkBurst(world, pos);
        tryMarkBurst(world, pos.method_10095());
        tryMarkBurst(world, pos.method_10072());
        tryMarkBurst(world, pos.method_10078());
        tryMarkBurst(world, pos.method_10067());
    }

    private void tryMarkBurst(class_3218 world, class_2338 checkPos) {
        class_2680 state = world.method_8320(checkPos);
        if (state.method_27852(this) && state.method_11654(HAS_FLOWER)) {
            // Flag 3 sends the new state to clients, whose display tick plays the burst.
            world.method_8652(checkPos, state.method_11657(SHOULD_BURST, true), 3);
        }
    }

    /**
     * With GEL_GENERATE_CHANCE at 2, nextInt returns 0 on half the random ticks. Bottom-right and
     * top-left quarters grow gel under their own flower. Bottom-left checks the top-left and then
     * the bottom-right, and top-right checks the bottom-right and then the top-left. So gel
     * appears on a quarter only when a natural, flowered corner sits beside or on it.
     */
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(GEL_GENERATE_CHANCE) == 0) {
            class_2350 bottom = state.method_11654(FACING);
            class_2350 top = bottom.method_10153();
            class_2350 right = top.method_10170();
            class_2350 left = top.method_10160();
            if (state.method_11654(QUARTER) == FourBlockQuarter.BOTTOM_RIGHT || state.method_11654(QUARTER) == FourBlockQuarter.TOP_LEFT) {
                if (shouldGenerateGel(state, state)) {
                    world.method_8652(pos, state.method_11657(HAS_GEL, true).method_11657(SHOULD_BURST, true), 3);
                    // Runs after the write, so tryMarkBurst reads the updated state of this cell.
                    markAdjacentFlowerCornersBurst(world, pos);
                }
            } else if (state.method_11654(QUARTER) == FourBlockQuarter.BOTTOM_LEFT) {
                if (shouldGenerateGel(world.method_8320(pos.method_10093(top)), state)) {
                    world.method_8652(pos, state.method_11657(HAS_GEL, true).method_11657(SHOULD_BURST, true), 3);
                    markAdjacentFlowerCornersBurst(world, pos);
                } else if (shouldGenerateGel(world.method_8320(pos.method_10093(right)), state)) {
                    world.method_8652(pos, state.method_11657(HAS_GEL, true).method_11657(SHOULD_BURST, true), 3);
                    markAdjacentFlowerCornersBurst(world, pos);
                }
            } else if (state.method_11654(QUARTER) == FourBlockQuarter.TOP_RIGHT) {
                if (shouldGenerateGel(world.method_8320(pos.method_10093(bottom)), state)) {
                    world.method_8652(pos, state.method_11657(HAS_GEL, true).method_11657(SHOULD_BURST, true), 3);
                    markAdjacentFlowerCornersBurst(world, pos);
                } else if (shouldGenerateGel(world.method_8320(pos.method_10093(left)), state)) {
                    world.method_8652(pos, state.method_11657(HAS_GEL, true).method_11657(SHOULD_BURST, true), 3);
                    markAdjacentFlowerCornersBurst(world, pos);
                }
            }
        }
    }

    /**
     * Plays a 35-particle burst for a flagged quarter that has a flower, then spawns ambient
     * particles only around flowered bottom-right and top-left quarters.
     */
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        int posX = pos.method_10263();
        int posY = pos.method_10264();
        int posZ = pos.method_10260();

        // Burst the petals into particles once and reset SHOULD_BURST
        if (state.method_11654(SHOULD_BURST) && state.method_11654(HAS_FLOWER)) {
            for (int i = 0; i < 35; i++) {
                world.method_8406(ModParticles.NYMPH_LOTUS_BURST,
                        (double)posX + 0.5,
                        (double)posY,
                        (double)posZ + 0.5,
                        0, 0, 0);
            }
            world.method_8652(pos, state.method_11657(SHOULD_BURST, false), 3);
        }

        // Client-side tick particle effect, doesn't need to be seeded
        if (state.method_11654(QUARTER) == FourBlockQuarter.BOTTOM_LEFT || state.method_11654(QUARTER) == FourBlockQuarter.TOP_RIGHT || !state.method_11654(HAS_FLOWER)) {
            return;
        }
        if (random.method_43048(1) == 0) {
            class_2338.class_2339 particlePos = new class_2338.class_2339();
            // Each attempt picks a cell up to 7 blocks away on x and z, inclusive at both ends,
            // and 0 to 6 blocks above. It skips cells holding a full cube, so particles appear
            // only in open space, at a random point inside the chosen cell.
            for (int i = 0; i < NUM_PARTICLES / 2; ++i) {
                particlePos.method_10103(
                        posX + class_3532.method_15395(random, -PARTICLE_RADIUS, PARTICLE_RADIUS),
                        posY + random.method_43048(PARTICLE_RADIUS),
                        posZ + class_3532.method_15395(random, -PARTICLE_RADIUS, PARTICLE_RADIUS));
                class_2680 blockState = world.method_8320(particlePos);
                if (blockState.method_26234(world, particlePos)) {
                    continue;
                }
                world.method_8406(ModParticles.NYMPH_LOTUS_AMBIENT,
                        (double)particlePos.method_10263() + random.method_43058(),
                        (double)particlePos.method_10264() + random.method_43058(),
                        (double)particlePos.method_10260() + random.method_43058(),
                        0, 0, 0);
            }
        }
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
        // Bone meal is accepted on every quarter in every state.
        return true;
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        // Every bone meal use succeeds.
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // Bone meal drops one more giant lilypad item at this cell and leaves the block unchanged.
        method_9577(world, pos, new class_1799(this));
    }
}
