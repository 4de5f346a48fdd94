/*
 * Reads and writes per-player values inside the compound returned by
 * IEntityDataSaver.ac$getPersistentData. These are named integer timers nested under one
 * QueuedEffectTimer compound, an encore deadline in milliseconds, an encore tick count, and an
 * encore position compound holding block coordinates, a dimension id, yaw and pitch. Getters never
 * create data; they return 0, null or the caller's fallback when a key is absent. Nothing here
 * counts timers down or compares the deadline, so callers must set, read and clear the values
 * themselves.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class QueuedEffectData {
    private static final String QUEUED_EFFECT_TIMER_KEY = "QueuedEffectTimer";
    private static final String ENCORE_POS_KEY = "EncorePos";
    /**
     * Public effect names callers can pass as effectName; the class itself never reads these two
     * constants.
     */
    public static final String KEY_PANCAKE_CRASH = "PancakeCrash";
    public static final String KEY_ENCORE_TELEPORT = "EncoreTeleport";
    private static final String ENCORE_DEADLINE_MS_KEY = "EncoreDeadlineMs";
    private static final String ENCORE_REMAINING_TICKS_KEY = "EncoreRemainingTicks";

    /**
     * Tests only whether the key exists, so a timer stored as 0 still counts as queued.
     */
    public static boolean hasQueuedEffectTimer(IEntityDataSaver player, String effectName) {
        class_2487 playerData = player.ac$getPersistentData();
        if (!playerData.method_10545(QUEUED_EFFECT_TIMER_KEY)) return false;
        class_2487 root = playerData.method_10562(QUEUED_EFFECT_TIMER_KEY);
        return root.method_10545(effectName);
    }

    public static void setQueuedEffectTimer(IEntityDataSaver player, String effectName, int durationTicks) {
        class_2487 playerData = player.ac$getPersistentData();
        // Reuses the stored timer compound when present; otherwise it starts a new one, which the
        // put below then attaches. Setting an existing name overwrites its duration.
        class_2487 root = playerData.method_10545(QUEUED_EFFECT_TIMER_KEY)
                ? playerData.method_10562(QUEUED_EFFECT_TIMER_KEY)
                : new class_2487();
        root.method_10569(effectName, durationTicks);
        playerData.method_10566(QUEUED_EFFECT_TIMER_KEY, root);
    }

    /**
     * Returns 0 both for a missing timer and for one stored as 0; use hasQueuedEffectTimer to tell
     * the two cases apart.
     */
    public static int getQueuedEffectTimer(IEntityDataSaver player, String effectName) {
        class_2487 playerData = player.ac$getPersistentData();
        if (!playerData.method_10545(QUEUED_EFFECT_TIMER_KEY)) return 0;
        class_2487 root = playerData.method_10562(QUEUED_EFFECT_TIMER_KEY);
        return root.method_10545(effectName) ? root.method_10550(effectName) : 0;
    }

    public static void clearQueuedEffectTimer(IEntityDataSaver player, String effectName) {
        class_2487 playerData = player.ac$getPersistentData();
        if (!playerData.method_10545(QUEUED_EFFECT_TIMER_KEY)) return;
        class_2487 root = playerData.method_10562(QUEUED_EFFECT_TIMER_KEY);
        if (!root.method_10545(effectName)) return;
        root.method_10551(effectName);
        // When the last timer is removed, the whole QueuedEffectTimer compound is dropped. For
        // example, with PancakeCrash and EncoreTeleport queued, clearing PancakeCrash leaves one
        // entry; clearing EncoreTeleport afterwards removes the parent key.
        if (root.method_10541().isEmpty()) {
            playerData.method_10551(QUEUED_EFFECT_TIMER_KEY);
        } else {
            playerData.method_10566(QUEUED_EFFECT_TIMER_KEY, root);
        }
    }

    /**
     * Stored as a long under its own key and overwritten on each call; this class never compares
     * it against the current time.
     */
    public static void setEncoreDeadlineMs(IEntityDataSaver player, long epochMs) {
        player.ac$getPersistentData().method_10544(ENCORE_DEADLINE_MS_KEY, epochMs);
    }

    public static long getEncoreDeadlineMs(IEntityDataSaver player, long fallback) {
        class_2487 data = player.ac$getPersistentData();
        return data.method_10545(ENCORE_DEADLINE_MS_KEY) ? data.method_10537(ENCORE_DEADLINE_MS_KEY) : fallback;
    }

    public static void clearEncoreDeadline(IEntityDataSaver player) {
        player.ac$getPersistentData().method_10551(ENCORE_DEADLINE_MS_KEY);
    }

    public static void setEncoreRemainingTicks(IEntityDataSaver player, int ticks) {
        player.ac$getPersistentData().method_10569(ENCORE_REMAINING_TICKS_KEY, ticks);
    }

    public static int getEncoreRemainingTicks(IEntityDataSaver player, int fallback) {
        class_2487 data = player.ac$getPersistentData();
        return data.method_10545(ENCORE_REMAINING_TICKS_KEY) ? data.method_10550(ENCORE_REMAINING_TICKS_KEY) : fallback;
    }

    public static void clearEncoreRemainingTicks(IEntityDataSaver player) {
        player.ac$getPersistentData().method_10551(ENCORE_REMAINING_TICKS_KEY);
    }

    /**
     * Overwrites any earlier position. Coordinates are stored as ints, the dimension as its id
     * string, and yaw and pitch as floats, all inside one ENCORE_POS_KEY compound.
     */
    public static void setEncorePos(IEntityDataSaver player,
                                    class_2338 pos,
                                    class_5321<class_1937> dim,
                                    float yaw, float pitch) {
        class_2487 data = player.ac$getPersistentData();
        class_2487 cp = new class_2487();
        cp.method_10569("x", pos.method_10263());
        cp.method_10569("y", pos.method_10264());
        cp.method_10569("z", pos.method_10260());
        cp.method_10582("dim", dim.method_29177().toString());
        cp.method_10548("yaw", yaw);
        cp.method_10548("pitch", pitch);
        data.method_10566(ENCORE_POS_KEY, cp);
    }

    @Nullable
    public static class_2338 getEncorePos(IEntityDataSaver player) {
        class_2487 data = player.ac$getPersistentData();
        if (!data.method_10545(ENCORE_POS_KEY)) return null;
        class_2487 cp = data.method_10562(ENCORE_POS_KEY);
        // A sub-key that is absent reads as 0, so a partial compound yields a position with that
        // axis at 0.
        return new class_2338(cp.method_10550("x"), cp.method_10550("y"), cp.method_10550("z"));
    }

    @Nullable
    public static class_5321<class_1937> getEncoreDim(IEntityDataSaver player) {
        class_2487 data = player.ac$getPersistentData();
        if (!data.method_10545(ENCORE_POS_KEY)) return null;
        String dimName = data.method_10562(ENCORE_POS_KEY).method_10558("dim");
        // An absent "dim" string reads as empty, and that case returns null instead of building a
        // key.
        if (dimName == null || dimName.isEmpty()) return null;
        return class_5321.method_29179(class_7924.field_41223, new class_2960(dimName));
    }

    public static float getEncoreYaw(IEntityDataSaver player, float fallback) {
        class_2487 data = player.ac$getPersistentData();
        if (!data.method_10545(ENCORE_POS_KEY)) return fallback;
        class_2487 cp = data.method_10562(ENCORE_POS_KEY);
        // Falls back both when no position was saved and when the saved compound lacks yaw;
        // getEncorePitch handles pitch the same way.
        return cp.method_10545("yaw") ? cp.method_10583("yaw") : fallback;
    }

    public static float getEncorePitch(IEntityDataSaver player, float fallback) {
        class_2487 data = player.ac$getPersistentData();
        if (!data.method_10545(ENCORE_POS_KEY)) return fallback;
        class_2487 cp = data.method_10562(ENCORE_POS_KEY);
        return cp.method_10545("pitch") ? cp.method_10583("pitch") : fallback;
    }

    /**
     * Removes position, dimension, yaw and pitch together, since all four live under the same key.
     */
    public static void clearEncorePos(IEntityDataSaver player) {
        player.ac$getPersistentData().method_10551(ENCORE_POS_KEY);
    }
}
