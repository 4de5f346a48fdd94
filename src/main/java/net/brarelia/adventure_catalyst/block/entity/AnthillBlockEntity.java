/*
 * Keeps up to four ant entities stored as saved data inside an anthill block, plus a five-slot
 * item store that the ants fill when they enter. serverTick drives the hill each tick: tickAnts
 * heals the stored ants and releases those past their minimum stay, and a pheromone counter
 * triggers reproduceNewAnt, which adds a copy of the first stored ant. Changed inventory slots are
 * detected against a snapshot so listeners are updated only when a slot changed. Entities come in
 * through tryEnterHill, which hands their carried items to extractInventory before writing the
 * entity into an Ant record. releaseAnt rebuilds an entity from that record beside the hill, and
 * an adjacent class_2358 block pushes ants out whenever method_5431 runs.
 */
package net.brarelia.adventure_catalyst.block.entity;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1275;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2358;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4140;
import net.minecraft.class_4153;
import net.minecraft.class_5712;
import net.minecraft.class_5996;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.AnthillBlock;
import net.brarelia.adventure_catalyst.entity.ai.amberant.AmberAntBrain;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.entity.variant.AmberAntVariant;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.ModTags;

import org.jetbrains.annotations.Nullable;

public class AnthillBlockEntity extends class_2586 implements ImplementedInventory, class_1275 {
    /**
     * Keys stripped from every stored ant's data by the Ant constructor and again before
     * respawning, so position, motion, identity and similar state are never carried over;
     * releaseAnt places the entity itself.
     */
    private static final List<String> IRRELEVANT_ANT_NBT_KEYS = Arrays.asList("Air", "ArmorDropChances", "ArmorItems",
            "CanPickUpLoot", "DeathTime", "FallDistance", "FallFlying", "Fire", "HandDropChances", "HurtByTimestamp",
            "HurtTime", "LeftHanded", "Motion", "NoGravity", "OnGround", "PortalCooldown", "Pos", "Rotation",
            "Passengers", "Leash", "UUID");
    /**
     * Extra keys removed only when reproduceNewAnt copies the first ant, so the offspring starts
     * without the parent's health, attributes, inventory or stay length.
     */
    private static final List<String> IRRELEVANT_DUPE_ANT_NBT_KEYS = Arrays.asList("MinOccupationTicks", "Health",
            "Attributes", "Invulnerable", "AbsorptionAmount", "PersistenceRequired", "Inventory");
    /**
     * Healing cap used by tickAnts: a stored ant gains 1 health every 200 ticks only while its
     * Health is below 10.
     */
    private static final int MAX_ANT_HEALTH = 10;
    /**
     * Set on every ant that releaseAnt spawns; scareAntsOut then lowers it to 100 for ants driven
     * out by fire.
     */
    private static final int CANNOT_ENTER_HILL_TICKS = 200;
    /**
     * addAnt picks one of these three stays, with the scared value taking precedence over the
     * with-item value.
     */
    private static final int MIN_OCCUPATION_TICKS_WITH_ITEM = 400;
    private static final int MIN_OCCUPATION_TICKS_WITHOUT_ITEM = 200;
    private static final int MIN_OCCUPATION_TICKS_SCARED = 1000;
    private static final int MAX_PHEROMONE_TICKS = 600;
    private static final int HEAL_TICKS = 200;
    /**
     * Shared size of items and oldItems and the bound of every slot loop here.
     */
    private static final int INVENTORY_SIZE = 5;
    /**
     * tryEnterHill refuses at this count or more, and addAnt refuses at exactly this count.
     */
    private static final int MAX_ANT_COUNT = 4;

    /**
     * This hill's own counter: it advances while the hill has pheromones and ants, and resets to
     * 0 when the hill reproduces.
     */
    private int ticksWithPheromone;

    /**
     * Kept in entry order; reproduceNewAnt always clones the entry at index 0.
     */
    private final List<Ant> ants = Lists.newArrayList();

    private final class_2371<class_1799> items = class_2371.method_10213(INVENTORY_SIZE, class_1799.field_8037);
    /**
     * Snapshot of items from the previous tick; serverTick compares each slot against it to decide
     * whether listeners need updating.
     */
    private final class_2371<class_1799> oldItems = class_2371.method_10213(INVENTORY_SIZE, class_1799.field_8037);
    /**
     * Mirrored into the block's CORRUPTED property by serverTick, and used by releaseAnt to choose
     * the ant variant and exit sound.
     */
    private boolean corrupted;
    /**
     * Holds only an "id" string naming an item; null means unset, and serverTick,
     * getHarvestingItem and method_11007 all fill it with the amber bead item.
     */
    public class_2487 itemToHarvest;
    @Nullable
    private class_2561 customName;

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 direction) {
        return false;
    }

    public AnthillBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ANTHILL, pos, state);
    }

    /**
     * Order matters here: ants are ticked first, so if the last ant leaves this tick the pheromone
     * counter does not advance.
     */
    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state,
            AnthillBlockEntity blockEntity) {
        AnthillBlockEntity.tickAnts(world, pos, state, blockEntity.ants, blockEntity);
        if (!blockEntity.ants.isEmpty()) {
            // The counter is not reset when the hill empties, so progress toward reproduction
            // carries over to the next time ants are inside.
            if (state.method_11654(AnthillBlock.HAS_PHEROMONES)) {
                ++blockEntity.ticksWithPheromone;
            }
            // Fires once the counter passes 600, on its 601st increment. reproduceNewAnt
            // clears HAS_PHEROMONES and resets the counter.
            if (blockEntity.ticksWithPheromone > MAX_PHEROMONE_TICKS) {
                AnthillBlockEntity.reproduceNewAnt(world, pos, state, blockEntity);
            }
        }
        if (!blockEntity.hasHarvestingItem()) {
            blockEntity.setHarvestingItem(ModBlocks.AMBER_BEAD.method_8389().method_7854());
        }

        // Pushes the stored flag into the block state, so a flag loaded by method_11014 or set
        // through setCorrupted shows up on the next tick.
        if (state.method_11654(AnthillBlock.CORRUPTED) != blockEntity.getCorrupted()) {
            world.method_8501(pos, state.method_11657(AnthillBlock.CORRUPTED, blockEntity.getCorrupted()));
        }

        // Several changed slots in one tick still cause a single updateListeners call. Example:
        // slot 2 going from empty to 3 beads sets the flag and refreshes that slot's snapshot.
        boolean updatedItems = false;
        for (int slot = 0; slot < INVENTORY_SIZE; slot++) {
            class_1799 currStack = blockEntity.items.get(slot);
            if (!class_1799.method_7973(blockEntity.oldItems.get(slot), currStack)) {
                blockEntity.oldItems.set(slot, currStack.method_7972());
                updatedItems = true;
            }
        }

        if (updatedItems) {
            // updateListeners runs method_5431, which can also scare the ants out if fire is
            // adjacent.
            blockEntity.updateListeners();
        }
    }

    @Override
    public void method_5431() {
        // The block entity is looked up at this hill's own position and handed to scareAntsOut;
        // the parent method_5431 runs after the ants have been released.
        if (this.isNearFire() && this.field_11863 != null) {
            scareAntsOut((AnthillBlockEntity) this.field_11863.method_8321(this.method_11016()));
        }
        super.method_5431();
    }

    /**
     * Mutates the given compound in place; callers pass a copy when the original must keep those
     * keys.
     */
    static void removeIrrelevantNbtKeys(class_2487 compound, List<String> keys) {
        for (String key : keys) {
            compound.method_10551(key);
        }
    }

    /**
     * Rebuilds state from saved data. The ant list is cleared first so a reload cannot duplicate
     * occupants, and each Ant constructor strips the irrelevant keys again.
     */
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, items);
        ants.clear();
        class_2499 nbtList = nbt.method_10554("Ants", 10);
        for (int i = 0; i < nbtList.size(); ++i) {
            class_2487 nbtCompound = nbtList.method_10602(i);
            Ant ant = new Ant(nbtCompound.method_10562("EntityData"),
                    nbtCompound.method_10550("TicksInHill"), nbtCompound.method_10550("MinOccupationTicks"));
            ants.add(ant);
        }
        // Reset to null when the key is absent so that serverTick assigns the default; corrupted
        // and customName instead keep their previous values when their keys are missing.
        this.itemToHarvest = null;
        if (nbt.method_10545("HarvestingItem")) {
            this.itemToHarvest = nbt.method_10562("HarvestingItem");
        }
        if (nbt.method_10545("Corrupted")) {
            this.corrupted = nbt.method_10577("Corrupted");
        }
        if (nbt.method_10573("CustomName", 8)) {
            this.customName = class_2561.class_2562.method_10877(nbt.method_10558("CustomName"));
        }
    }

    /**
     * Writes the inventory, the ant list from getAnts, the harvesting item, the corrupted flag
     * and, only when set, the custom name, under the same keys method_11014 reads.
     */
    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, items);
        nbt.method_10566("Ants", getAnts());
        if (hasHarvestingItem()) {
            nbt.method_10566("HarvestingItem", this.getHarvestingItem());
        } else {
            // Saving therefore has a side effect: an unset harvesting item is assigned the amber
            // bead default before being written.
            nbt.method_10566("HarvestingItem", this.setHarvestingItem(ModBlocks.AMBER_BEAD.method_8389().method_7854()));
        }
        nbt.method_10556("Corrupted", this.getCorrupted());
        if (customName != null) {
            nbt.method_10582("CustomName", class_2561.class_2562.method_10867(customName));
        }
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    /**
     * Runs this class's method_5431, including the fire check, then passes the same state as both
     * old and new to method_8413 at this position.
     */
    public void updateListeners() {
        this.method_5431();
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
        }
    }

    public class_2371<class_1799> getItems() {
        return items;
    }

    @class_5996
    public boolean hasHarvestingItem() {
        return this.itemToHarvest != null;
    }

    /**
     * Only the item's registry identifier is recorded, under "id"; count and any other stack data
     * are discarded. The compound is also returned so method_11007 can write it directly.
     */
    public class_2487 setHarvestingItem(class_1799 itemStack) {
        class_2487 nbtCompound = new class_2487();
        class_2960 identifier = class_7923.field_41178.method_10221(itemStack.method_7909());
        nbtCompound.method_10582("id", identifier.toString());
        this.itemToHarvest = nbtCompound;
        return nbtCompound;
    }

    /**
     * Falls back lazily, so callers never receive null.
     */
    public class_2487 getHarvestingItem() {
        if (this.itemToHarvest != null) {
            return this.itemToHarvest;
        }
        return this.setHarvestingItem(ModBlocks.AMBER_BEAD.method_8389().method_7854());
    }

    public void setCorrupted(boolean corrupted) {
        this.corrupted = corrupted;
    }

    public boolean getCorrupted() {
        return this.corrupted;
    }

    /**
     * Each entry wraps the ant's data as EntityData together with TicksInHill and
     * MinOccupationTicks, the layout method_11014 reads back; UUID is removed once more for the
     * saved copy.
     */
    public class_2499 getAnts() {
        class_2499 nbtList = new class_2499();
        for (Ant ant : ants) {
            class_2487 nbtCompound = ant.entityData.method_10553();
            nbtCompound.method_10551("UUID");
            class_2487 antNbt = new class_2487();
            antNbt.method_10566("EntityData", nbtCompound);
            antNbt.method_10569("TicksInHill", ant.ticksInHill);
            antNbt.method_10569("MinOccupationTicks", ant.minOccupationTicks);
            nbtList.add(antNbt);
        }
        return nbtList;
    }

    @class_5996
    public int getAntCount() {
        return ants.size();
    }

    public boolean hasNoAnts() {
        return ants.isEmpty();
    }

    /**
     * Uses equality rather than a bound; the capacity checks in tryEnterHill and addAnt keep the
     * list from growing past this count.
     */
    public boolean isFullOfAnts() {
        return this.getAntCount() == MAX_ANT_COUNT;
    }

    public void setCustomName(@Nullable class_2561 customName) {
        this.customName = customName;
    }

    /**
     * Returns customName as is, which may be null when the hill was never named; method_5476
     * delegates here.
     */
    @Override
    public class_2561 method_5477() {
        return this.customName;
    }

    @Override
    public class_2561 method_5476() {
        return this.method_5477();
    }

    @Override
    @Nullable
    public class_2561 method_5797() {
        return this.customName;
    }

    /**
     * Scans the 3x3x3 cube centred on the hill, 27 positions including the hill itself, and
     * returns false when no world is set.
     */
    private boolean isNearFire() {
        if (this.field_11863 != null) {
            for (class_2338 blockPos : class_2338.method_10097(this.field_11867.method_10069(-1, -1, -1),
                    this.field_11867.method_10069(1, 1, 1))) {
                if (this.field_11863.method_8320(blockPos).method_26204() instanceof class_2358) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when every slot's count equals its maximum; a single slot below its maximum makes
     * the store not full.
     */
    private static boolean isBlockFull(class_2371<class_1799> blockInventory) {
        for (class_1799 blockStack : blockInventory) {
            if (blockStack.method_7914() != blockStack.method_7947()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Merging also needs method_31577 to accept the pair; extractInventory then moves only as many
     * items as the block stack still has room for.
     */
    private static boolean canMergeItems(class_1799 first, class_1799 second) {
        return first.method_7947() <= first.method_7914() && class_1799.method_31577(first, second);
    }

    /**
     * Tries the neighbouring positions in an order drawn from the world's random source, requiring
     * support underneath. If none passes, it falls back to a second candidate checked without the
     * support test, and returns null when that fails too.
     */
    private static class_2338 getFirstOpenBlock(class_2338 blockPos, class_1937 world) {
        if (blockPos == null) {
            return null;
        }
        class_2338 foundPos = null;

        List<class_2350> randomDirections = class_2350.class_2353.field_11062.method_43342(world.method_8409());
        for (class_2350 dir : randomDirections) {
            class_2338 checkPos = blockPos.method_10093(dir);
            if (isBlockSafe(world, checkPos, true)) {
                foundPos = checkPos;
                break;
            }
        }

        if (foundPos == null) {
            if (isBlockSafe(world, blockPos.method_10084(), false)) {
                foundPos = blockPos.method_10093(class_2350.field_11036);
            }
        }

        return foundPos;
    }

    /**
     * A position qualifies when its collision shape is empty, its fluid state is empty and its
     * block is not tagged NO_COLLISION_HURTABLE. When checkBelow is set, the block underneath must
     * also pass method_26206 for one of the two faces tested.
     */
    public static boolean isBlockSafe(class_1937 world, class_2338 blockPos, boolean checkBelow) {
        boolean safeBelow = true;
        if (checkBelow) {
            safeBelow = world.method_8320(blockPos.method_10074())
            .method_26206(world, blockPos, class_2350.field_11033) 
            || world.method_8320(blockPos.method_10074())
                    .method_26206(world, blockPos, class_2350.field_11036);
        }
        return world.method_8320(blockPos).method_26220(world, blockPos).method_1110()
                && world.method_8316(blockPos).method_15769()
                && !world.method_8320(blockPos)
                        .method_26164(ModTags.Blocks.NO_COLLISION_HURTABLE) && safeBelow;
    }

    /**
     * Healing is checked before the counter rises, so heals land at ticksInHill 0, 200, 400 and so
     * on. Example: an ant entering with 0 ticks and a 200-tick minimum is first offered release on
     * its 202nd tick, when the counter reads 201. A failed release keeps the ant stored and it is
     * retried every tick after that.
     */
    private static void tickAnts(class_1937 world, class_2338 pos, class_2680 state, List<Ant> ants,
            AnthillBlockEntity blockEntity) {
        boolean releasedAnt = false;
        Iterator<Ant> iterator = ants.iterator();
        while (iterator.hasNext()) {
            Ant ant = iterator.next();
            if (ant.ticksInHill % HEAL_TICKS == 0 && ant.entityData.method_10545("Health")
            && ant.entityData.method_10583("Health") < (float)MAX_ANT_HEALTH) {
                ant.entityData.method_10548("Health", ant.entityData.method_10583("Health") + 1.0f);
            }
            if (ant.ticksInHill > ant.minOccupationTicks) {
                if (AnthillBlockEntity.releaseAnt(world, pos, ant, null, blockEntity)) {
                    releasedAnt = true;
                    iterator.remove();
                }
            }
            ant.ticksInHill++;
        }
        if (releasedAnt) {
            method_31663(world, pos, state);
        }
    }

    /**
     * Clears the pheromone flag and resets the counter even when no offspring is added. The copy
     * is added only if the POI query finds a hillPoiPredicate match exactly at this position.
     */
    private static void reproduceNewAnt(class_1937 world, class_2338 pos, class_2680 state,
            AnthillBlockEntity anthillBlockEntity) {
        world.method_8652(pos, state.method_11657(AnthillBlock.HAS_PHEROMONES, false), 3);
        anthillBlockEntity.ticksWithPheromone = 0;
        if (anthillBlockEntity.getAntCount() > 0) {
            if (!((class_3218) world).method_19494()
                    .method_19125(AmberAntBrain.hillPoiPredicate, pos, 0, class_4153.class_4155.field_18487)
                    .toList().isEmpty()) {
                class_2487 nbtCompound = anthillBlockEntity.ants.get(0).entityData.method_10553();
                removeIrrelevantNbtKeys(nbtCompound, IRRELEVANT_ANT_NBT_KEYS);
                removeIrrelevantNbtKeys(nbtCompound, IRRELEVANT_DUPE_ANT_NBT_KEYS);
                // The copy enters with 0 ticks and no item or bead, so it stays at least 200
                // ticks. If the hill is already full, addAnt drops it silently, but the sound
                // below still plays.
                anthillBlockEntity.addAnt(nbtCompound, 0, false, false);
                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        ModSounds.ANTHILL_ENTER, class_3419.field_15245, 0.75f,
                        1.0f);
            }
        }
    }

    /**
     * The fourth argument, named sheared, is forwarded as shouldDropBead.
     */
    public void tryEnterHill(class_1297 entity, AnthillBlockEntity blockEntity, boolean hasItem, boolean sheared) {
        this.tryEnterHill(entity, blockEntity, hasItem, sheared, 0);
    }

    public void tryEnterHill(class_1297 entity, AnthillBlockEntity blockEntity, boolean hasItem, boolean shouldDropBead,
            int ticksInHill) {
        // Capacity is checked before the entity is touched, so a full hill leaves the entering
        // entity unchanged.
        if (ants.size() >= MAX_ANT_COUNT) {
            return;
        }
        entity.method_5848();
        entity.method_5772();
        if (entity instanceof AmberAntEntity antEntity) {
            antEntity.method_18868().method_18875(class_4140.field_39408);
            // The bead stack, red for a corrupted ant, is passed to method_5775 before the
            // entity's data is recorded.
            if (shouldDropBead) {
                if (antEntity.isCorrupted()) {
                    antEntity.method_5775(ModBlocks.RED_AMBER_BEAD.method_8389().method_7854());
                } else {
                    antEntity.method_5775(ModBlocks.AMBER_BEAD.method_8389().method_7854());
                }
            }
            // extractInventory may stop early and leave items on the ant; the ant's data is
            // recorded afterwards in either case.
            if (antEntity.hasItems() && !antEntity.hasSpecialItem()) {
                AnthillBlockEntity.extractInventory(antEntity, blockEntity);
                antEntity.onItemDelivered();
            }
        }

        class_2487 nbtCompound = new class_2487();
        entity.method_5662(nbtCompound);
        // shouldDropBead makes this a scared entry with a 1000-tick minimum stay, ahead of the
        // hasItem choice.
        this.addAnt(nbtCompound, ticksInHill, hasItem, shouldDropBead);

        if (field_11863 != null) {
            class_2338 blockPos = this.method_11016();
            field_11863.method_43128(null, blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(),
                    ModSounds.ANTHILL_ENTER, class_3419.field_15245, 0.75f,
                    1.0f);
            field_11863.method_43276(class_5712.field_28733,
                    blockPos, class_5712.class_7397.method_43286(entity, this.method_11010()));
        }
        entity.method_31472();
        // Calls the parent method_5431 directly, skipping this class's fire check, which would
        // otherwise push the newly entered ant straight back out.
        super.method_5431();
    }

    /**
     * Drops the ant silently when the hill is full. Example: droppedBead true with hasItem true
     * gives a 1000-tick minimum, and neither flag gives 200.
     */
    public void addAnt(class_2487 nbtCompound, int ticksInHill, boolean hasItem, boolean droppedBead) {
        if (this.isFullOfAnts()) {
            return;
        }
        this.ants.add(new Ant(nbtCompound, ticksInHill,
                droppedBead ? MIN_OCCUPATION_TICKS_SCARED
                        : hasItem ? MIN_OCCUPATION_TICKS_WITH_ITEM : MIN_OCCUPATION_TICKS_WITHOUT_ITEM));
    }

    /**
     * Walks each ant inventory slot and then one extra position for the main hand, which counts
     * only when it holds an item tagged ANT_HARVESTABLE or ANT_REPLANTABLE. Each non-empty stack
     * is spread over the hill slots, and the method stops as soon as a stack cannot be fully
     * placed.
     */
    public static void extractInventory(AmberAntEntity ant, ImplementedInventory blockEntity) {
        class_2371<class_1799> blockInventory = blockEntity.getItems();
        class_1263 antInventory = ant.method_35199();
        class_1799 antHand = ant.method_5998(class_1268.field_5808);
        boolean takeFromHand = false;
        if (!antHand.method_7960()
                && (antHand.method_31573(ModTags.Items.ANT_HARVESTABLE)
                || antHand.method_31573(ModTags.Items.ANT_REPLANTABLE))) {
            takeFromHand = true;
        }

        // the extra final iteration handles the item held in the main hand
        for (int i = 0; i < antInventory.method_5439() + 1; ++i) {
            class_1799 antStack = class_1799.field_8037;

            if (i >= antInventory.method_5439()) {
                if (takeFromHand) {
                    antStack = antHand;
                }
            } else {
                antStack = antInventory.method_5438(i);
            }

            if (!antStack.method_7960()) {
                // With no room anywhere, the hand item is passed to method_5775 and the hand
                // cleared before method_16078 is called, and the remaining stacks stay on the ant.
                if (isBlockFull(blockInventory)) {
                    if (!antHand.method_7960()) {
                        ant.method_5775(antHand);
                        ant.method_6122(class_1268.field_5808, class_1799.field_8037);
                    }
                    ant.method_16078();
                    return;
                }

                // An empty slot takes the whole remaining stack; a matching slot takes only its
                // free room. Example: 10 seeds against a slot holding 60 of a 64 maximum moves 4,
                // and the remaining 6 go to the next empty slot.
                for (int j = 0; j < INVENTORY_SIZE; ++j) {
                    class_1799 blockStack = blockInventory.get(j);
                    if (blockStack.method_7960()) {
                        blockInventory.set(j, antStack.method_7971(antStack.method_7947()));
                    } else if (canMergeItems(blockStack, antStack)) {
                        int numRemainingItems = antStack.method_7914() - blockStack.method_7947();
                        int numTransferableItems = Math.min(antStack.method_7947(), numRemainingItems);
                        antStack.method_7934(numTransferableItems);
                        blockStack.method_7933(numTransferableItems);
                    }
                }

                if (!antStack.method_7960()) {
                    if (!antHand.method_7960()) {
                        ant.method_5775(antHand);
                        ant.method_6122(class_1268.field_5808, class_1799.field_8037);
                    }
                    ant.method_16078();
                    return;
                }
            }
        }
    }

    /**
     * Ants driven out here get 100 ticks of entry lockout, overriding the 200 set by releaseAnt.
     */
    public void scareAntsOut(AnthillBlockEntity blockEntity) {
        List<class_1297> list = this.tryReleaseAnt(blockEntity);
        for (class_1297 entity : list) {
            if (entity instanceof AmberAntEntity) {
                AmberAntEntity antEntity = (AmberAntEntity) entity;
                antEntity.setCannotEnterHillTicks(100);
            }
        }
    }

    /**
     * Only ants whose release succeeded are removed from the list; the rest stay for a later
     * attempt. The parent method_5431 is used so that marking dirty does not re-enter the fire
     * check and loop back here.
     */
    private List<class_1297> tryReleaseAnt(AnthillBlockEntity blockEntity) {
        List<class_1297> list = Lists.newArrayList();
        this.ants.removeIf(ant -> {
            if (this.field_11863 != null) {
                return AnthillBlockEntity.releaseAnt(this.field_11863, this.field_11867, ant, list, blockEntity);
            }
            return false;
        });
        if (!list.isEmpty()) {
            super.method_5431();
        }
        return list;
    }

    /**
     * Returns true only when the ant was placed in the world, and tickAnts and tryReleaseAnt
     * remove the stored ant only on that result. Release is refused when both method_8419 and
     * method_8311 hold at the hill, or when no exit with an empty collision shape is found.
     */
    private static boolean releaseAnt(class_1937 world, class_2338 pos, Ant ant, @Nullable List<class_1297> entities,
            AnthillBlockEntity blockEntity) {
        if (world.method_8419() && world.method_8311(pos)) {
            return false;
        }
        class_2487 nbtCompound = ant.entityData.method_10553();
        removeIrrelevantNbtKeys(nbtCompound, IRRELEVANT_ANT_NBT_KEYS);
        class_2338 exitBlockPos = AnthillBlockEntity.getFirstOpenBlock(pos, world);
        boolean exitBlocked = exitBlockPos != null
                && !world.method_8320(exitBlockPos).method_26220(world, exitBlockPos).method_1110();
        if (exitBlocked || exitBlockPos == null) {
            return false;
        }
        class_1297 entity = class_1299.method_17842(nbtCompound, world, loaded -> loaded);
        // Data that does not rebuild into an AmberAntEntity yields false, so that ant stays
        // stored.
        if (entity instanceof AmberAntEntity) {
            AmberAntEntity antEntity = (AmberAntEntity) entity;
            antEntity.setVariant(blockEntity.getCorrupted() ? AmberAntVariant.CORRUPTED : AmberAntVariant.DEFAULT);
            antEntity.setCannotEnterHillTicks(CANNOT_ENTER_HILL_TICKS);
            class_2561 customName = blockEntity.method_5797();
            if (customName != null) {
                // Hill names are compared trimmed and case-insensitively. Example: " Ant Hill "
                // clears the name of an ant without a player-given name, while any other hill name
                // is copied onto it; a player-named ant loses its name only when the hill is named
                // "amberant" or "amber ant".
                if (!antEntity.getPlayerNamed()) {
                    if (customName.getString().strip().equalsIgnoreCase("anthill") ||
                            customName.getString().strip().equalsIgnoreCase("ant hill")) {
                        antEntity.method_5665(null);
                    } else {
                        antEntity.setCustomNameFromHill(customName);
                    }
                } else {
                    if (customName.getString().strip().equalsIgnoreCase("amberant") ||
                            customName.getString().strip().equalsIgnoreCase("amber ant")) {
                        antEntity.method_5665(null);
                    }
                }
            }

            if (entities != null) {
                entities.add(antEntity);
            }
            // Centres the ant on the exit block and lowers it by half its height. Example: exit at
            // y 64 with height 0.4 gives 64 + 0.5 - 0.2 = 64.3.
            double exitX = exitBlockPos.method_10263() + 0.5;
            double exitY = exitBlockPos.method_10264() + 0.5 - (double) (entity.method_17682() / 2.0f);
            double exitZ = exitBlockPos.method_10260() + 0.5;
            // Turns the ant along the line from the hill to its exit, keeping its current yaw when
            // getTargetYaw finds no usable direction.
            float yaw = AnthillBlockEntity
                    .getTargetYaw(class_243.method_24954(exitBlockPos), class_243.method_24954(pos))
                    .orElse(entity.method_36454());
            entity.method_5808(exitX, exitY, exitZ, yaw,
                    entity.method_36455());
            world.method_8396(null, pos,
                    blockEntity.getCorrupted() ? ModSounds.CORRUPTED_ANTHILL_EXIT : ModSounds.ANTHILL_EXIT,
                    class_3419.field_15245, 1.0f, 1.0f);
            world.method_43276(class_5712.field_28733, pos,
                    class_5712.class_7397.method_43286(entity, world.method_8320(pos)));
            
            return world.method_8649(entity);
        }
        return false;
    }

    /**
     * Returns empty when start and end differ by no more than 1.0E-5 on both the x and z axes,
     * leaving the caller's fallback yaw in place.
     */
    private static Optional<Float> getTargetYaw(class_243 start, class_243 end) {
        double deltaX = start.field_1352 - end.method_10216();
        double deltaZ = start.field_1350 - end.method_10215();
        if (Math.abs(deltaZ) > (double) 1.0E-5f || Math.abs(deltaX) > (double) 1.0E-5f) {
            return Optional.of(Float.valueOf((float) (class_3532.method_15349(deltaZ, deltaX) * 57.2957763671875) - 90.0f));
        }
        return Optional.empty();
    }

    @Override
    public class_2596 method_38235() {
        return this.toUpdatePacket();
    }

    /*
     * Stores the metadata for each ant occupying an {@link AnthillBlockEntity}
     */
    static class Ant {
        /**
         * Holds the ant's data after the irrelevant keys are removed; the constructor strips the
         * compound it is given in place.
         */
        final class_2487 entityData;
        /**
         * Counted up each tick by tickAnts and compared against minOccupationTicks to decide when
         * release is attempted.
         */
        int ticksInHill;
        /**
         * Fixed when the record is created, and saved and restored so a reload keeps the original
         * stay length.
         */
        final int minOccupationTicks;

        Ant(class_2487 entityData, int ticksInHill, int minOccupationTicks) {
            AnthillBlockEntity.removeIrrelevantNbtKeys(entityData, IRRELEVANT_ANT_NBT_KEYS);
            this.entityData = entityData;
            this.ticksInHill = ticksInHill;
            this.minOccupationTicks = minOccupationTicks;
        }
    }
}
