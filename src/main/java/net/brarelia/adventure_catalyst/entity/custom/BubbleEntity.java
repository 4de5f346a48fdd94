/*
 * A rising bubble entity that emits bursts of particles from a disk sized by its radius, pausing
 * between bursts, and pops itself when it stops rising, leaves the state method_5799 checks for,
 * reaches its age limit, or is used by a player. Radius, waiting flag, particle and item sit in
 * the synced tracker, whose keys are registered in the static block and given defaults in
 * method_5693, while timing counters are plain fields. method_5773 runs the lifecycle each tick,
 * and each path that pops it ends with playPopVisual, an emptied item and method_31472.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2223;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3619;
import net.minecraft.class_3856;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.particle.ModParticles;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BubbleEntity extends class_1297 implements class_3856 {
    private static final class_2940<Float> RADIUS;
    private static final class_2940<Boolean> WAITING;
    private static final class_2940<class_2394> PARTICLE_ID;
    private static final class_2940<class_1799> ITEM;
    private static final Logger LOGGER = LoggerFactory.getLogger("adventure_catalyst");
    /**
     * Compared against the age field_6012 in method_5773, so a bubble lasts 1500 ticks by default;
     * it is saved and loaded as "Duration".
     */
    private int duration = 1500; //# TICKS
    /**
     * Ticks of silence after each particle burst; ticksWaiting counts up toward it while the
     * tracked waiting flag is set.
     */
    private int waitTime = 20;   //# TICKS
    private int ticksWaiting = 0;
    /**
     * Any value above zero makes the next tick pop and discard at once, before any movement or
     * particles.
     */
    private int outOfWaterTick = 0;
    private boolean canMoveUp = true;

    private void playPopVisual() {
        // Only the class_3218 branch spawns the pop particle: one at half the entity's height,
        // with zero spread and speed.
        if (this.method_37908() instanceof class_3218 world) {
            double x = this.method_23317();
            double y = this.method_23318() + (double) this.method_17682() * 0.5;
            double z = this.method_23321();
            world.method_14199(ModParticles.LARGE_AIR_BUBBLE_POP, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }
    public BubbleEntity(class_1299<BubbleEntity> entityEntityType, class_1937 world) {
        super(entityEntityType, world);
        this.method_5875(false);

    }
    @Override
    protected void method_5693() {
        // Defaults: radius 3, not waiting, particle field_11226 and an empty item, so getters work
        // before any setter or loaded data.
        this.method_5841().method_12784(RADIUS, 3.0F);
        this.method_5841().method_12784(WAITING, false);
        this.method_5841().method_12784(PARTICLE_ID, class_2398.field_11226);
        this.method_5841().method_12784(ITEM, class_1799.field_8037);

    }
    public void setRadius(float radius) {
        if (!this.method_37908().field_9236) {
            // Ignored when field_9236 is true, and the value is clamped to 0..32, e.g. 40 becomes
            // 32 and -1 becomes 0.
            this.method_5841().method_12778(RADIUS, class_3532.method_15363(radius, 0.0F, 32.0F));
        }

    }

    // Keeps the bubble in place when its size is recalculated
    @Override
    public void method_18382() {
        // Position is captured before super recalculates the size and restored afterwards.
        double x = this.method_23317();
        double y = this.method_23318();
        double z = this.method_23321();
        super.method_18382();
        this.method_5814(x, y, z);
    }

    @Override
    public void method_5674(class_2940<?> data) {
        // Any change to RADIUS, including one arriving through the tracker, rebuilds the
        // dimensions from method_18377 so the box follows the radius.
        if (RADIUS.equals(data)) {
            this.method_18382();
        }

        super.method_5674(data);
    }

    public float getRadius() {
        return this.method_5841().method_12789(RADIUS);
    }

    public class_2394 getParticleType() {
        return this.method_5841().method_12789(PARTICLE_ID);
    }

    public void setParticleType(class_2394 particle) {
        this.method_5841().method_12778(PARTICLE_ID, particle);
    }
    public boolean isWaiting() {
        return this.method_5841().method_12789(WAITING);
    }
    protected void setWaiting(boolean waiting) {
        this.method_5841().method_12778(WAITING, waiting);
    }
    public int getDuration() {
        return duration;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public int getWaitTime() {
        return waitTime;
    }
    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void setItem(class_1799 stack) {
        this.method_5841().method_12778(ITEM, stack.method_46651(1));

    }
    private class_1799 getTrackedItem() {
        return this.method_5841().method_12789(ITEM);
    }
    @Override
    public class_1799 method_7495() {
        class_1799 itemStack = this.getTrackedItem();
        // Popping sets the item to empty, so from then on this falls back to a new ModItems.BUBBLE
        // stack.
        return itemStack.method_7960() ? new class_1799(ModItems.BUBBLE) : itemStack;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Radius goes through setRadius, so it is clamped and only applied when field_9236 is
        // false.
        this.field_6012 = nbt.method_10550("Age");
        this.duration = nbt.method_10550("Duration");
        this.waitTime = nbt.method_10550("WaitTime");
        this.setRadius(nbt.method_10583("Radius"));
        // The particle is read only when the tag holds a string (type 8); a parse failure is
        // logged and the current particle is kept.
        if (nbt.method_10573("Particle", 8)) {
            try {
                this.setParticleType(class_2223.method_9418(new StringReader(nbt.method_10558("Particle")),
                        class_7923.field_41180.method_46771()));
            } catch (CommandSyntaxException exception) {
                LOGGER.warn("Couldn't load custom particle {} {}", nbt.method_10558("Particle"), exception);
            }
        }
    }
    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", this.field_6012);
        nbt.method_10569("Duration", this.duration);
        nbt.method_10569("WaitTime", this.waitTime);
        nbt.method_10569("Duration", this.duration);
        nbt.method_10548("Radius", this.getRadius());
        // Written as the string from method_10293, the same form method_5749 parses back.
        nbt.method_10582("Particle", this.getParticleType().method_10293());

    }

public class_3619 method_5657() {
    return class_3619.field_15975;
}
@Override
public class_4048 method_18377(class_4050 pose) {
    // Width is the diameter and height is fixed, e.g. radius 3 gives a 6 by 0.5 box.
    return class_4048.method_18384(this.getRadius() * 2.0F, 0.5F);
}
@Override
public void method_5773() {
    super.method_5773();
    boolean addedParticles = false;
    boolean canWait = false;
    boolean waiting = this.isWaiting();
    //CHECK TO SEE IF THE BLOCK ABOVE HAS NO COLLISION SHAPE
    canMoveUp = this.method_37908().method_8320(method_24515().method_10084()).method_26220(this.method_37908(), method_24515().method_10084()).method_1110();
    //IF BUBBLE HAS BURST ALREADY
    if (outOfWaterTick > 0) {
        // A pop from an earlier tick is repeated here and the tick ends before any movement.
        playPopVisual();
        method_31472();
        return;
    }

    // SET BUBBLE TO NO LONGER WAITING SHOOTING OUT PARTICLES
    if (waiting && this.ticksWaiting >= this.getWaitTime()) {
        // The local copy is cleared too, so a new burst can start in this same tick.
        waiting = false;
        this.setWaiting(false);
    }
     // Check if the bubble is in water, if not it can not float up and will not shoot out particles since it broke
    if (!this.method_5799()) {
        this.playPopVisual();
        this.setItem(class_1799.field_8037);
        canMoveUp = false;
        outOfWaterTick++;
        method_31472();
        return;
    }

    // Rises 0.05 blocks per tick, about one block per 20 ticks.
    if (canMoveUp) {
        //MOVE BUBBLE UPWARDS
        this.method_5784(class_1313.field_6308, new class_243(0.0D, 0.05D, 0.0D));
    } else {
        //IF THE BUBBLE POPS
        this.playPopVisual();
        this.setItem(class_1799.field_8037);
        canMoveUp = false;
        outOfWaterTick++;
        method_31472();
        return;
    }
    // CALCULATE AND SPAWN PARTICLES
    class_2394 particleEffect = this.getParticleType();
    // A burst needs waiting cleared, a particle set, and a true random boolean, so roughly half of
    // the eligible ticks emit.
    if (!waiting && particleEffect != null && this.field_5974.method_43056()) {
        if (this.method_37908().field_9236) {
            float radius = this.getRadius();
            // The count comes from the disk area pi*r*r; radius 3 gives an area of about 28.27.
            int numberOfParticles = class_3532.method_15386((float) Math.PI * radius * radius);

            for (int i = 0; i < numberOfParticles; ++i) {
                // A random fraction times 2*pi picks the direction, and the distance scales a
                // random value through method_15355 by the radius.
                float angle = this.field_5974.method_43057() * 6.2831855F;
                float distance = class_3532.method_15355(this.field_5974.method_43057()) * radius;
                double x = this.method_23317() + (double) (class_3532.method_15362(angle) * distance);
                double y = this.method_23318();
                double z = this.method_23321() + (double) (class_3532.method_15374(angle) * distance);
                // Horizontal speed is centred on zero and scaled by 0.15, with a small fixed
                // upward speed.
                double velocityX = (0.5D - this.field_5974.method_43058()) * 0.15D;
                double velocityY = 0.01F;
                double velocityZ = (0.5D - this.field_5974.method_43058()) * 0.15D;
                this.method_37908().method_8494(particleEffect, x, y, z, velocityX, velocityY, velocityZ);
            }
            // Set only inside the field_9236 branch, so on the other side canWait stays false and
            // waiting is never started there.
            addedParticles = true;
        }
    }

    // KILL BUBBLE WHEN IT REACHES ITS MAXIMUM AGE
    if (this.field_6012 >= this.getDuration())  {
        this.playPopVisual();
        this.setItem(class_1799.field_8037);
        canMoveUp = false;
        outOfWaterTick++;
        method_31472();
        return;

    // KEEP BUBBLE ALIVE
    } else {
        // START WAITING AFTER A BURST OF PARTICLES
        if (addedParticles) {
            // Each burst restarts the wait count at zero.
            canWait = true;
            this.ticksWaiting = 0;
        }
        // Trace with waitTime 20: a burst at tick t sets waiting, ticks t+1 to t+20 raise
        // ticksWaiting to 20, and tick t+21 clears waiting and may burst again.
        if (waiting) {
            this.ticksWaiting++;
        } else if (canWait) {
            this.setWaiting(true);
        }

    }




}

@Override
public void method_5694(class_1657 player) {
    // The effect only runs where field_9236 is false.
    if (this.method_37908().field_9236) {return;}
    this.playPopVisual();
        // Below 150 the method_5669 value gains 150, otherwise it becomes 300, e.g. 100 becomes
        // 250 and 200 becomes 300.
        if (player.method_5669() < 150) {
            player.method_5855(player.method_5669() + 150);


        } else {
            player.method_5855(300);
        }

        this.setItem(class_1799.field_8037);
        canMoveUp = false;
        method_31472();
    }

static {
    // Tracker keys are registered once for this class; their order and types must match the
    // defaults set in method_5693.
    RADIUS = class_2945.method_12791(BubbleEntity.class, class_2943.field_13320);
    WAITING = class_2945.method_12791(BubbleEntity.class, class_2943.field_13323);
    PARTICLE_ID = class_2945.method_12791(BubbleEntity.class, class_2943.field_13314);
    ITEM = class_2945.method_12791(BubbleEntity.class, class_2943.field_13322);
}
}
