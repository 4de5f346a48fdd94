/*
 * Builds and drives the amber ant's brain: createProfile lists the memories and the sensor, and
 * create installs a core task list that always runs plus an idle list that is the default
 * activity. updateMemories copies the hill positions tracked by the entity's goals into ANTHILL
 * and POSSIBLE_ANTHILL, and the stroll is built on ANTHILL. Both walking tasks consult isBusy,
 * which turns true when a goal or a path started elsewhere is in charge, so the brain stays out of
 * the way. Cooldowns such as WANDER_TICKS are set by tasks and counted down by the core list.
 */
package net.brarelia.adventure_catalyst.entity.ai.amberant;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.class_1314;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4095;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.minecraft.class_4148;
import net.minecraft.class_4149;
import net.minecraft.class_4158;
import net.minecraft.class_4168;
import net.minecraft.class_4208;
import net.minecraft.class_5753;
import net.minecraft.class_6880;
import net.minecraft.class_7893;
import net.minecraft.class_7894;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.ModMemoryModuleTypes;
import net.brarelia.adventure_catalyst.entity.ai.StrollWithinRangeTask;
import net.brarelia.adventure_catalyst.entity.ai.TalkWithEntityTask;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.util.ModRegistries;

/**
 * The ant's brain. The core activity swims to land, counts the cooldown memories down and walks
 * to the walk target; the idle activity strolls near the hill and talks to other ants. The
 * harvesting and hill trips are goals (see AmberAntEntity); while one of them moves the ant, the
 * brain leaves the walking to it.
 */
public class AmberAntBrain {
    /**
     * Matches the anthill's point of interest type.
     */
    public static final Predicate<class_6880<class_4158>> hillPoiPredicate = entry -> entry.method_40225(ModRegistries.ANT_HOME);

    private static final ImmutableList<class_4149<? extends class_4148<? super AmberAntEntity>>> SENSORS = ImmutableList.of(class_4149.field_18466);
    private static final ImmutableList<class_4140<?>> MEMORY_MODULES = ImmutableList.of(
            class_4140.field_18442, class_4140.field_18445, class_4140.field_18446, class_4140.field_18447, class_4140.field_39408,
            ModMemoryModuleTypes.ANTHILL, ModMemoryModuleTypes.POSSIBLE_ANTHILL, ModMemoryModuleTypes.HARVESTING_ITEM,
            ModMemoryModuleTypes.HARVEST_COOLDOWN_TICKS, ModMemoryModuleTypes.HARVEST_POS, ModMemoryModuleTypes.LAST_HARVEST_POS,
            ModMemoryModuleTypes.INSPECT_COOLDOWN_TICKS, ModMemoryModuleTypes.WANDER_TICKS, ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS,
            ModMemoryModuleTypes.WAS_GIFTED_ITEM);
    private static final int STROLL_RADIUS = 10;
    private static final int TALK_DISTANCE = 6;
    /**
     * 600 ticks is 30 seconds at the normal 20 ticks per second.
     */
    private static final int TALK_COOLDOWN_TICKS = 600;

    public static class_4095.class_5303<AmberAntEntity> createProfile() {
        return class_4095.method_28311(MEMORY_MODULES, SENSORS);
    }

    public static class_4095<?> create(class_4095<AmberAntEntity> brain) {
        // Core runs at priority 0, ahead of idle's 10. Each cooldown task lowers its memory once
        // per tick, so a WANDER_TICKS of 60 lasts about 60 ticks.
        brain.method_18882(class_4168.field_18594, 0, ImmutableList.of(
                new AmberAntSwimTask(0.8F, 1.0F),
                new class_5753(ModMemoryModuleTypes.HARVEST_COOLDOWN_TICKS),
                new class_5753(ModMemoryModuleTypes.INSPECT_COOLDOWN_TICKS),
                new class_5753(ModMemoryModuleTypes.WANDER_TICKS),
                new class_5753(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS),
                new WalkToTargetTask()));
        brain.method_18882(class_4168.field_18595, 10, ImmutableList.of(
                new TalkWithEntityTask(ModEntities.AMBER_ANT, TALK_DISTANCE, 40, 80, TALK_COOLDOWN_TICKS),
                new StrollTask(StrollWithinRangeTask.create(1.0F, ModMemoryModuleTypes.ANTHILL, STROLL_RADIUS, false))));
        // Core stays on at all times; idle is the default and is switched to exclusively, which
        // leaves it as the only non-core activity.
        brain.method_18890(ImmutableSet.of(class_4168.field_18594));
        brain.method_18897(class_4168.field_18595);
        brain.method_24526(class_4168.field_18595);
        return brain;
    }

    /**
     * Copies the hill and candidate hill the goals keep into the brain's memories.
     */
    public static void updateMemories(AmberAntEntity ant) {
        class_4095<AmberAntEntity> brain = ant.method_18868();
        class_4208 hill = ant.getHillPos();
        // A missing hill is forgotten rather than left in place, so the stroll never centres on a
        // stale position.
        if (hill != null) {
            brain.method_18878(ModMemoryModuleTypes.ANTHILL, hill);
        } else {
            brain.method_18875(ModMemoryModuleTypes.ANTHILL);
        }
        if (ant.possibleHillPos != null) {
            // The candidate is a bare block position, so it is tagged with the ant's current
            // dimension to fit the global-position memory.
            brain.method_18878(ModMemoryModuleTypes.POSSIBLE_ANTHILL, class_4208.method_19443(ant.method_37908().method_27983(), ant.possibleHillPos));
        } else {
            brain.method_18875(ModMemoryModuleTypes.POSSIBLE_ANTHILL);
        }
    }

    /**
     * True while a goal is moving the ant, so the brain's walking would fight it.
     */
    private static boolean isBusy(AmberAntEntity ant) {
        // The last term catches a path started outside the brain: the navigation is following a
        // path although no walk target is remembered, so a goal must have set it.
        return ant.isPanicking() || ant.getCutting() || ant.hasHarvestingBlockPos() || ant.enterHillGoal.running || ant.moveToHillGoal.running
                || (ant.method_5942().method_23966() && !ant.method_18868().method_18896(class_4140.field_18445));
    }

    /**
     * Picks a stroll target only when the ant is idle, has no walk target and its WANDER_TICKS
     * wait is over; each new target starts a wait of 60 to 119 ticks.
     */
    static class StrollTask implements class_7893<AmberAntEntity> {
        private final class_7894<class_1314> stroll;

        StrollTask(class_7894<class_1314> stroll) {
            this.stroll = stroll;
        }

        @Override
        public class_4097.class_4098 method_18921() {
            // Always reported as stopped, so the brain calls method_18922 again every tick and all
            // the work happens there.
            return class_4097.class_4098.field_18337;
        }

        @Override
        public boolean method_18922(class_3218 world, AmberAntEntity ant, long time) {
            class_4095<AmberAntEntity> brain = ant.method_18868();
            // Holding back while a walk target or WANDER_TICKS exists keeps the ant from picking a
            // new spot every tick.
            if (isBusy(ant) || brain.method_18896(class_4140.field_18445) || brain.method_18896(ModMemoryModuleTypes.WANDER_TICKS)) {
                return false;
            }
            // The wrapped one-tick stroll is stopped straight after its attempt, so it is ready to
            // try again on a later tick.
            boolean ran = this.stroll.method_18922(world, ant, time);
            this.stroll.method_18925(world, ant, time);
            // Example: a random draw of 25 stores 85, which the core cooldown task counts down
            // before this task may pick again.
            if (brain.method_18896(class_4140.field_18445)) {
                brain.method_18878(ModMemoryModuleTypes.WANDER_TICKS, 60 + world.method_8409().method_43048(60));
            }
            return ran;
        }

        @Override
        public void method_18923(class_3218 world, AmberAntEntity ant, long time) {
        }

        @Override
        public void method_18925(class_3218 world, AmberAntEntity ant, long time) {
        }

        @Override
        public String method_46910() {
            return "StrollTask";
        }
    }

    /**
     * Walks to the walk target and looks at the look target, forgetting the walk target once it
     * is within its completion range.
     */
    static class WalkToTargetTask extends class_4097<AmberAntEntity> {
        WalkToTargetTask() {
            // Starts only with a walk target present and runs for at most 200 ticks per start,
            // after which it may start again.
            super(ImmutableMap.of(class_4140.field_18445, class_4141.field_18456), 200);
        }

        @Override
        protected boolean method_18919(class_3218 world, AmberAntEntity ant) {
            return !isBusy(ant);
        }

        @Override
        protected boolean method_18927(class_3218 world, AmberAntEntity ant, long time) {
            return !isBusy(ant) && ant.method_18868().method_18896(class_4140.field_18445);
        }

        @Override
        protected void method_18920(class_3218 world, AmberAntEntity ant, long time) {
            // Acts on the first tick too, instead of waiting for the next keep-running call.
            this.method_18924(world, ant, time);
        }

        @Override
        protected void method_18924(class_3218 world, AmberAntEntity ant, long time) {
            class_4095<AmberAntEntity> brain = ant.method_18868();
            Optional<class_4142> walkTarget = brain.method_46873(class_4140.field_18445);
            if (walkTarget.isEmpty() || walkTarget.get().method_19094() == null) {
                return;
            }
            class_243 target = walkTarget.get().method_19094().method_18991();
            // Compares Manhattan distance in blocks with the completion range: with range 1, a
            // target at (5,64,5) counts as reached from (5,64,6) but not from (6,64,6).
            if (walkTarget.get().method_19094().method_18989().method_19455(ant.method_24515()) <= walkTarget.get().method_19096()) {
                brain.method_18875(class_4140.field_18445);
                ant.method_5942().method_6340();
                return;
            }
            // The path request is renewed every tick, so a change in the target position is picked
            // up.
            ant.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, walkTarget.get().method_19095());
            brain.method_46873(class_4140.field_18446).ifPresent(look -> {
                class_243 at = look.method_18991();
                ant.method_5988().method_20248(at.field_1352, at.field_1351, at.field_1350);
            });
        }

        @Override
        protected void method_18926(class_3218 world, AmberAntEntity ant, long time) {
            // Leaves the navigation alone when a goal has taken over, so the goal's path is not
            // cancelled.
            if (!isBusy(ant)) {
                ant.method_5942().method_6340();
            }
        }
    }
}
