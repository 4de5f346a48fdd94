package net.brarelia.adventure_catalyst.world.subterranean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Briefly stores the creation-screen choice, keyed by the trimmed level name; taking it removes it.
 *
 * This is intentionally simple (no persistence).
 */
public final class SubterraneanCreationStash {
    private static final ConcurrentHashMap<String, Boolean> PENDING = new ConcurrentHashMap<>();

    private SubterraneanCreationStash() {
    }

    public static void putPendingForLevelName(String levelName, boolean subterranean) {
        String key = normalize(levelName);
        // Null or blank names are never stored, so taking them later always yields null.
        if (key.isEmpty()) {
            return;
        }
        PENDING.put(key, subterranean);
    }

    /**
     * Returns null when nothing is pending. A second take for the same name also returns null.
     */
    public static Boolean takePendingForLevelName(String levelName) {
        return PENDING.remove(normalize(levelName));
    }

    private static String normalize(String levelName) {
        return levelName == null ? "" : levelName.trim();
    }
}
