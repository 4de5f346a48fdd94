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

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_29504()) return false;
        method_6033(health - amount);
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
    }

    @Override
    public void method_5670() {
        super.method_5670();
        method_6050();
    }
}
