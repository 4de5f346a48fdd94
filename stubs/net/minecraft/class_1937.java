// Stand-in for the game's World: its blocks, entities, time, game rules and random.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));
    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();
    long time;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public MinecraftServer method_8503() {
        // This is always null, while on a server world the game returns its server.
        return null;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // No height limit is checked here, whereas the game answers with a fixed state of its own
        // for positions outside the build height.
        return blockStates.getOrDefault(pos.method_10062(), class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    /** Sets the state the way the game does: replaced/added hooks, block entity, then neighbour updates by the flags. */
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (old == state) return false;
        boolean moved = (flags & 64) != 0;
        if (state.method_26215()) blockStates.remove(key);
        else blockStates.put(key, state);
        if (!field_9236) old.method_26204().method_9536(old, this, key, state, moved);
        if (method_8320(key) != state) return true;
        if (!field_9236) state.method_26204().method_9615(state, this, key, old, moved);
        if (state.method_31709() && state.method_26204() instanceof class_2343 provider) {
            class_2586 existing = blockEntities.get(key);
            if (existing == null || !existing.method_11017().method_20526(state)) {
                class_2586 created = provider.method_10123(key, state);
                if (created != null) method_8438(created);
            } else {
                existing.method_31664(state);
            }
        } else if (!state.method_31709()) {
            blockEntities.remove(key);
        }
        // Unlike the game, this skips flag 2 listener updates, comparator updates, lighting and
        // the prepare calls around the neighbour shape updates.
        if ((flags & 1) != 0) method_8408(key, old.method_26204());
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            int neighbourFlags = flags & -34;
            for (class_2350 direction : UPDATE_ORDER) {
                class_2338 neighbourPos = key.method_10093(direction);
                class_2680 neighbour = method_8320(neighbourPos);
                class_2680 updated = neighbour.method_26204().method_9559(neighbour, direction.method_10153(), state, this, neighbourPos, key);
                if (updated != neighbour) {
                    if (updated.method_26215()) method_8651(neighbourPos, (neighbourFlags & 32) == 0, null, maxUpdateDepth - 1);
                    else method_30092(neighbourPos, updated, neighbourFlags & -33, maxUpdateDepth - 1);
                }
            }
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8649(class_1297 entity) {
        // This adds the entity without the game's checks, so the same entity can be listed twice,
        // and it always reports success.
        entities.add(entity);
        return true;
    }

    /** Every entity in the world, for the stand-in's lookups. */
    protected List<class_1297> entities() {
        entities.removeIf(class_1297::method_31481);
        return entities;
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity != except && entity.method_5829().method_994(box)) found.add(entity);
        }
        return found;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    class_2338 spawnPos = class_2338.field_10980;
    float spawnAngle;

    public class_2338 method_43126() {
        return spawnPos;
    }

    public float method_43127() {
        return spawnAngle;
    }

    private static final class_2350[] UPDATE_ORDER = {class_2350.field_11039, class_2350.field_11034, class_2350.field_11043, class_2350.field_11035, class_2350.field_11033, class_2350.field_11036};
    private static final class_2350[] NEIGHBOUR_ORDER = {class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};
    private final Map<class_2338, class_2586> blockEntities = new java.util.LinkedHashMap<>();
    private final class_6757<class_2248> blockTicks = new class_6757<>();
    private final class_6757<class_3611> fluidTicks = new class_6757<>();

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10062());
    }

    public void method_8438(class_2586 blockEntity) {
        class_2338 key = blockEntity.method_11016();
        if (!method_8320(key).method_31709()) return;
        blockEntity.method_31662(this);
        blockEntity.method_10996();
        class_2586 old = blockEntities.put(key, blockEntity);
        if (old != null && old != blockEntity) old.method_11012();
    }

    public void method_8544(class_2338 pos) {
        class_2586 removed = blockEntities.remove(pos.method_10062());
        if (removed != null) removed.method_11012();
    }

    /** Every block entity in the world, for the stand-in's ticking. */
    public java.util.Collection<class_2586> blockEntities() {
        return blockEntities.values();
    }

    @Override
    public class_6756<class_2248> method_8397() {
        return blockTicks;
    }

    /** The scheduled block ticks, for the stand-in's driver and tests. */
    public class_6757<class_2248> blockTickScheduler() {
        return blockTicks;
    }

    public class_6757<class_3611> fluidTickScheduler() {
        return fluidTicks;
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        blockTicks.schedule(pos, block, time + delay);
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        fluidTicks.schedule(pos, fluid, time + delay);
    }

    /** Runs the block ticks that are due, as the server does at the start of a tick. */
    protected void tickScheduledBlocks() {
        if (!(this instanceof class_3218 world)) return;
        blockTicks.tick(time, (pos, block) -> {
            class_2680 state = method_8320(pos);
            if (state.method_27852(block)) block.method_9588(state, world, pos, field_9229);
        });
    }

    /** Runs each block entity's server ticker, as the server does at the end of a tick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.method_11015()) continue;
            class_2680 state = method_8320(blockEntity.method_11016());
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }

    public void method_8408(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : NEIGHBOUR_ORDER) method_8492(pos.method_10093(direction), sourceBlock, pos);
    }

    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        method_8408(pos, sourceBlock);
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        if (field_9236) return;
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    /**
     * This does nothing here, where the game notifies comparators beside the position.
     */
    public void method_8455(class_2338 pos, class_2248 block) {
    }

    /**
     * This does nothing here, where the game passes the change on to listeners and clients.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, method_8316(pos).method_15759(), 3 | (move ? 64 : 0));
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        return method_8651(pos, drop, null, 512);
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        class_3610 fluid = method_8316(pos);
        method_20290(2001, pos, class_2248.method_9507(state));
        if (drop) class_2248.method_9511(state, this, pos, method_8321(pos), breakingEntity, class_1799.field_8037);
        return method_30092(pos, fluid.method_15759(), 3, maxUpdateDepth);
    }

    /** Power a neighbour sends into this position from the given side (weak power of the block there). */
    public int method_8499(class_2338 pos, class_2350 direction) {
        // Only weak power is read here; the game also takes the strong power a solid block
        // receives, so power conducted through solid blocks is missed.
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9524(state, this, pos, direction);
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_8499(pos.method_10093(direction), direction) > 0) return true;
        }
        return false;
    }

    public int method_49804(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) power = Math.max(power, method_8499(pos.method_10093(direction), direction));
        return power;
    }

    private static final class_2874 OVERWORLD_TYPE = new class_2874(java.util.OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384,
            class_6862.method_40092(class_7924.field_41254, new class_2960("infiniburn_overworld")), class_7134.field_37670, 0.0F,
            new class_2874.class_7512(false, true, class_6019.method_35017(0, 7), 0));
    long timeOfDay;

    public long method_8532() {
        return timeOfDay;
    }

    @Override
    public long method_30271() {
        return timeOfDay;
    }

    @Override
    public class_2874 method_8597() {
        // Only the nether key gets its own type here, and every other key, the end included, gets
        // the overworld type.
        return registryKey == field_25180 ? NETHER_TYPE : OVERWORLD_TYPE;
    }

    private static final class_2874 NETHER_TYPE = new class_2874(java.util.OptionalLong.of(18000L), false, true, true, false, 8.0, false, true, 0, 256, 128,
            class_6862.method_40092(class_7924.field_41254, new class_2960("infiniburn_nether")), new class_2960("the_nether"), 0.1F,
            new class_2874.class_7512(true, false, class_6019.method_35017(11, 11), 15));

    private final Map<Integer, class_2338> breakingInfo = new HashMap<>();

    /** Records the crack overlay a breaker shows at a position (progress below 0 or above 9 clears it). */
    public void method_8517(int entityId, class_2338 pos, int progress) {
        if (progress < 0 || progress > 9) breakingInfo.remove(entityId);
        else breakingInfo.put(entityId, pos.method_10062());
    }

    /**
     * Particles and sounds from these methods are dropped here, though the game shows or plays
     * them.
     */
    public void method_8494(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
    protected boolean raining;
    protected boolean thundering;

    /**
     * These are plain flags, while the game derives rain and thunder from gradients and also needs
     * sky light and no ceiling for thunder.
     */
    public boolean method_8419() {
        return raining;
    }

    public boolean method_8546() {
        return thundering;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities()) if (entity.method_5628() == id) return entity;
        return null;
    }

    public void method_8421(class_1297 entity, byte status) {
        if (method_8608()) entity.method_5711(status);
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities()) if (entity instanceof class_1657 player) players.add(player);
        return players;
    }
}
