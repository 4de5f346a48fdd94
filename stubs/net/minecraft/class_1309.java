// Stand-in for the game's LivingEntity: health, status effects, attributes and the held stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health = 20.0F;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public class_1310 method_6046() {
        return class_1310.field_6290;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0.0F, method_6063());
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (health > 0.0F) method_6033(health + amount);
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    /**
     * Takes raw damage with no armor, resistance, shield blocking or hurt cooldown, all of which
     * the game applies before lowering health.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908().method_8608() || method_29504()) return false;
        method_6033(health - amount);
        if (source.method_5529() instanceof class_1309 living) method_6015(living);
        if (method_29504()) method_6078(source);
        return true;
    }

    public class_5131 method_6127() {
        return attributes;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.method_26842(attribute);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.method_26852(attribute);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    /**
     * Always replaces the effect and returns true; the game instead merges with an existing
     * effect, keeping the stronger or longer one.
     */
    public boolean method_6092(class_1293 effect) {
        class_1293 previous = activeStatusEffects.put(effect.method_5579(), effect);
        if (previous != null) previous.method_5579().method_5562(this, attributes, previous.method_5578());
        effect.method_5579().method_5555(this, attributes, effect.method_5578());
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return activeStatusEffects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return activeStatusEffects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return activeStatusEffects.values();
    }

    public Map<class_1291, class_1293> method_6088() {
        return activeStatusEffects;
    }

    public boolean method_6016(class_1291 effect) {
        class_1293 removed = activeStatusEffects.remove(effect);
        if (removed != null) method_6129(removed);
        return removed != null;
    }

    protected void method_6129(class_1293 effect) {
        effect.method_5579().method_5562(this, attributes, effect.method_5578());
    }

    protected void method_6050() {
        for (class_1293 effect : new ArrayList<>(activeStatusEffects.values())) {
            if (!effect.method_5585(this, () -> {})) {
                activeStatusEffects.remove(effect.method_5579());
                method_6129(effect);
            }
        }
        int color = potionSwirlsColor();
        if (color > 0 && this.field_5974.method_43056()) {
            method_37908().method_8406(class_2398.field_11226, method_23322(0.5), method_23319(), method_23325(0.5), (color >> 16 & 255) / 255.0, (color >> 8 & 255) / 255.0, (color & 255) / 255.0);
        }
    }

    /** The game's swirl colour (PotionUtil.getColor): the shown effects' colours weighted by amplifier + 1, 0 when none. */
    private int potionSwirlsColor() {
        float r = 0.0F, g = 0.0F, b = 0.0F;
        int weight = 0;
        for (class_1293 effect : activeStatusEffects.values()) {
            if (!effect.method_5581()) continue;
            int c = effect.method_5579().method_5556();
            int w = effect.method_5578() + 1;
            r += (float) (w * (c >> 16 & 255)) / 255.0F;
            g += (float) (w * (c >> 8 & 255)) / 255.0F;
            b += (float) (w * (c & 255)) / 255.0F;
            weight += w;
        }
        return weight == 0 ? 0 : (int) (r / weight * 255.0F) << 16 | (int) (g / weight * 255.0F) << 8 | (int) (b / weight * 255.0F);
    }

    @Override
    public void method_5670() {
        super.method_5670();
        // Only refills air; the game's underwater air loss and drowning damage are absent from
        // this base tick.
        if (method_5805() && !method_5869() && method_5669() < method_5748()) method_5855(method_6064(method_5669()));
        if (method_29504()) method_6108();
        method_6050();
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
    }

    public float field_6212;
    public float field_6227;
    public float field_6250;

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_6007();
    }

    public void method_6007() {
        if (method_6034()) method_6023();
        // Jumps on every grounded tick while the flag is set, with no ten-tick cooldown as in the
        // game.
        if (field_6282 && method_24828()) method_6043();
        this.method_6091(new class_243(this.field_6212, this.field_6227, this.field_6250));
    }

    /**
     * Sets only vertical speed; the game also adds jump boost and a forward push while sprinting.
     */
    public void method_6043() {
        class_243 velocity = this.method_18798();
        this.method_18800(velocity.field_1352, this.method_6106(), velocity.field_1350);
    }

    /**
     * Matches the game only on blocks of the default slipperiness 0.6 (ground friction 0.6 × 0.91
     * = 0.546); water, lava, gliding and slow falling are not handled.
     */
    public void method_6091(class_243 movementInput) {
        if (method_5787()) {
            float speed = method_24828() ? method_6029() : 0.02F;
            method_5724(speed, movementInput);
            method_5784(class_1313.field_6308, method_18798());
            class_243 v = method_18798();
            double dy = method_5740() ? v.field_1351 : v.field_1351 - 0.08;
            double friction = method_24828() ? 0.546 : 0.91;
            method_18800(v.field_1352 * friction, dy * 0.98, v.field_1350 * friction);
        }
    }

    protected void method_6023() {
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        boolean handled = super.method_5747(fallDistance, damageMultiplier, damageSource);
        int fallDamage = this.method_23329(fallDistance, damageMultiplier);
        if (fallDamage > 0) {
            this.method_5783(this.method_6041(fallDamage), 1.0F, 1.0F);
            this.method_23328();
            this.method_5643(this.method_37908().method_48963().method_48827(), (float) fallDamage);
            return true;
        }
        return handled;
    }

    /**
     * Ignores jump boost: with amplifier 0, a 5-block fall gives ceil(2) = 2 here but 1 in the
     * game, which also subtracts amplifier + 1.
     */
    protected int method_23329(float fallDistance, float damageMultiplier) {
        return class_3532.method_15386((fallDistance - 3.0F) * damageMultiplier);
    }

    protected class_3414 method_6041(int distance) {
        return null;
    }

    protected void method_23328() {
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        super.method_5623(heightDifference, onGround, state, landedPosition);
    }

    public boolean method_6039() {
        return false;
    }

    /**
     * Caps at a fixed 300 where the game caps at the max-air value, so overriding max air changes
     * nothing here.
     */
    protected int method_6064(int air) {
        return Math.min(air + 4, 300);
    }

    protected float method_6106() {
        return 0.42F;
    }

    public boolean method_26319(class_3610 fluidState) {
        return false;
    }

    public class_5819 method_6051() {
        return this.field_5974;
    }

    public int method_6110() {
        return 0;
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return java.util.List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }

    public class_1799 method_6030() {
        return class_1799.field_8037;
    }

    public int method_6048() {
        return 0;
    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public boolean method_6101() {
        return false;
    }
    public float field_6241;
    public float field_6283;
    public float field_6259;
    public boolean field_6272;
    public int field_6213;
    public int field_6235;
    public final class_8080 field_42108 = new class_8080();
    protected class_4095<?> field_18321;
    private class_1309 attacker;
    private int lastAttackedTime;
    private float movementSpeed;
    private int stuckArrows;
    private boolean fallFlying;
    private class_1268 activeHand = class_1268.field_5808;
    private boolean usingItem;

    {
        class_5132 defaults = class_5135.method_26873((class_1299<? extends class_1309>) method_5864());
        if (defaults != null) {
            for (java.util.Map.Entry<class_1320, Double> e : defaults.values().entrySet()) {
                attributes.method_26842(e.getKey()).method_6192(e.getValue());
            }
        }
        this.health = method_6063();
        this.field_18321 = method_18867(new com.mojang.serialization.Dynamic<>(null, new class_2487()));
    }

    public class_4095<?> method_18868() {
        return field_18321;
    }

    protected class_4095.class_5303<?> method_28306() {
        return class_4095.method_28311(com.google.common.collect.ImmutableList.of(), com.google.common.collect.ImmutableList.of());
    }

    protected class_4095<?> method_18867(com.mojang.serialization.Dynamic<?> dynamic) {
        return method_28306().method_28335(dynamic);
    }

    protected void method_16078() {
    }

    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85F;
    }

    @Override
    public float method_18381(class_4050 pose) {
        return method_18394(pose, method_18377(pose));
    }

    @Override
    public float method_5751() {
        return method_18381(method_18376());
    }

    public class_3414 method_18869(class_1799 stack) {
        return null;
    }

    public void method_20235(class_1304 slot) {
    }

    public void method_20236(class_1268 hand) {
    }

    public com.google.common.collect.ImmutableList<class_4050> method_24831() {
        return com.google.common.collect.ImmutableList.of(class_4050.field_18076);
    }

    public class_243 method_26317(double gravity, boolean falling, class_243 motion) {
        if (gravity != 0.0 && !method_5681()) {
            double d = falling && Math.abs(motion.field_1351 - 0.005) >= 0.003 && Math.abs(motion.field_1351 - gravity / 16.0) < 0.003 ? -0.003 : motion.field_1351 - gravity / 16.0;
            return new class_243(motion.field_1352, d, motion.field_1350);
        }
        return motion;
    }

    public void method_29242(boolean flutter) {
        float posDelta = class_3532.method_15355((float) ((method_23317() - field_6014) * (method_23317() - field_6014) + (method_23321() - field_5969) * (method_23321() - field_5969)));
        method_48565(posDelta);
    }

    protected void method_48565(float posDelta) {
        field_42108.method_48568(Math.min(posDelta * 4.0F, 1.0F), 0.4F);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        return method_6092(effect);
    }

    public boolean method_41330() {
        return false;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6118(class_1304.field_6173) : method_6118(class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = field_6012;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public int method_6117() {
        return lastAttackedTime;
    }

    public void method_6019(class_1268 hand) {
        this.activeHand = hand;
        this.usingItem = !method_5998(hand).method_7960();
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public boolean method_6115() {
        return usingItem;
    }

    public void method_6075() {
        this.usingItem = false;
    }

    public int method_6022() {
        return stuckArrows;
    }

    public void method_6097(int stuckArrowCount) {
        this.stuckArrows = stuckArrowCount;
    }

    public boolean method_6054() {
        return !method_6109();
    }

    public boolean method_6109() {
        return false;
    }

    /**
     * Checks only world and distance, with no block raycast for line of sight as the game does.
     */
    public boolean method_6057(class_1297 entity) {
        return entity.method_37908() == method_37908() && method_5858(entity) < 128.0 * 128.0;
    }

    /**
     * Always succeeds at the exact spot; the game searches down for ground and fails when the
     * space is blocked.
     */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        method_5859(x, y, z);
        return true;
    }

    public boolean method_6094() {
        return false;
    }

    protected float method_6107() {
        return 1.0F;
    }

    public float method_6017() {
        return 1.0F;
    }

    public boolean method_6121(class_1297 target) {
        return false;
    }

    public void method_6125(float movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    public float method_6029() {
        return movementSpeed;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public int method_6130(int air) {
        return air - 1;
    }

    @Override
    public float method_5791() {
        return field_6241;
    }

    @Override
    public void method_5847(float headYaw) {
        this.field_6241 = headYaw;
    }

    @Override
    public float method_43078() {
        return field_6283;
    }

    public void method_5636(float bodyYaw) {
        this.field_6283 = bodyYaw;
    }

    public void method_6078(class_1282 damageSource) {
        if (method_31481() || field_6272) return;
        this.field_6272 = true;
        if (!method_37908().method_8608()) {
            method_16078();
            // Drops xp on every server-side death; the game requires a recent player hit or a type
            // that always drops xp.
            class_1303.method_31493((class_3218) method_37908(), method_19538(), method_6110());
            net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, damageSource);
        }
    }

    protected void method_6108() {
        ++this.field_6213;
        if (this.field_6213 >= 20 && !method_37908().method_8608() && !method_31481()) {
            method_31472();
        }
    }

    protected void method_6070() {
    }

    protected boolean method_6034() {
        return !method_37908().method_8608();
    }

    protected boolean field_6282;

    public void method_6100(boolean jumping) {
        this.field_6282 = jumping;
    }

    /**
     * Leaves out armor and armor toughness, which the game's living attributes also include.
     */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
    }

    /**
     * Saves only health and death time; effects, attributes and hurt timestamps are lost on
     * reload, unlike the game.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", method_6032());
        nbt.method_10575("DeathTime", (short) field_6213);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10573("Health", 99)) method_6033(nbt.method_10583("Health"));
        this.field_6213 = nbt.method_10568("DeathTime");
    }

    @Override
    public boolean method_5863() {
        return !method_31481();
    }

    @Override
    public boolean method_5810() {
        return method_5805() && !method_7325();
    }
}
