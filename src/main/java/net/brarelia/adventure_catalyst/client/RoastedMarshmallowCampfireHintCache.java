package net.brarelia.adventure_catalyst.client;

import net.minecraft.class_310;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.mixin.client.InGameHudHeldItemTooltipAccessor;
import net.brarelia.adventure_catalyst.util.CampfireProximity;

/**
 * Tracks whether the player is within range of an XP-campfire.
 * <p>
 * When the player enters or leaves that range while holding a roasted marshmallow, the held-item
 * tooltip fade is reset via {@link InGameHudHeldItemTooltipAccessor#setHeldItemTooltipFade} so the
 * item name is shown again.</p>
 */
public final class RoastedMarshmallowCampfireHintCache {

    /** Full fade duration for the held-item tooltip. */
    private static final int VANILLA_HELD_ITEM_TOOLTIP_FADE_FULL = 40;

    private static boolean playerInXpCampfireRange;
    private static boolean inRangePreviousTick;

    private RoastedMarshmallowCampfireHintCache() {
    }

    public static boolean isPlayerInXpCampfireRange() {
        return playerInXpCampfireRange;
    }

    /**
     * Called every client tick. The fade is reset only on the tick where range membership flips,
     * so standing still near a campfire does not keep the item name on screen.
     */
    public static void updateFromClientTick(class_310 client) {
        boolean nowInRange = false;
        if (client.field_1724 != null && client.field_1687 != null) {
            nowInRange = CampfireProximity.isNearCampfire(client.field_1687, client.field_1724.method_19538(), 2.5);
        }
        if (client.field_1724 != null
                && client.field_1687 != null
                && inRangePreviousTick != nowInRange
                && ModItems.isRoastedMarshmallow(client.field_1724.method_6047().method_7909())) {
            ((InGameHudHeldItemTooltipAccessor) client.field_1705).setHeldItemTooltipFade(VANILLA_HELD_ITEM_TOOLTIP_FADE_FULL);
        }
        // Updated even without a player or world, which then counts as out of range; spawning next
        // to a campfire counts as an entry.
        inRangePreviousTick = nowInRange;
        playerInXpCampfireRange = nowInRange;
    }
}
