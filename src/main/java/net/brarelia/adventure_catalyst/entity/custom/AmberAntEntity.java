/*
 * Runs an ant whose behaviour is built around a hill position. On each server tick, method_5958
 * copies the hill's requested item into itemToHarvest and drives the brain, and then the goal
 * selector chooses between fleeing, entering the hill, harvesting, checking, moving home and
 * searching for a hill. Public counters such as ticksSinceHarvest and ticksLeftToFindHill advance
 * only in the server branch of method_5773, and canEnterHill and the goals read them to pace their
 * work. Variant and cutting state travel as tracked data so clients see them. Hill, cargo,
 * inventory and fear state live in plain fields that are saved to and loaded from NBT.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import com.mojang.serialization.Dynamic;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1374;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4095;
import net.minecraft.class_4208;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6067;
import net.minecraft.class_7094;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.entity.AnthillBlockEntity;
import net.brarelia.adventure_catalyst.entity.ai.AmberAntCheckHarvestGoal;
import net.brarelia.adventure_catalyst.entity.ai.AmberAntHarvestGoal;
import net.brarelia.adventure_catalyst.entity.ai.AmberAntMoveToHillGoal;
import net.brarelia.adventure_catalyst.entity.ai.NotScaredGoal;
import net.brarelia.adventure_catalyst.entity.ai.amberant.AmberAntBrain;
import net.brarelia.adventure_catalyst.entity.feature.Scareable;
import net.brarelia.adventure_catalyst.entity.variant.AmberAntVariant;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.ModTags;

import org.jetbrains.annotations.Nullable;

/**
 * An ant that lives from an anthill (AnthillBlockEntity), much as a bee lives from its hive. The
 * goals harvest the block the hill asks for and bring the loot home; the brain (AmberAntBrain)
 * strolls near the hill, swims to land and lets ants talk to each other.
 */
public class AmberAntEntity extends class_1314 implements class_6067, Scareable {
    /**
     * Tracked id of the variant, synced to clients; it holds AmberAntVariant ids and starts as
     * DEFAULT's id in method_5693.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(AmberAntEntity.class, class_2943.field_13327);
    /**
     * Tracked cutting flag; canMove returns false while it is set, and scareAnt clears it.
     */
    private static final class_2940<Boolean> CUTTING = class_2945.method_12791(AmberAntEntity.class, class_2943.field_13323);
    private static final int INVENTORY_SIZE = 5;
    /**
     * Harvest and stroll spots farther than this from the hill are refused.
     */
    private static final double WANDER_RANGE = 16.0;
    /**
     * Beyond this distance from its hill the ant counts as too far and stops harvesting.
     */
    private static final double MAX_HILL_DISTANCE = 24.0;

    /**
     * Client-side animation states; method_5773 starts the main one on every client tick and runs
     * the twitch one for 20 ticks at a time.
     */
    public final class_7094 animationState = new class_7094();
    public final class_7094 twitchAnimationState = new class_7094();
    /**
     * Ticks left in the current twitch; zero means no twitch is playing, so a new one may be
     * rolled.
     */
    private int twitchTicks;

    /**
     * Confirmed home hill; EnterHillGoal clears it when that hill is full of ants.
     */
    @Nullable
    public class_2338 hillPos;
    /**
     * Candidate found by FindHillGoal's scan; while it is set, FindHillGoal does not search again.
     */
    @Nullable
    public class_2338 possibleHillPos;
    /**
     * Copy of the hill's harvesting-item NBT, refreshed every server tick in method_5958;
     * hasHarvestingItem treats it as empty unless it has an id key.
     */
    @Nullable
    public class_2487 itemToHarvest;
    /**
     * The server branch of method_5773 raises the first two of these without limit and lowers the
     * other two until they reach zero, so other code has to reset them.
     */
    public int ticksSinceCheck;
    public int ticksSinceHarvest;
    public int ticksUntilCanHarvest;
    public int ticksLeftToFindHill;
    /**
     * Cooldown set through setCannotEnterHillTicks; canEnterHill refuses while it is above zero.
     */
    private int cannotEnterHillTicks;

    /**
     * Built in method_5959; FindHillGoal reads moveToHillGoal.isImpossibleHill, and canEnterHill
     * reads harvestGoal.running.
     */
    public EnterHillGoal enterHillGoal;
    public AmberAntMoveToHillGoal moveToHillGoal;
    private AmberAntHarvestGoal harvestGoal;
    private AmberAntCheckHarvestGoal checkHarvestGoal;
    private class_1374 antEscapeDangerGoal;

    private final class_1277 inventory = new class_1277(INVENTORY_SIZE);
    /**
     * Set while the ant carries a harvest; it lets canEnterHill allow entry and is handed to the
     * hill on entry.
     */
    private boolean hasItem;
    /**
     * True only when the name came through method_5665, not through setCustomNameFromHill.
     */
    private boolean playerNamed;
    @Nullable
    private class_2338 harvestingBlockPos;

    /**
     * Fear state for Scareable; chooseRandomScaredTime fills scaredTime, and isPanicking reads it.
     */
    private int scaredTime;
    @Nullable
    private UUID scaredOf;

    public AmberAntEntity(class_1299<? extends AmberAntEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Health of 10, movement speed of 0.25 and follow range of 48, laid over the default mob
     * attributes.
     */
    public static class_5132.class_5133 createAntAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 48.0);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(VARIANT, AmberAntVariant.DEFAULT.getId());
        this.field_6011.method_12784(CUTTING, false);
    }

    @Override
    protected void method_5959() {
        // Where goals compete for the same controls, a lower number wins, so fleeing at 1.4 speed
        // outranks entering the hill, and entering outranks harvesting.
        this.antEscapeDangerGoal = new class_1374(this, 1.4);
        this.enterHillGoal = new EnterHillGoal(this);
        this.harvestGoal = new AmberAntHarvestGoal(this);
        this.checkHarvestGoal = new AmberAntCheckHarvestGoal(this);
        this.moveToHillGoal = new AmberAntMoveToHillGoal(this);
        this.field_6201.method_6277(0, this.antEscapeDangerGoal);
        this.field_6201.method_6277(1, this.enterHillGoal);
        this.field_6201.method_6277(2, this.harvestGoal);
        this.field_6201.method_6277(3, this.checkHarvestGoal);
        this.field_6201.method_6277(4, this.moveToHillGoal);
        this.field_6201.method_6277(5, new FindHillGoal(this));
    }

    @Override
    protected class_4095.class_5303<AmberAntEntity> method_28306() {
        return AmberAntBrain.createProfile();
    }

    @Override
    protected class_4095<?> method_18867(Dynamic<?> dynamic) {
        // Rebuilds the brain from saved data: the profile deserializes the dynamic, then
        // AmberAntBrain.create finishes it.
        return AmberAntBrain.create(this.method_28306().method_28335(dynamic));
    }

    @SuppressWarnings("unchecked")
    @Override
    public class_4095<AmberAntEntity> method_18868() {
        // The cast holds because method_18867 builds the brain from this class's own profile.
        return (class_4095<AmberAntEntity>) super.method_18868();
    }

    @Override
    protected void method_5958() {
        // This mob tick runs on the server, which is why the world can be cast to the server
        // world.
        class_3218 world = (class_3218) this.method_37908();
        if (this.hillPos != null) {
            class_2586 blockEntity = world.method_8321(this.hillPos);
            // Copying on every tick keeps itemToHarvest in step with the hill; when the hill has
            // no request, the old value stays.
            if (blockEntity instanceof AnthillBlockEntity anthill && anthill.hasHarvestingItem()) {
                this.itemToHarvest = anthill.getHarvestingItem().method_10553();
            }
        }
        // Memories are updated before the brain ticks, so its tasks see this tick's state; scare
        // logic and the goals come after.
        AmberAntBrain.updateMemories(this);
        this.method_18868().method_19542(world, this);
        this.tickScaredLogic(world, false);
        super.method_5958();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) {
            this.animationState.method_41324(this.field_6012);
            if (this.twitchTicks > 0) {
                if (--this.twitchTicks == 0) {
                    this.twitchAnimationState.method_41325();
                }
            } else if (this.field_5974.method_43048(200) == 0) {
                this.twitchTicks = 20;
                this.twitchAnimationState.method_41322(this.field_6012);
            }
        } else {
            // Server-side pacing counters, one step per tick.
            ++this.ticksSinceCheck;
            ++this.ticksSinceHarvest;
            if (this.ticksUntilCanHarvest > 0) --this.ticksUntilCanHarvest;
            if (this.ticksLeftToFindHill > 0) --this.ticksLeftToFindHill;
            if (this.cannotEnterHillTicks > 0) --this.cannotEnterHillTicks;
        }
    }

    // ---- hill ----

    public boolean hasHill() {
        return this.hillPos != null;
    }

    @Nullable
    public class_4208 getHillPos() {
        // Wraps the hill in a global position tagged with this world's dimension, the form
        // isTooFarWander takes.
        return this.hillPos == null ? null : class_4208.method_19443(this.method_37908().method_27983(), this.hillPos);
    }

    public void setCannotEnterHillTicks(int ticks) {
        this.cannotEnterHillTicks = ticks;
    }

    public boolean canEnterHill() {
        // Refusals come first: a cooldown, a running harvest, panic or a current target each block
        // entry. Otherwise the ant may enter when it carries a harvest, when more than 3600 ticks
        // have passed since its last harvest, or while it rains. For example, an idle ant with
        // ticksSinceHarvest at 3601 in clear weather may enter.
        if (this.cannotEnterHillTicks > 0 || this.harvestGoal.running || this.isPanicking() || this.method_5968() != null) {
            return false;
        }
        return this.hasItem || this.ticksSinceHarvest > 3600 || this.method_37908().method_8419();
    }

    public boolean canMove() {
        return !this.isPanicking() && !this.getCutting();
    }

    public boolean isWithinDistance(@Nullable class_2338 pos, double distance) {
        // Compares the squared distance from the block's center to the ant with distance squared;
        // a null pos is never in range. With a distance of 2, a squared distance of 3.9 passes and
        // 4.0 fails.
        return pos != null && pos.method_46558().method_1025(this.method_19538()) < distance * distance;
    }

    public boolean isTooFar(class_2338 pos) {
        // Fixed limit of 32 blocks, wider than both WANDER_RANGE and MAX_HILL_DISTANCE.
        return !this.isWithinDistance(pos, 32.0);
    }

    public boolean isTooFarWander(class_2338 pos, @Nullable class_4208 hill) {
        // A missing position or hill counts as not too far.
        if (pos == null || hill == null) {
            return false;
        }
        return !hill.method_19446().method_19771(pos, WANDER_RANGE);
    }

    public boolean tooFarFromHill() {
        return this.hillPos != null && !this.isWithinDistance(this.hillPos, MAX_HILL_DISTANCE);
    }

    public void startMovingTo(class_2338 pos) {
        // Aims at the center of the block in x and z, at the block's floor height, at base speed.
        this.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0);
    }

    /**
     * The air block beside or above pos that is nearest to the ant, or null when there is none.
     */
    @Nullable
    public class_243 getClosestOpenAir(class_1937 world, @Nullable class_2338 pos) {
        if (pos == null) {
            return null;
        }
        class_243 best = null;
        double bestDistance = Double.MAX_VALUE;
        // Only the four sides and the top are tried, never the block below. The air block with the
        // smallest squared distance to the ant wins, and a tie keeps the direction listed earlier.
        for (class_2350 direction : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034, class_2350.field_11036}) {
            class_2338 side = pos.method_10093(direction);
            if (world.method_8320(side).method_26215()) {
                class_243 spot = class_243.method_24955(side);
                double distance = spot.method_1025(this.method_19538());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = spot;
                }
            }
        }
        return best;
    }

    // ---- harvesting ----

    public class_2487 getHarvestingItem() {
        return this.itemToHarvest;
    }

    public boolean hasHarvestingItem() {
        // A compound with no id key counts as no request.
        return this.itemToHarvest != null && this.itemToHarvest.method_10545("id");
    }

    @Nullable
    public class_2338 getHarvestingBlockPos() {
        return this.harvestingBlockPos;
    }

    public void setHarvestingBlockPos(@Nullable class_2338 pos) {
        this.harvestingBlockPos = pos;
    }

    public boolean hasHarvestingBlockPos() {
        return this.harvestingBlockPos != null;
    }

    public boolean getCutting() {
        return this.field_6011.method_12789(CUTTING);
    }

    public void setCutting(boolean cutting) {
        this.field_6011.method_12778(CUTTING, cutting);
    }

    public boolean hasItem() {
        return this.hasItem;
    }

    public void setHasItem(boolean hasItem) {
        this.hasItem = hasItem;
    }

    public boolean hasItems() {
        // Unlike hasItem, this checks the real stacks: any filled inventory slot, or a non-empty
        // main hand.
        return !this.inventory.method_5442() || !this.method_5998(class_1268.field_5808).method_7960();
    }

    /**
     * A held item the hill would not take: neither harvestable nor replantable.
     */
    public boolean hasSpecialItem() {
        class_1799 held = this.method_5998(class_1268.field_5808);
        return !held.method_7960() && !held.method_31573(ModTags.Items.ANT_HARVESTABLE) && !held.method_31573(ModTags.Items.ANT_REPLANTABLE);
    }

    /**
     * Clears the carrying flag and restarts the 3600-tick clock that canEnterHill checks.
     */
    public void onItemDelivered() {
        this.hasItem = false;
        this.ticksSinceHarvest = 0;
    }

    public void resetHarvestTicks() {
        this.ticksSinceHarvest = 0;
    }

    @Override
    public class_1277 method_35199() {
        return this.inventory;
    }

    @Override
    public void method_16078() {
        // After the default drops, drops each non-empty slot of the five-slot inventory.
        super.method_16078();
        for (int i = 0; i < this.inventory.method_5439(); ++i) {
            class_1799 stack = this.inventory.method_5441(i);
            if (!stack.method_7960()) {
                this.method_5775(stack);
            }
        }
    }

    // ---- variant, corruption ----

    public AmberAntVariant getVariant() {
        return AmberAntVariant.byId(this.field_6011.method_12789(VARIANT));
    }

    public void setVariant(AmberAntVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId());
    }

    public boolean isCorrupted() {
        return this.getVariant() == AmberAntVariant.CORRUPTED;
    }

    public boolean getCorrupted() {
        return this.isCorrupted();
    }

    public void setCorrupted(boolean corrupted) {
        this.setVariant(corrupted ? AmberAntVariant.CORRUPTED : AmberAntVariant.DEFAULT);
    }

    // ---- fear ----

    public class_1374 getAntEscapeDangerGoal() {
        return this.antEscapeDangerGoal;
    }

    public boolean isPanicking() {
        // Either a running scare timer or an active danger-escape goal counts as panic; the null
        // check covers calls made before method_5959 creates the goal.
        return this.hasScaredTime() || this.antEscapeDangerGoal != null && this.antEscapeDangerGoal.method_26337();
    }

    public void scareAnt(class_1657 player) {
        // Records the player as attacker, starts a scare of 100 to 199 ticks and stops any
        // cutting.
        this.method_6015(player);
        this.chooseRandomScaredTime();
        this.setCutting(false);
    }

    @Override
    public int getScaredTime() {
        return this.scaredTime;
    }

    @Override
    public void setScaredTime(int scaredTime) {
        this.scaredTime = scaredTime;
    }

    @Nullable
    @Override
    public UUID getScaredOf() {
        return this.scaredOf;
    }

    @Override
    public void setScaredOf(@Nullable UUID scaredOf) {
        this.scaredOf = scaredOf;
    }

    @Override
    public void chooseRandomScaredTime() {
        // nextInt(100) yields 0 to 99, so the scare lasts 100 to 199 ticks.
        this.setScaredTime(100 + this.field_5974.method_43048(100));
    }

    // ---- naming ----

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        // Every name set through this method changes playerNamed; a null name leaves it false.
        this.playerNamed = name != null;
    }

    public void setCustomNameFromHill(class_2561 name) {
        // Calls super directly to bypass the override above, so a name given by the hill does not
        // count as player-given.
        super.method_5665(name);
        this.playerNamed = false;
    }

    public boolean getPlayerNamed() {
        return this.playerNamed;
    }

    public boolean isDebug(String text) {
        // True only when a custom name exists and contains text.
        return this.method_16914() && this.method_5797().getString().contains(text);
    }

    public boolean isInWater() {
        return this.method_5799() || this.method_5869();
    }

    @Override
    public class_1310 method_6046() {
        // Puts the ant in the arthropod group, so effects aimed at that group apply to it.
        return class_1310.field_6293;
    }

    // ---- sounds ----

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return this.isCorrupted() ? ModSounds.CORRUPTED_AMBER_ANT_HURT : ModSounds.AMBER_ANT_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return this.isCorrupted() ? ModSounds.CORRUPTED_AMBER_ANT_DEATH : ModSounds.AMBER_ANT_DEATH;
    }

    // ---- NBT ----

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Optional fields are written only when present, and method_5749 reads their absence back
        // as null.
        if (this.hillPos != null) nbt.method_10566("HillPos", class_2512.method_10692(this.hillPos));
        if (this.itemToHarvest != null) nbt.method_10566("HarvestingItem", this.itemToHarvest);
        nbt.method_10569("Variant", this.getVariant().getId());
        nbt.method_10556("HasItem", this.hasItem);
        nbt.method_10556("PlayerNamed", this.playerNamed);
        nbt.method_10569("TicksSinceHarvest", this.ticksSinceHarvest);
        nbt.method_10569("CannotEnterHillTicks", this.cannotEnterHillTicks);
        // Only non-empty stacks are saved, and without their slot index, so on load they are added
        // back in order starting from the first slot.
        class_2499 items = new class_2499();
        for (int i = 0; i < this.inventory.method_5439(); ++i) {
            class_1799 stack = this.inventory.method_5438(i);
            if (!stack.method_7960()) items.add(stack.method_7953(new class_2487()));
        }
        nbt.method_10566("Inventory", items);
        this.writeScaredToNbt(nbt);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Missing keys give null here; the int and boolean reads below return 0 or false when
        // their keys are missing.
        this.hillPos = nbt.method_10545("HillPos") ? class_2512.method_10691(nbt.method_10562("HillPos")) : null;
        this.itemToHarvest = nbt.method_10545("HarvestingItem") ? nbt.method_10562("HarvestingItem") : null;
        this.setVariant(AmberAntVariant.byId(nbt.method_10550("Variant")));
        this.hasItem = nbt.method_10577("HasItem");
        boolean named = nbt.method_10577("PlayerNamed");
        this.ticksSinceHarvest = nbt.method_10550("TicksSinceHarvest");
        this.cannotEnterHillTicks = nbt.method_10550("CannotEnterHillTicks");
        // Clears the inventory first so that loading does not add to stacks already there; list
        // type 10 selects compound entries.
        this.inventory.method_5448();
        class_2499 items = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < items.size(); ++i) {
            this.inventory.method_5491(class_1799.method_7915(items.method_10602(i)));
        }
        this.readScaredFromNbt(this.method_37908(), nbt);
        // Applied after every other read, so no name change made earlier in loading can leave its
        // own value in playerNamed.
        this.playerNamed = named;
    }

    /**
     * Enters the hill once the ant stands within 2 blocks of it and may go in. Its running flag
     * keeps the move-to-hill goal from starting at the same time.
     */
    public static class EnterHillGoal extends NotScaredGoal {
        /**
         * True from start until stop; canEnterHill-style checks elsewhere can read it.
         */
        public boolean running;

        public EnterHillGoal(AmberAntEntity entity) {
            super(entity);
        }

        @Override
        public boolean canAntStart() {
            // Needs a hill, permission from canEnterHill and a distance under 2 blocks. A full
            // hill makes the ant drop hillPos so that FindHillGoal can search again; a block that
            // is not an anthill leaves hillPos unchanged.
            if (this.entity.hasHill() && this.entity.canEnterHill() && this.entity.isWithinDistance(this.entity.hillPos, 2.0)) {
                class_2586 blockEntity = this.entity.method_37908().method_8321(this.entity.hillPos);
                if (blockEntity instanceof AnthillBlockEntity anthill) {
                    if (!anthill.isFullOfAnts()) {
                        return true;
                    }
                    this.entity.hillPos = null;
                }
            }
            return false;
        }

        @Override
        public boolean canAntContinue() {
            // One-shot goal: method_6269 does the entering and the goal stops right after.
            return false;
        }

        @Override
        public void method_6269() {
            this.running = true;
            class_2586 blockEntity = this.entity.method_37908().method_8321(this.entity.hillPos);
            if (blockEntity instanceof AnthillBlockEntity anthill) {
                // Passes the ant and its carrying flag to the anthill, which decides what entering
                // means.
                anthill.tryEnterHill(this.entity, anthill, this.entity.hasItem(), false);
            }
        }

        @Override
        public void method_6270() {
            this.running = false;
        }
    }

    /**
     * While the ant has neither hill nor candidate, and ticksLeftToFindHill has run out, looks for
     * the nearest anthill block around it and makes it the candidate.
     */
    static class FindHillGoal extends NotScaredGoal {
        /**
         * Half-width of the search box: 33 by 13 by 33 blocks around the ant, 14157 positions in
         * all.
         */
        private static final int SEARCH_RADIUS = 16;

        FindHillGoal(AmberAntEntity entity) {
            super(entity);
            // Holds no controls, so it can run alongside movement goals.
            this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
        }

        @Override
        public boolean canAntStart() {
            // Runs only when both hill and candidate are absent and the 200-tick cooldown has run
            // out.
            return this.entity.hillPos == null && this.entity.possibleHillPos == null && this.entity.ticksLeftToFindHill <= 0;
        }

        @Override
        public boolean canAntContinue() {
            return false;
        }

        @Override
        public void method_6269() {
            // The cooldown is set before scanning, so a search that finds nothing waits 200 ticks
            // before trying again.
            this.entity.ticksLeftToFindHill = 200;
            class_2338 origin = this.entity.method_24515();
            class_2338 best = null;
            double bestDistance = Double.MAX_VALUE;
            // Covers only 6 blocks up and down; hills that moveToHillGoal marks impossible are
            // skipped.
            for (class_2338 pos : class_2338.method_10097(origin.method_10069(-SEARCH_RADIUS, -6, -SEARCH_RADIUS), origin.method_10069(SEARCH_RADIUS, 6, SEARCH_RADIUS))) {
                if (this.entity.method_37908().method_8320(pos).method_27852(ModBlocks.ANT_HILL)
                        && !this.entity.moveToHillGoal.isImpossibleHill(pos)) {
                    // Squared distance to the ant's block; a strictly closer hill wins, so ties
                    // keep the one found first.
                    double distance = pos.method_10262(origin);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        // Made immutable because the iterator reuses one mutable position.
                        best = pos.method_10062();
                    }
                }
            }
            // Stays null when no hill is found.
            this.entity.possibleHillPos = best;
        }
    }
}
