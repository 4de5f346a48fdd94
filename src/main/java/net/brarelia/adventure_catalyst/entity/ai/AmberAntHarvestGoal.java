/*
 * Finds a block matching the AntHarvestable entry for the ant's harvesting item, walks to an
 * open-air spot beside it and cuts for more than 100 ticks. It then rolls the entry's loot table
 * into the ant's method_35199 inventory and breaks or replants the block. canAntStart fills the
 * harvesting fields through getHarvestingBlock and stores the found position on the entity.
 * method_6269 copies that position into blockPos, method_6268 moves the ant and counts
 * harvestTicks, and method_6270 pays out only when the count passed 100. Unreachable positions
 * collect in impossibleHarvests until a harvest completes, and every stop sets
 * entity.ticksUntilCanHarvest.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1295;
import net.minecraft.class_1352;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5455;
import net.minecraft.class_5712;
import net.minecraft.class_6646;
import net.minecraft.class_6880;
import net.minecraft.class_7871;
import net.minecraft.class_7923;
import net.minecraft.class_8567;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.AntHarvestable;
import net.brarelia.adventure_catalyst.util.ModRegistries;
import net.brarelia.adventure_catalyst.util.ModTags;

import org.jetbrains.annotations.Nullable;

public class AmberAntHarvestGoal extends NotScaredGoal {
    private static final int SOUND_DELAY_TICKS = 15;
    /**
     * These five fields are filled by getHarvestingBlock from the current AntHarvestable entry.
     * method_6268 compares the live block with harvestingBlockState by identity and cancels on any
     * difference.
     */
    public class_2680 harvestingBlockState;
    public class_6646 harvestingPredicate;
    public class_52 harvestingLoottable;
    public boolean canReplantHarvest;
    public class_2680 harvestingReplantBlockState;
    /**
     * Replaced only when the item has the ANT_HARVESTABLE tag and the registry lookup is present;
     * otherwise the previous entry's values stay in place.
     */
    class_6880.class_6883<AntHarvestable> antHarvestableReference;
    private int harvestTicks;
    /**
     * Starting at -15 lets the first cut sound play from harvestTicks 1 onward, since 1 > -15 +
     * 15.
     */
    private int lastSoundTick = -SOUND_DELAY_TICKS;
    /**
     * Counts method_6268 calls since method_6269; past 300 the attempt is cancelled.
     */
    private int ticks;
    public boolean running;
    @Nullable
    private class_243 nextTarget;
    boolean isCloseEnough = false;
    /**
     * Positions findHarvestingBlock skips. A position is added when no suitable path to it exists,
     * and the list is cleared after a completed harvest.
     */
    private final List<class_2338> impossibleHarvests;
    private final class_1937 world;
    /**
     * Kept separately because cancel clears the entity's harvesting position, while method_6270
     * still needs the position for the loot and the block change.
     */
    private class_2338 blockPos;

    public AmberAntHarvestGoal(AmberAntEntity entity) {
        super(entity);
        this.world = this.entity.method_37908();
        this.impossibleHarvests = Lists.newArrayList();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));

    }

    public boolean canAntStart() {
        // && binds tighter than ||, so the method_8419 world test and method_5721 refuse the start
        // only when both hold.
        if (entity.ticksUntilCanHarvest > 0 || !entity.hasHill() || entity.hasItem() || entity.method_37908().method_8419() && entity.method_5721() || !entity.hasHarvestingItem() || entity.hasSpecialItem()) {
            return false;
        } else if (entity.getAntEscapeDangerGoal().method_26337()) {
            return false;
        } else {
            // The harvesting item is stored as a compound whose id string is resolved through
            // class_7923.field_41178.
            class_2960 identifier = new class_2960(entity.getHarvestingItem().method_10558("id"));
            class_1792 harvestingItem = class_7923.field_41178.method_10223(identifier);
            if(entity.getCorrupted()) {
                // A corrupted ant only harvests with class_1802.field_8790.
                if(!harvestingItem.method_7854().method_31574(class_1802.field_8790)){
                    return false;
                }
            }

            Optional<class_2338> optional = this.getHarvestingBlock(harvestingItem);
            if (optional.isPresent()) {
                class_2338 possiblePos = optional.get();

                if (!entity.isTooFarWander(possiblePos, entity.getHillPos())&&!entity.tooFarFromHill()) {
                    // The position is stored only when harvestingPredicate accepts it, and the
                    // same result decides the start.
                    boolean correctBlockPlacement = harvestingPredicate.test((class_5281) this.world, possiblePos);
                    if (correctBlockPlacement) {
                        entity.setHarvestingBlockPos(possiblePos);

                    }
                    return correctBlockPlacement;
                } else {
                    if(entity.method_16914()&&entity.method_5797().toString().contains("debug")){
                        AdventureCatalystMod.LOGGER.debug("TOO FAR HARVEST");
                    }
                    // A target beyond wander range, or an ant too far from its hill, waits 200
                    // ticks before searching again.
                    entity.ticksUntilCanHarvest = 200;
                    return false;
                }
            } else {
                // When no matching block is nearby, the wait is a random value between 20 and 60
                // ticks.
                entity.ticksUntilCanHarvest = class_3532.method_15395(entity.field_5974, 20, 60);
                return false;
            }
        }
    }

    public boolean canAntContinue() {
        if (this.running && entity.hasHarvestingBlockPos() && (!entity.method_37908().method_8419() || !entity.method_5721()) && !entity.hasSpecialItem() && !entity.getAntEscapeDangerGoal().method_26337() && !entity.tooFarFromHill()) {
            if (this.completedHarvest()) {
                // Once past 100 cutting ticks, the goal continues only while method_43057 returns
                // under 0.2; otherwise it stops and method_6270 pays out.
                return entity.field_5974.method_43057() < 0.2F;
            } else {
                return entity.getHarvestingBlockPos() != null;
            }
        } else {
            return false;
        }
    }

    private boolean completedHarvest() {

        return this.harvestTicks > 100;
    }

    public void cancel() {
        // Clearing the position ends the goal through canAntContinue and through the null check in
        // method_6268.
        entity.setHarvestingBlockPos(null);
        entity.setCutting(false);

        this.running = false;
    }

    public void method_6269() {
        blockPos = entity.getHarvestingBlockPos();
        this.harvestTicks = 0;
        this.ticks = 0;
        this.running = true;
        entity.resetHarvestTicks();
    }

    public void method_6270() {
        if (this.completedHarvest()) {
            // Builds the loot parameters from blockPos, class_1799.field_8037 and
            // harvestingBlockState under class_173.field_1172, then rolls harvestingLoottable with
            // them.
            class_8567.class_8568 builder = (new class_8567.class_8568((class_3218) this.world)).method_51874(class_181.field_24424, class_243.method_24953(this.blockPos)).method_51874(class_181.field_1229, class_1799.field_8037);
            class_8567 lootContextParameterSet = builder.method_51874(
                    class_181.field_1224, this.harvestingBlockState
            ).method_51875(class_173.field_1172);

            List<class_1799> itemStacks = this.harvestingLoottable.method_51878(lootContextParameterSet);
            boolean blockBroken = false;

            for (class_1799 stack : itemStacks) {
                // Only the first stack replants. The block is broken without drops and set to the
                // baby state. If that stack is tagged ANT_REPLANTABLE, it loses one item.
                if (this.canReplantHarvest && !blockBroken) {
                    this.world.method_22352(this.blockPos, false);
                    this.world.method_43276(class_5712.field_28165, this.blockPos, class_5712.class_7397.method_43287(this.world.method_8320(this.blockPos)));
                    this.world.method_8501(this.blockPos, this.harvestingReplantBlockState);
                    blockBroken = true;

                    if (stack.method_31573(ModTags.Items.ANT_REPLANTABLE)) {
                        stack.method_7934(1);
                    }

                    // Getting class_1802.field_8790 in the replant stack marks the ant corrupted,
                    // and canAntStart then limits it to that item.
                    if (stack.method_31574(class_1802.field_8790)&&!entity.getCorrupted()) entity.setCorrupted(true);


                }

                // Checked for every stack, after any replant. An AMBER_BEAD at the spot releases a
                // pheromone cloud when world.field_9236 is false and is broken.
                if (this.world.method_8320(blockPos).method_27852(ModBlocks.AMBER_BEAD)){
                    if(!world.field_9236) {
                        class_1295 areaEffectCloudEntity = getAntPheromoneEffect();
                        world.method_8649(areaEffectCloudEntity);
                    }
                    this.world.method_22352(this.blockPos, false);
                    this.world.method_43276(class_5712.field_28165, this.blockPos, class_5712.class_7397.method_43287(this.world.method_8320(this.blockPos)));
                    blockBroken = true;

                }
                // Every stack, including one reduced by replanting, goes to the ant's inventory.
                entity.method_35199().method_5491(stack);
            }

            // With no replant and no bead, or an empty loot roll, the block is broken once here.
            // For example, with two stacks and no replanting, both stacks are added first and then
            // one break happens.
            if (!blockBroken) {
                this.world.method_22352(this.blockPos, false);
                this.world.method_43276(class_5712.field_28165, this.blockPos, class_5712.class_7397.method_43287(this.world.method_8320(this.blockPos)));
            }

            // A success clears the skip list, so earlier unreachable spots are tried again.
            this.impossibleHarvests.clear();
            entity.setHasItem(true);

        }

        running = false;
        isCloseEnough = false;
        entity.method_5942().method_6340();
        // Runs on every stop, cancelled or not: 100 ticks of cooldown after a completed harvest,
        // 50 otherwise.
        entity.ticksUntilCanHarvest = this.completedHarvest() ? 100 : 50;
        entity.setCutting(false);
    }

    public boolean method_38846() {
        return true;
    }

    public void method_6268() {
        ++this.ticks;
        if (entity.getHarvestingBlockPos() == null) {
                cancel();

        } else {
            // != compares state objects, so any property change on the target block ends the
            // attempt, as does passing 300 ticks.
            if (this.world.method_8320(entity.getHarvestingBlockPos()) != this.harvestingBlockState || this.ticks > 300) {
                cancel();
            } else {


                // startMovingToFar issues a path to the block itself. If that path fails
                // method_21655, or the target is beyond wander range, the position joins
                // impossibleHarvests.
                if (this.startMovingToFar(entity.getHarvestingBlockPos()) && !entity.isTooFarWander(entity.getHarvestingBlockPos(), entity.getHillPos())) {
                    if (entity.tooFarFromHill()) {
                        entity.ticksUntilCanHarvest = 200;
                        cancel();
                    }

                    class_243 nearBlockPos = entity.getClosestOpenAir(entity.method_37908(), entity.getHarvestingBlockPos());

                    if (nearBlockPos == null) {

                        cancel();
                    } else {
                        if (harvestingBlockState.method_26204().equals(class_2246.field_9974)) {
                            nearBlockPos = nearBlockPos.method_1031(0, -0.2, 0);
                        }

                        // Farther than 1.5 from the open-air spot, the ant paths there; inside
                        // that distance, cutting can begin.
                        if (nearBlockPos.method_1022(entity.method_19538()) > 1.5) {
                            nextTarget = nearBlockPos;
                            this.moveToNextTarget();
                        } else {
                            // nextTarget is kept for moveToNextTarget, which also runs when the
                            // ant is inside 1.5 of the spot but not within 2 of the center.
                            if (nextTarget == null) nextTarget = nearBlockPos;
                            class_243 harvestCenter = entity.getHarvestingBlockPos().method_46558();

                            if (harvestingBlockState.method_26204().equals(class_2246.field_9974)) {
                                harvestCenter = harvestCenter.method_1031(0, -0.2, 0);
                            }
                            // Closer than 2 to the center, lowered for field_9974, counts as
                            // close. For example, a center at (10.5, 64.3, 7.5) and the ant at
                            // (10.5, 64, 9) are 1.53 apart.
                            this.isCloseEnough = entity.method_19538().method_1022(harvestCenter) < 2;
                            if (isCloseEnough) {
                                if(entity.method_16914()&&entity.method_5797().toString().contains("debug")){
                                    AdventureCatalystMod.LOGGER.debug("CLOSE");
                                }
                                entity.method_5942().method_6340();
                                if (entity.method_19538().method_1022(harvestCenter) > 0.6)
                                    entity.method_5962().method_6239(harvestCenter.method_10216(), harvestCenter.method_10214(), harvestCenter.method_10215(), 1);
                                entity.setCutting(true);
                                ++this.harvestTicks;
                                // A cut sound needs method_43057 under 0.05 and more than 15
                                // harvestTicks since the last sound. The pitch is method_39332(5,
                                // 12) divided by 10, so 8 gives 0.8.
                                if (entity.field_5974.method_43057() < 0.05F && this.harvestTicks > this.lastSoundTick + SOUND_DELAY_TICKS) {
                                    this.lastSoundTick = this.harvestTicks;
                                    float pitch = entity.field_5974.method_39332(5, 12) / 10f;
                                    entity.method_5783(entity.getCorrupted() ? ModSounds.CORRUPTED_AMBER_ANT_CUT : ModSounds.AMBER_ANT_CUT, 0.75f, pitch);
                                }
                            }
                            entity.method_5988().method_20248(harvestCenter.method_10216(), harvestCenter.method_10214(), harvestCenter.method_10215());
                            if (!isCloseEnough) {

                                this.moveToNextTarget();
                            }
                        }
                    }

                } else {
                    impossibleHarvests.add(entity.getHarvestingBlockPos());
                    cancel();
                }
            }
        }
    }

    private void moveToNextTarget() {
        // nextTarget must be set before this call; method_6268 assigns it on both paths that reach
        // here.
        this.entity.method_5942().method_6337(this.nextTarget.method_10216(), this.nextTarget.method_10214(), this.nextTarget.method_10215(), (double) 1);

    }

    private boolean startMovingToFar(class_2338 pos) {
        if (pos == null) {

            return false;
        } else {

            // Passes 10 to method_23964 before pathing, then requires both a path and method_21655
            // on it.
            entity.method_5942().method_23964(10);
            entity.method_5942().method_6337(pos.method_10263(), pos.method_10264(), pos.method_10260(), (double) 1);
            return entity.method_5942().method_6345() != null && entity.method_5942().method_6345().method_21655();
        }
    }

    private Optional<class_2338> getHarvestingBlock(class_1792 item) {
        class_5455 registryManager = this.entity.method_37908().method_30349();
        if (item.method_7854().method_31573(ModTags.Items.ANT_HARVESTABLE)) {
            Optional<class_7871<AntHarvestable>> lookup = registryManager.method_46758().method_46750(ModRegistries.ANT_HARVESTABLE);
            lookup.ifPresent(antHarvestableRegistryEntryLookup ->
                    {
                        antHarvestableReference = AntHarvestable.getFromItem(antHarvestableRegistryEntryLookup, item);
                    }
            );
        }

        if (!this.entity.method_37908().method_8608()) {
            if(antHarvestableReference !=null){
            // The loot table is looked up through the first world that the server's method_3738
            // iterator yields.
            class_3218 serverWorld = this.entity.method_5682().method_3738().iterator().next();
            class_52 lootTable = serverWorld.method_8503().method_3857().method_367(antHarvestableReference.comp_349().lootTableID());
            this.harvestingBlockState = antHarvestableReference.comp_349().blockState();
            this.harvestingPredicate = antHarvestableReference.comp_349().blockPredicate();
            this.harvestingLoottable = lootTable;
            this.canReplantHarvest = antHarvestableReference.comp_349().canReplant();
            this.harvestingReplantBlockState = antHarvestableReference.comp_349().babyBlockState();

        }}


        // Searches within 5 blocks for whatever harvestingBlockState currently holds.
        return this.findHarvestingBlock(this.harvestingBlockState, 5.0D);
    }

    private Optional<class_2338> findHarvestingBlock(class_2680 blockState, double searchDistance) {
        class_2338 blockPos = this.entity.method_24515();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        // i runs 0, 1, -1, 2, -2 up to 5, -5, so with the i - 1 offset the layers checked are y
        // -1, 0, -2, 1, -3 and so on down to -6 relative to the ant.
        for (int i = 0; i <= searchDistance; i = i > 0 ? -i : 1 - i) {
            // j is a ring radius from 0 to 4. k walks 0, 1, -1 and onward, and l is limited to ±j
            // unless k is at ±j, so only the border of each (2j+1) square is visited, nearest
            // rings first.
            for (int j = 0; j < searchDistance; ++j) {

                for (int k = 0; k <= j; k = k > 0 ? -k : 1 - k) {
                    for (int l = k < j && k > -j ? j : 0; l <= j; l = l > 0 ? -l : 1 - l) {
                        mutable.method_25504(blockPos, k, i - 1, l);
                        // method_19771 limits hits to distance 5, states are matched by identity,
                        // and skipped positions are compared with equals. The returned mutable is
                        // not changed afterwards, because the loop exits on return.
                        if (blockPos.method_19771(mutable, searchDistance) && this.world.method_8320(mutable) == blockState && !this.impossibleHarvests.contains(mutable)) {
                            return Optional.of(mutable);
                        }
                    }
                }
            }
        }

        return Optional.empty();
    }

    private class_1295 getAntPheromoneEffect() {
        // Places the cloud at the block's x + 0.5, y + 0.1, z + 0.5, passes this ant to
        // method_5607 and uses ANT_PHEROMONES as its particle. The last value set is (0.5 -
        // method_5599()) divided by method_5605().
        class_1295 areaEffectCloudEntity = new class_1295(this.world, this.blockPos.method_10263() + 0.5F, blockPos.method_10264() + 0.1F, blockPos.method_10260() + 0.5F);
        areaEffectCloudEntity.method_5607(this.entity);
        areaEffectCloudEntity.method_5608(ModParticles.ANT_PHEROMONES);
        areaEffectCloudEntity.method_5603(0.5F);
        areaEffectCloudEntity.method_5604(25);
        areaEffectCloudEntity.method_5596((0.5F - areaEffectCloudEntity.method_5599()) / (float) areaEffectCloudEntity.method_5605());
        return areaEffectCloudEntity;
    }
}
