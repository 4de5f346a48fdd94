// Stand-in for the game's DispenserBlock: its facing and the item-to-behaviour map.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import java.util.Map;

public class class_2315 extends class_2237 {
    public static final class_2753 field_10918 = class_2741.field_12525;
    public static final class_2746 field_10920 = class_2741.field_12522;
    public static final Map<class_1792, class_2357> field_10919 = class_156.method_654(new Object2ObjectOpenHashMap<>(), map -> map.defaultReturnValue(new class_2347()));

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10918, class_2350.field_11043).method_11657(field_10920, false));
    }

    public static void method_10009(class_1935 provider, class_2357 behavior) {
        field_10919.put(provider.method_8389(), behavior);
    }

    protected class_2357 method_10011(class_1799 stack) {
        return field_10919.get(stack.method_7909());
    }

    public static class_2374 method_10010(class_2342 pointer) {
        class_2350 direction = pointer.method_10120().method_11654(field_10918);
        return new class_243(pointer.method_10216() + 0.7 * direction.method_10148(), pointer.method_10214() + 0.7 * direction.method_10164(), pointer.method_10215() + 0.7 * direction.method_10165());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918, field_10920);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }
}
