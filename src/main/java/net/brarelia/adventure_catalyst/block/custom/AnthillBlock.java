/*
 * Defines an anthill block whose block entity holds ants, a harvesting item and an item inventory,
 * plus two boolean state flags, HAS_PHEROMONES and CORRUPTED. Using ANT_PHEROMONES sets
 * HAS_PHEROMONES. While that flag is set and CORRUPTED is not, a tagged harvestable item can be
 * assigned once; the assignment clears HAS_PHEROMONES again and sets CORRUPTED when the item is
 * class_1802.field_8790. A class_1802.field_8868 item pulls one stored stack out of the hill.
 * Breaking, certain loot-context entities and a class_2358 neighbour drive ants out through
 * scareAntsOut, and the ticker delegates to AnthillBlockEntity.serverTick.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1687;
import net.minecraft.class_1701;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1922;
import net.minecraft.class_1928;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2358;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8567;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.block.entity.AnthillBlockEntity;
import net.brarelia.adventure_catalyst.block.entity.ModBlockEntities;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.util.ModTags;

import org.jetbrains.annotations.Nullable;

public class AnthillBlock extends class_2237 {
    /**
     * Set by applying ANT_PHEROMONES in method_9534 and cleared by changeHarvestingItem. While it
     * is true the block emits particles, and a harvesting item can be assigned as long as
     * CORRUPTED is false.
     */
    public static final class_2746 HAS_PHEROMONES = class_2746.method_11825("has_pheromones");
    /**
     * Mirrors whether the current harvesting item is class_1802.field_8790. Once it is true,
     * canChangeItem in method_9534 stays false, so the harvesting item is locked.
     */
    public static final class_2746 CORRUPTED = class_2746.method_11825("corrupted");

    /**
     * A column inset by 2 sixteenths on each horizontal side at full height: x and z run from 2 to
     * 14, and y runs from 0 to 16.
     */
    protected static final class_265 OUTLINE_SHAPE = class_2248.method_9541(2, 0.0, 2, 14, 16,
            14);

    public AnthillBlock(class_4970.class_2251 settings) {
        super(settings);
        // Both flags start false, so a freshly placed hill has no pheromones and is not corrupted.
        this.method_9590(((((this.field_10647.method_11664()).method_11657(HAS_PHEROMONES, false)).method_11657(CORRUPTED, false))));
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return OUTLINE_SHAPE;
    }

    public boolean method_9498(class_2680 state) {
        return true;
    }

    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Derives an int from the block entity's stored contents through class_1703.method_7608.
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnthillBlockEntity(pos, state);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or the method_11657 calls on them in the
        // constructor and elsewhere would fail.
        builder.method_11667(HAS_PHEROMONES, CORRUPTED);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        class_2586 blockEntity;
        // Copies the stack's custom name onto the block entity, but only when method_7938 reports
        // that the stack has one.
        if (itemStack.method_7938() && (blockEntity = world.method_8321(pos)) instanceof AnthillBlockEntity) {
            ((AnthillBlockEntity) blockEntity).setCustomName(itemStack.method_7964());
        }
    }


    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Ambient particles appear only while HAS_PHEROMONES is set.
        if (state.method_11654(HAS_PHEROMONES)) {
            for (int i = 0; i < random.method_43048(1) + 1; ++i) {
                spawnPheromoneParticles(world, pos, state);
            }
        }
    }

    private void spawnPheromoneParticles(class_1937 world, class_2338 pos, class_2680 state) {
        // Emits only when state.method_26227().method_15769() holds and a random float is at least
        // 0.3, so about 70% of qualifying calls spawn one particle.
        if (state.method_26227().method_15769() && !(world.field_9229.method_43057() < 0.3f)) {
            class_265 voxelShape = state.method_26220(world, pos);
            // Bounds come from the state's shape in block-local units, offset by the block
            // position. The particle sits 0.05 below the shape's top: for example, a top of 1.0
            // for a block at y 64 gives a height of 64.95.
            double maxY = voxelShape.method_1105(class_2350.class_2351.field_11052);
            double minX = pos.method_10263() + voxelShape.method_1091(class_2350.class_2351.field_11048);
            double maxX = pos.method_10263() + voxelShape.method_1105(class_2350.class_2351.field_11048);
            double minZ = pos.method_10260() + voxelShape.method_1091(class_2350.class_2351.field_11051);
            double maxZ = pos.method_10260() + voxelShape.method_1105(class_2350.class_2351.field_11051);
            addPheromoneParticle(world, minX, maxX, minZ, maxZ, (double) pos.method_10264() + maxY - 0.05);
        }
    }

    private void addPheromoneParticle(class_1937 world, double minX, double maxX, double minZ, double maxZ, double height) {
        // Places x and z inside the shape's footprint by interpolating a random fraction between
        // each pair of bounds; the velocity is zero.
        world.method_8406(
                ModParticles.ANT_PHEROMONES,
                class_3532.method_16436(world.field_9229.method_43058(), minX, maxX),
                height,
                class_3532.method_16436(world.field_9229.method_43058(), minZ, maxZ),
                0, 0, 0
        );
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns no ticker where world.field_9236 is true, so AnthillBlockEntity.serverTick runs
        // only on the other side. method_31618 also gives null when type is not
        // ModBlockEntities.ANTHILL.
        return world.field_9236 ? null : method_31618(type, ModBlockEntities.ANTHILL, (tickWorld, tickPos, tickState, tickEntity) -> {
            AnthillBlockEntity.serverTick(tickWorld, tickPos, tickState, tickEntity);
        });
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Makes four particle attempts when the block is broken, and each attempt is still subject
        // to the random 0.3 skip.
        if (state.method_11654(HAS_PHEROMONES)) {
            spawnPheromoneParticles(world, pos, state);
            spawnPheromoneParticles(world, pos, state);
            spawnPheromoneParticles(world, pos, state);
            spawnPheromoneParticles(world, pos, state);
        }
        // The game calls method_9556 only for a player not in creative, so a creative break
        // drops the hill here, before its block entity goes.
        if (player.method_7337()) {
            this.releaseOrKeepAnts(world, player, pos, state, world.method_8321(pos), player.method_6047());
        }

        super.method_9576(world, pos, state, player);
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        // Super runs first; after that, the ants are either released or packed into the dropped
        // item.
        super.method_9556(world, player, pos, state, blockEntity, tool);
        this.releaseOrKeepAnts(world, player, pos, state, blockEntity, tool);
    }

    /**
     * Shared by the survival path (method_9556) and the creative path (method_9576). Does nothing
     * where world.field_9236 is true or when there is no AnthillBlockEntity.
     */
    private void releaseOrKeepAnts(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        if (!world.field_9236 && blockEntity instanceof AnthillBlockEntity) {
            AnthillBlockEntity anthillBlockEntity = (AnthillBlockEntity) blockEntity;
            class_1799 itemStack = new class_1799(this);
            // When the tool's level of the enchantment class_1893.field_9099 is 0 and the player
            // is not in creative, the ants are driven out, neighbours are updated and nearby ants
            // are scared, and the item stays a plain hill. Otherwise, and only when the
            // class_1928.field_19392 rule is on, the item takes the hill's data.
            if (class_1890.method_8225(class_1893.field_9099, tool) == 0 && !player.method_7337()) {
                anthillBlockEntity.scareAntsOut(anthillBlockEntity);
                world.method_8455(pos, this);
                scareNearbyAnts(world, pos);
            } else if (world.method_8450().method_8355(class_1928.field_19392)) {
                class_2487 nbtCompound = new class_2487();
                // An empty hill stores only the Corrupted flag, so the item carries no Ants and no
                // HarvestingItem.
                if (!anthillBlockEntity.hasNoAnts()) {
                    nbtCompound.method_10566("Ants", anthillBlockEntity.getAnts());
                    nbtCompound.method_10566("HarvestingItem", anthillBlockEntity.getHarvestingItem());
                }
                nbtCompound.method_10556("Corrupted", state.method_11654(CORRUPTED));
                // The same compound is written twice on the item: once as block-entity data for
                // ModBlockEntities.ANTHILL and once under BlockStateTag.
                class_1747.method_38073(itemStack, ModBlockEntities.ANTHILL, nbtCompound);
                itemStack.method_7959("BlockStateTag", nbtCompound);
            }

            // The drop depends on that same rule. With the rule off, ants may still have been
            // scared out, but no item spawns here. The entity appears at the block's minimum
            // corner.
            if (world.method_8450().method_8355(class_1928.field_19392)) {
                class_1542 itemEntity = new class_1542(world, (double) pos.method_10263(), (double) pos.method_10264(), (double) pos.method_10260(), itemStack);
                itemEntity.method_6988();
                world.method_8649(itemEntity);
            }
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // State changes that keep the same block, such as toggling HAS_PHEROMONES, leave the
        // inventory in place. Only replacement by another block scatters the stored items through
        // class_1264.method_5451 and notifies neighbours with method_8455.
        if (state.method_27852(newState.method_26204())) {
            return;
        }
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof AnthillBlockEntity) {
            class_1264.method_5451(world, pos, (AnthillBlockEntity) blockEntity);
            world.method_8455(pos, this);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    private void scareNearbyAnts(class_1937 world, class_2338 pos) {
        // Searches a box grown by 8 on x and z and by 6 on y. For a hill at 0,0,0 this covers
        // -8..9 on x and z and -6..7 on y; the same box is used for players.
        List<AmberAntEntity> list = world.method_18467(AmberAntEntity.class, new class_238(pos).method_1009(8.0, 6.0, 8.0));
        if (!list.isEmpty()) {
            List<class_1657> nearbyPlayers = world.method_18467(class_1657.class, new class_238(pos).method_1009(8.0, 6.0, 8.0));
            int playerCount = nearbyPlayers.size();

            // Each ant that is not already panicking is scared by a randomly picked nearby player,
            // and the hill's ants are scared out. The block entity is reread on each pass and
            // skipped if it is gone.
            for (AmberAntEntity amberAntEntity : list) {
                if (amberAntEntity.isPanicking()) {
                    continue;
                }
                class_1657 playerEntity = nearbyPlayers.get(world.field_9229.method_43048(playerCount));
                amberAntEntity.scareAnt(playerEntity);
                AnthillBlockEntity anthillBlockEntity = (AnthillBlockEntity) world.method_8321(pos);
                if (anthillBlockEntity == null)
                    continue;
                anthillBlockEntity.scareAntsOut(anthillBlockEntity);
            }
        }
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_1297 entity = builder.method_51876(class_181.field_1226);
        // When the loot context's field_1226 entity is an instance of one of these five classes,
        // ants are scared out before the normal drops are computed.
        if (entity instanceof class_1541 || entity instanceof class_1548 || entity instanceof class_1687 || entity instanceof class_1528 || entity instanceof class_1701) {
            class_2586 blockEntity = builder.method_51876(class_181.field_1228);
            if (blockEntity instanceof AnthillBlockEntity) {
                AnthillBlockEntity anthillBlockEntity = (AnthillBlockEntity) blockEntity;
                anthillBlockEntity.scareAntsOut(anthillBlockEntity);
            }
        }
        return super.method_9560(state, builder);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Any neighbour update where the neighbour block is a class_2358 drives the ants out. The
        // returned state is whatever super gives.
        if (world.method_8320(neighborPos).method_26204() instanceof class_2358) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof AnthillBlockEntity) {
                AnthillBlockEntity anthillBlockEntity = (AnthillBlockEntity) blockEntity;
                anthillBlockEntity.scareAntsOut(anthillBlockEntity);
            }
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 playerItemStack = player.method_5998(hand);
        AnthillBlockEntity anthillBlockEntity = (AnthillBlockEntity) world.method_8321(pos);

        // Assigning a harvesting item needs pheromones and no corruption; otherwise held
        // ANT_PHEROMONES can be applied. These two branches exclude each other, while the
        // field_8868 branch below uses its own check.
        boolean canChangeItem = state.method_11654(HAS_PHEROMONES) && !state.method_11654(CORRUPTED);
        boolean actionSuccess = false;

        if (anthillBlockEntity == null) {
            return super.method_9534(state, world, pos, player, hand, hit);
        }

        if (canChangeItem) {
            if (playerItemStack.method_31573(ModTags.Items.ANT_HARVESTABLE)) {
                boolean harvestChanged = false;
                // Computed only where world.field_9236 is false and a harvesting item already
                // exists. It compares registry ids, so a first assignment (empty previousId) or
                // the same item again gives false and grants no advancement.
                if (!world.field_9236 && anthillBlockEntity.hasHarvestingItem()) {
                    class_2487 harvestNbt = anthillBlockEntity.getHarvestingItem();
                    String previousId = (harvestNbt != null && harvestNbt.method_10545("id"))
                            ? harvestNbt.method_10558("id")
                            : "";
                    String newId = class_7923.field_41178.method_10221(playerItemStack.method_7909()).toString();
                    harvestChanged = !previousId.isEmpty() && !previousId.equals(newId);
                }

                world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_20611, class_3419.field_15245, 1.0F, 1.0F);
                // The sound and the change run on both sides. changeHarvestingItem clears
                // HAS_PHEROMONES, so each pheromone application allows exactly one assignment.
                this.changeHarvestingItem(world, state, pos, playerItemStack);

                if (harvestChanged) {
                    AdventureCatalystMod.grantAdvancement(player, "husbandry/eusocialite", "reassign");
                }

                // The corruption advancement also needs harvestChanged, so it is granted only when
                // field_8790 replaces a different earlier item.
                if (harvestChanged && playerItemStack.method_31574(class_1802.field_8790)) {
                    AdventureCatalystMod.grantAdvancement(player, "husbandry/cordyceps", "corrupt");
                }

                // Players whose method_31549().field_7477 is set keep the item.
                if (!player.method_31549().field_7477) {
                    playerItemStack.method_7934(1);
                }
                actionSuccess = true;
            }
        } else if (playerItemStack.method_31574(ModItems.ANT_PHEROMONES)) {
            // This branch is also reached on a corrupted hill and sets HAS_PHEROMONES there, but
            // canChangeItem stays false while CORRUPTED is set.
            world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14779, class_3419.field_15245, 1.0F, 1.0F);
            // Consumes one pheromone item and hands back a class_1802.field_8469. It goes into the
            // emptied hand if the stack ran out, otherwise into the inventory, and if that fails
            // it is dropped through method_7328.
            if (!player.method_31549().field_7477) {
                playerItemStack.method_7934(1);
                if (playerItemStack.method_7960()) {
                    player.method_6122(hand, new class_1799(class_1802.field_8469));
                } else if (!player.method_31548().method_7394(new class_1799(class_1802.field_8469))) {
                    player.method_7328(new class_1799(class_1802.field_8469), false);
                }
            }

            actionSuccess = true;
            world.method_8652(pos, state.method_11657(HAS_PHEROMONES, true), 0x3);
            world.method_33596(player, class_5712.field_28167, pos);
        }

        if (!playerItemStack.method_31574(class_1802.field_8868)) {
            // Nothing to do.
        } else if (!anthillBlockEntity.method_5442()) {
            class_2371<class_1799> blockInventory = anthillBlockEntity.getItems();
            int firstSlot = -1;
            // Finds the lowest non-empty slot. The -1 sentinel means no slot was found, and in
            // that case nothing is taken.
            for (int slot = 0; slot < blockInventory.size(); slot++) {
                if (!blockInventory.get(slot).method_7960()) {
                    firstSlot = slot;
                    break;
                }
            }

            if (firstSlot != -1) {
                // Damages the held stack by 1 before the extraction.
                playerItemStack.method_7956(1, player, p -> p.method_20236(hand));
                // The item entity takes the slot's stack, and then the slot is set to empty and
                // method_5431 records the change. The inventory edit runs on both sides, but the
                // entity spawns only where method_8608 is false.
                class_1542 itemEntity = new class_1542(world, (double) pos.method_10263(), (double) pos.method_10264(), (double) pos.method_10260(), blockInventory.get(firstSlot));
                itemEntity.method_6988();
                blockInventory.set(firstSlot, class_1799.field_8037);
                anthillBlockEntity.method_5431();
                if (!world.method_8608()) {
                    world.method_8649(itemEntity);
                }
                world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_20611, class_3419.field_15245, 1.0F, 1.0F);
                actionSuccess = true;
            }
        }

        if (actionSuccess) {
            // Gives a success result whose kind depends on world.field_9236. A use that matched no
            // branch falls through to super.
            return class_1269.method_29236(world.field_9236);
        }

        return super.method_9534(state, world, pos, player, hand, hit);
    }

    /**
     * Does nothing unless the position holds an AnthillBlockEntity. Resetting HAS_PHEROMONES here
     * is what limits each pheromone application to one change.
     */
    public void changeHarvestingItem(class_1937 world, class_2680 state, class_2338 pos, class_1799 itemStack) {
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof AnthillBlockEntity) {
            AnthillBlockEntity anthillBlockEntity = (AnthillBlockEntity) blockEntity;
            anthillBlockEntity.setHarvestingItem(itemStack);
            // Corruption is stored in two places, the block entity and the CORRUPTED state. Both
            // come from the same field_8790 check, so they agree.
            anthillBlockEntity.setCorrupted(itemStack.method_31574(class_1802.field_8790));
            world.method_8652(pos, state.method_11657(HAS_PHEROMONES, false).method_11657(CORRUPTED, itemStack.method_31574(class_1802.field_8790)), 0x3);
        }
    }
}
