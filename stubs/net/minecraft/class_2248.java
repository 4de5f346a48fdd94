// Stand-in for the game's Block.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2248 extends class_4970 implements class_1935 {
    static final Codec<class_2248> CODEC_BASE = class_2960.field_25139.xmap(class_7923.field_41175::method_10223, class_7923.field_41175::method_10221);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    boolean isAir() {
        return this == class_2246.field_10124 || this == class_2246.field_10543;
    }

    public class_6880<class_2248> method_40142() {
        return class_7923.field_41175.method_47983(this);
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Whether the shape covers the whole unit cube. */
    public static boolean method_9614(class_265 shape) {
        for (class_2350 d : class_2350.values()) if (!method_9501(shape, d)) return false;
        // Needs one box spanning the whole cube; a cube built from two half boxes passes in the
        // game, which compares the union of boxes, but fails here.
        for (class_238 b : shape.boxes) if (b.field_1323 <= 0 && b.field_1322 <= 0 && b.field_1321 <= 0 && b.field_1320 >= 1 && b.field_1325 >= 1 && b.field_1324 >= 1) return true;
        return false;
    }

    /** Whether one box of the shape covers the whole face on that side. */
    public static boolean method_9501(class_265 shape, class_2350 side) {
        return covers(shape, side, 0.0, 1.0);
    }

    static boolean coversCenter(class_265 shape, class_2350 side) {
        return covers(shape, side, 7.0 / 16.0, 9.0 / 16.0);
    }

    private static boolean covers(class_265 shape, class_2350 side, double from, double to) {
        class_2350.class_2351 axis = side.method_10166();
        boolean positive = side.method_10171() == class_2350.class_2352.field_11056;
        for (class_238 b : shape.boxes) {
            double face = positive ? class_265.max(b, axis) : class_265.min(b, axis);
            if (positive ? face < 1.0 - 1.0E-7 : face > 1.0E-7) continue;
            boolean ok = true;
            for (class_2350.class_2351 other : class_2350.class_2351.values()) {
                if (other == axis) continue;
                if (class_265.min(b, other) > from + 1.0E-7 || class_265.max(b, other) < to - 1.0E-7) ok = false;
            }
            if (ok) return true;
        }
        return false;
    }

    public static boolean method_20044(class_4538 world, class_2338 pos, class_2350 side) {
        class_2680 state = world.method_8320(pos);
        return side == class_2350.field_11033 && state.method_30368(world, pos, side, class_5431.field_25824) || coversCenter(state.method_26220(world, pos), side);
    }

    public static int method_9507(class_2680 state) {
        // Ids are handed out on first request, from 1 upward, so they follow call order; the game
        // numbers every state at registration, with air's state at 0.
        return state == null ? 0 : STATE_IDS.computeIfAbsent(state, s -> STATE_IDS.size() + 1);
    }

    private static final java.util.Map<class_2680, Integer> STATE_IDS = new java.util.HashMap<>();

    public class_2680 method_9605(class_1750 context) {
        return this.method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }

    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // Only drops loot; the game's version also counts the mined statistic and adds exhaustion
        // to the player first.
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        entity.method_5747(fallDistance, 1.0F, world.method_48963().method_48827());
    }

    public void method_9502(class_1922 world, class_1297 entity) {
        entity.method_18799(entity.method_18798().method_18805(1.0, 0.0, 1.0));
    }

    public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) {
        return new class_1799(this);
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return !class_2248.method_9614(state.method_26220(world, pos)) && state.method_26227().method_15769();
    }

    public float method_9499() {
        return field_23155.slipperiness;
    }

    public float method_23349() {
        return field_23155.velocityMultiplier;
    }

    public float method_23350() {
        return field_23155.jumpVelocityMultiplier;
    }

    /** Drops the state's loot (the loot stand-in decides what that is) at the position. */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld) {
            class_8567.class_8568 builder = new class_8567.class_8568(serverWorld).method_51874(class_181.field_24424, class_243.method_24953(pos))
                    .method_51874(class_181.field_1229, tool == null ? class_1799.field_8037 : tool).method_51877(class_181.field_1226, entity).method_51877(class_181.field_1228, blockEntity);
            // The game then calls the state's stacks-dropped hook, where ores drop experience; no
            // such call follows here.
            for (class_1799 stack : state.method_26204().method_9560(state, builder)) method_9577(world, pos, stack);
        }
    }

    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        method_9511(state, world, pos, null, null, class_1799.field_8037);
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.field_9236 || stack.method_7960() || !world.method_8450().method_8355(class_1928.field_19392)) return;
        // Spawned exactly at the block centre; the game jitters each coordinate by up to a quarter
        // block, lowers it by half the item's height and sets the default pickup delay.
        class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        world.method_8649(item);
    }
}
