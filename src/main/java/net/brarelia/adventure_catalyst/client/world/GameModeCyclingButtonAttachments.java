package net.brarelia.adventure_catalyst.client.world;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_5676;
import net.minecraft.class_7919;
import net.minecraft.class_8100;

/**
 * Ties the create-world game mode cycle button to its {@link class_8100} so the tooltip can be recalculated
 * after the selection changes.
 */
public final class GameModeCyclingButtonAttachments {
    /**
     * Identity keys, so each widget instance is its own entry; binding the same widget again
     * replaces its creator. Binding for a different creator drops the entries of earlier creators.
     */
    private static final Map<class_5676<?>, class_8100> BOUND = new IdentityHashMap<>();

    private GameModeCyclingButtonAttachments() {
    }

    public static void bind(class_5676<?> widget, class_8100 worldCreator) {
        BOUND.values().removeIf(c -> c != worldCreator);
        BOUND.put(widget, worldCreator);
    }

    public static class_8100 get(class_5676<?> widget) {
        return BOUND.get(widget);
    }

    /**
     * Only widgets bound to this exact creator instance are updated; a widget whose current value
     * is not an AdventureGameModeChoice is skipped, which keeps the unchecked cast below sound.
     */
    public static void refreshAttachedGameModeTooltip(class_8100 worldCreator) {
        for (Map.Entry<class_5676<?>, class_8100> e : BOUND.entrySet()) {
            if (e.getValue() == worldCreator) {
                class_5676<?> w = e.getKey();
                if (!(w.method_32603() instanceof AdventureGameModeChoice)) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                class_5676<AdventureGameModeChoice> c = (class_5676<AdventureGameModeChoice>) w;
                c.method_47400(class_7919.method_47407(AdventureGameModeChoice.fromCreator(worldCreator).infoText()));
            }
        }
    }
}
