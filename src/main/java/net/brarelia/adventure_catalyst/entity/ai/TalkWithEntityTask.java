/*
 * Runs a timed exchange between an entity and a nearby living entity of one given type, keeping
 * both pointed at each other through their brain memories. method_18922 must run first: it draws
 * the duration and picks a partner from the field_18442 memory. Unless either side holds
 * TALKING_COOLDOWN_TICKS, it writes the field_18447, field_18446 and field_18445 memories on both
 * brains. method_18923 then refreshes those memories, stretches the deadline while the pair is
 * apart and plays occasional AmberAntEntity sounds, until time runs out and stopWithCooldown gives
 * both a cooldown. The target, the timers and the status live in fields shared across these calls.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4095;
import net.minecraft.class_4097;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_6670;
import net.minecraft.class_7893;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.entity.ModMemoryModuleTypes;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.sound.ModSounds;

public class TalkWithEntityTask implements class_7893<class_1309> {
    private final int minRunTime;
    private final int maxRunTime;
    private final int maxDistance;
    private final int cooldown;
    /**
     * Accepts an entity only when its method_5864 equals the given type and method_5805 is true.
     * It is used both for the quick check and for choosing the partner.
     */
    private final Predicate<class_1309> predicate;
    private class_4097.class_4098 status;
    private long startTime;
    private long runTime;
    private long waitUntil;
    private long lastSoundTick;
    /**
     * Counts the one-tick deadline extensions; they stop once it reaches 40.
     */
    private int addedTicks;
    private class_1309 target;

    public TalkWithEntityTask(class_1299<? extends class_1309> type, int maxDistance, int minRunTime, int maxRunTime, int cooldown) {
        this.status = class_4097.class_4098.field_18337;
        this.minRunTime = minRunTime;
        this.maxRunTime = maxRunTime;
        this.maxDistance = maxDistance;
        this.cooldown = cooldown;
        this.predicate = (entity) -> {
            return type.equals(entity.method_5864()) && entity.method_5805();
        };
    }

    public class_4097.class_4098 method_18921() {
        return this.status;
    }

    public final boolean method_18922(class_3218 world, class_1309 entity, long time) {
        this.status = class_4097.class_4098.field_18338;
        // The random part gets a bound of maxRunTime + 1 - minRunTime, so runTime spans minRunTime
        // to maxRunTime; with 40 and 80 the bound is 41.
        this.runTime = (long)(this.minRunTime + world.method_8409().method_43048(this.maxRunTime + 1 - this.minRunTime));
        this.waitUntil = time + this.runTime;
        // startTime holds the start tick. With time 100 and runTime 60, it is 100 and waitUntil
        // is 160.
        this.startTime = time;
        // Starting 15 ticks back lets a sound play from the tick after the start: with startTime
        // 100, lastSoundTick is 85 and the check needs time above 100.
        this.lastSoundTick = this.startTime - 15L;
        int maxSquaredDistance = this.maxDistance * this.maxDistance;
        // Set inside the lambda, which cannot assign a local, and stays false if the partner
        // already has a cooldown.
        AtomicBoolean started = new AtomicBoolean(false);
        class_4095<?> brain = entity.method_18868();
        Optional<class_6670> visibleMobs = brain.method_46873(class_4140.field_18442);
        Optional<Integer> cooldown = brain.method_46873(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS);

        // No visible-entity memory, or a cooldown on this entity, means no talk.
        if (visibleMobs.isEmpty()||cooldown.isPresent()) {
            return false;
        } else {
            class_6670 livingTargetCache = visibleMobs.get();
            if (!livingTargetCache.method_38981(this.predicate)) {
                return false;
            } else {
                Optional<class_1309> optional = livingTargetCache.method_38975((target) -> {
                    return !(target.method_5858(entity) > (double)maxSquaredDistance) && this.predicate.test(target);
                });
                // target is stored before the partner's cooldown check, so it is set even when the
                // start fails.
                optional.ifPresent((target) -> {
                    this.target = target;
                    class_4095<?> targetBrain = target.method_18868();
                    if(targetBrain.method_46873(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS).isPresent()){
                        return;
                    }
                    // Each brain gets the other as field_18447, wrapped in a class_4102 for
                    // field_18446, and as a class_4142 walk target with 1.0F and 1.
                    brain.method_18878(class_4140.field_18447, target);
                    brain.method_18878(class_4140.field_18446, new class_4102(target, true));
                    brain.method_18878(class_4140.field_18445, new class_4142(new class_4102(target, false), 1.0F, 1));
                    targetBrain.method_18878(class_4140.field_18447, entity);
                    targetBrain.method_18878(class_4140.field_18446, new class_4102(entity, true));
                    targetBrain.method_18878(class_4140.field_18445, new class_4142(new class_4102(entity, false), 1.0F, 1));
                    started.set(true);
                    if(entity instanceof AmberAntEntity&&(((AmberAntEntity) entity).isDebug("debug"))){
                        AdventureCatalystMod.LOGGER.debug("STARTING TALKING");
                    }
                });
                return started.get();
            }
        }
    }

    public final void method_18923(class_3218 world, class_1309 entity, long time) {
        class_4095<?> brain =  entity.method_18868();
        // A field_39408 memory ends the talk at once, without writing any cooldown.
        if(brain.method_46873(class_4140.field_39408).isPresent()){
            method_18925(world, entity, time);
            return;
        }
        if(target==null){
            method_18925(world, entity, time);
            return;
        }
        // The talk ends only once time passes the possibly extended waitUntil and at least runTime
        // has passed since startTime. With the numbers above, that is tick 161 at the earliest.
        if (time>waitUntil&&time-startTime >= runTime){

            if(entity instanceof AmberAntEntity&&(((AmberAntEntity)entity).isDebug("debug"))) {
                AdventureCatalystMod.LOGGER.debug("FINISHED TALKING AFTER {} TICKS", (time-startTime));
            }
            stopWithCooldown(world, entity, time);
        }else {
            class_4095<?> targetBrain = target.method_18868();
            // A cooldown on either side, such as the one stopWithCooldown writes into the
            // partner's brain, ends this task without adding another.
            if(brain.method_46873(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS).isPresent() || targetBrain.method_46873(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS).isPresent()){
                method_18925(world, entity, time);
                return;
            }
            // While the pair is farther apart than 3 by method_5858, each call pushes waitUntil
            // back one tick. With the numbers above and all 40 extensions, the earliest end moves
            // from tick 161 to 201.
            if(entity.method_5858(target) > 3D && addedTicks < 40){
                addedTicks++;
                waitUntil+=1;
            }
            // The memories from method_18922 are rewritten on every call rather than set once.
            brain.method_18878(class_4140.field_18447, target);
            brain.method_18878(class_4140.field_18446, new class_4102(target, true));
            brain.method_18878(class_4140.field_18445, new class_4142(new class_4102(target, false), 1.0F, 1));
            targetBrain.method_18878(class_4140.field_18447, entity);
            targetBrain.method_18878(class_4140.field_18446, new class_4102(entity, true));
            targetBrain.method_18878(class_4140.field_18445, new class_4142(new class_4102(entity, false), 1.0F, 1));
            if(entity instanceof AmberAntEntity amberAntEntity) {
                // A sound needs a draw below 0.05 from method_43057 and more than 15 ticks since
                // the previous sound.
                if(entity.field_5974.method_43057() < 0.05F && time > lastSoundTick+15) {
                    lastSoundTick = time;
                    // The method_39332(5, 12) result is divided by 10, so 5 gives a pitch of 0.5
                    // and 12 gives 1.2.
                    float pitch = entity.field_5974.method_39332(5, 12)/10F;
                    entity.method_5783(amberAntEntity.isCorrupted()? ModSounds.CORRUPTED_AMBER_ANT_AMBIENT : ModSounds.AMBER_ANT_AMBIENT, 1F, pitch);
                }
            }
        }
    }

    public final void stopWithCooldown(class_3218 world, class_1309 entity, long time) {
        // Writing the cooldown on both brains makes the check in method_18922 reject either side
        // until the memory is gone.
        entity.method_18868().method_18878(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS, cooldown);
        if(target!=null) {
            target.method_18868().method_18878(ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS, cooldown);
        }
        method_18925(world, entity, time);
    }

    public final void method_18925(class_3218 world, class_1309 entity, long time) {
        // Only status is reset; target and the timers keep their values until method_18922
        // overwrites them.
        this.status = class_4097.class_4098.field_18337;
    }

    public String method_46910() {
        return this.getClass().getSimpleName();
    }
}
