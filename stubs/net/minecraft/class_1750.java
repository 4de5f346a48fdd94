// Stand-in for the game's ItemPlacementContext.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    protected boolean field_7904 = true;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_37908(), player, hand, stack, hit);
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        this.field_7904 = world.method_8320(hit.method_17777()).method_26166(this);
    }

    @Override
    public class_2338 method_8037() {
        return field_7904 ? super.method_8037() : placementPos;
    }

    public boolean method_7716() {
        return field_7904 || method_8045().method_8320(method_8037()).method_26166(this);
    }

    public boolean method_7717() {
        return field_7904;
    }

    public class_2350 method_7715() {
        return facingOrder()[0];
    }

    public class_2350 method_32760() {
        return method_8036() != null && method_8036().method_36455() < 0.0F ? class_2350.field_11036 : class_2350.field_11033;
    }

    public class_2350[] method_7718() {
        class_2350[] directions = facingOrder();
        if (field_7904) return directions;
        class_2350 side = method_8038();
        int i = 0;
        while (i < directions.length && directions[i] != side.method_10153()) i++;
        if (i > 0) {
            System.arraycopy(directions, 0, directions, 1, i);
            directions[0] = side.method_10153();
        }
        return directions;
    }

    private class_2350[] facingOrder() {
        class_1657 player = method_8036();
        // A null player counts as pitch and yaw zero here. The game's
        // Direction.getEntityFacingOrder reads the entity's angles directly and has no such
        // fallback.
        float pitch = player == null ? 0.0F : player.method_36455() * ((float) Math.PI / 180F);
        float yaw = player == null ? 0.0F : -player.method_36454() * ((float) Math.PI / 180F);
        float h = class_3532.method_15374(pitch);
        float i = class_3532.method_15362(pitch);
        float j = class_3532.method_15374(yaw);
        float k = class_3532.method_15362(yaw);
        boolean east = j > 0.0F;
        boolean up = h < 0.0F;
        boolean south = k > 0.0F;
        float l = east ? j : -j;
        float m = up ? -h : h;
        float n = south ? k : -k;
        float o = l * i;
        float p = n * i;
        class_2350 x = east ? class_2350.field_11034 : class_2350.field_11039;
        class_2350 y = up ? class_2350.field_11036 : class_2350.field_11033;
        class_2350 z = south ? class_2350.field_11035 : class_2350.field_11043;
        if (l > n) {
            if (m > o) return closest(y, x, z);
            return p > m ? closest(x, z, y) : closest(x, y, z);
        }
        if (m > p) return closest(y, z, x);
        return o > m ? closest(z, x, y) : closest(z, y, x);
    }

    private static class_2350[] closest(class_2350 first, class_2350 second, class_2350 third) {
        return new class_2350[]{first, second, third, third.method_10153(), second.method_10153(), first.method_10153()};
    }
}
