// Stand-in for the game's MobEntity: goals, controls, navigation, target, pathfinding penalties.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 implements class_8152 {
    protected class_1333 field_6206 = new class_1333(this);
    protected class_1335 field_6207;
    protected class_1334 field_6204;
    protected class_1408 field_6189;
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private final class_1413 visibilityCache = new class_1413(this);
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);
    private class_1309 target;
    private boolean aiDisabled;
    private boolean persistent;
    private boolean attacking;
    private class_2338 positionTarget = class_2338.field_10980;
    private float positionTargetRange = -1.0F;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6204 = new class_1334(this);
        this.field_6189 = method_5965(world);
        if (world != null && !world.method_8608()) method_5959();
    }

    public class_1333 method_5988() {
        return field_6206;
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    public class_1334 method_5993() {
        return field_6204;
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world);
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
    }

    public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_2338 down = pos.method_10074();
        return spawnReason == class_3730.field_16469 || world.method_8320(down).method_26170(world, down, type);
    }

    @Override
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    public boolean method_6510() {
        return attacking;
    }

    public boolean method_17326() {
        return persistent;
    }

    public void method_5971() {
        this.persistent = true;
    }

    public boolean method_5974(double distanceSquared) {
        return true;
    }

    public boolean method_18410() {
        return positionTargetRange != -1.0F;
    }

    public void method_18408(class_2338 target, int range) {
        this.positionTarget = target;
        this.positionTargetRange = range;
    }

    public class_2338 method_18412() {
        return positionTarget;
    }

    public float method_18413() {
        return positionTargetRange;
    }

    public boolean method_18407(class_2338 pos) {
        return positionTargetRange == -1.0F || positionTarget.method_10262(pos) < positionTargetRange * positionTargetRange;
    }

    /**
     * Always false, unlike the game, where a mob that is not yet leashed and is not a hostile
     * monster can be leashed.
     */
    public boolean method_5931(class_1657 player) {
        return false;
    }

    public boolean method_5934() {
        return false;
    }

    public float method_5944(class_7 nodeType) {
        Float f = pathfindingPenalties.get(nodeType);
        return f == null ? nodeType.method_11() : f;
    }

    public void method_5941(class_7 nodeType, float penalty) {
        pathfindingPenalties.put(nodeType, penalty);
    }

    /**
     * Returns the data unchanged, skipping the game's random follow-range bonus and left-handed
     * roll.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        return entityData;
    }

    /**
     * Always true here; the game refuses a spawn where the bounding box holds fluid or overlaps
     * other entities.
     */
    public boolean method_5957(class_4538 world) {
        return true;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    public int method_5978() {
        return 40;
    }

    public int method_5986() {
        return 75;
    }

    public class_1413 method_5985() {
        return visibilityCache;
    }

    public boolean method_5987() {
        return aiDisabled;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Skips the game's leash and name-tag handling and goes straight to the subclass hook.
     */
    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(player, hand);
    }

    protected class_3414 method_5994() {
        return null;
    }

    public void method_5930(float forwardSpeed) {
        this.field_6250 = forwardSpeed;
    }

    public void method_5976(float upwardSpeed) {
        this.field_6227 = upwardSpeed;
    }

    public void method_5938(float sidewaysSpeed) {
        this.field_6212 = sidewaysSpeed;
    }

    @Override
    public void method_6125(float movementSpeed) {
        super.method_6125(movementSpeed);
        method_5930(movementSpeed);
    }

    /**
     * Uses only the attack damage attribute, with no enchantment bonus, knockback or fire aspect
     * as in the game.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        float amount = (float) method_26825(class_5134.field_23721);
        boolean hit = target.method_5643(method_48923().method_48812(this), amount);
        if (hit) method_5723(this, target);
        return hit;
    }

    protected void method_5958() {
    }

    /**
     * Picks full or partial goal ticks by age plus id, where the game uses the server tick count
     * plus id.
     */
    @Override
    protected void method_6023() {
        visibilityCache.method_6370();
        if ((field_6012 + method_5628()) % 2 != 0 && field_6012 > 1) {
            field_6185.method_34951(false);
            field_6201.method_34951(false);
        } else {
            field_6185.method_6275();
            field_6201.method_6275();
        }
        field_6189.method_6360();
        method_5958();
        field_6207.method_6240();
        field_6206.method_6231();
        field_6204.method_6234();
    }

    @Override
    public boolean method_6034() {
        return super.method_6034() && !aiDisabled;
    }
}
