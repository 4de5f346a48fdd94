/*
 * Adds the photosensitive status effect and, for server players, first sends PhotosensitiveParams
 * on ModNetworking.PHOTOSENSITIVE_FOG. Every path for a player ends in the three-argument player
 * overload. The overload without a duration uses PHOTOSENSITIVE_DURATION_TICKS, the one without
 * params uses VANILLA_BLINDNESS_LIKE, and the entity overload sends a packet only to class_3222
 * instances.
 */
package net.brarelia.adventure_catalyst.effect;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.brarelia.adventure_catalyst.util.ModNetworking;

import org.jetbrains.annotations.Nullable;

public final class PhotosensitiveEffectHelper {

    /**
     * Default duration, passed unchanged into class_1293 by the two-argument apply.
     */
    public static final int PHOTOSENSITIVE_DURATION_TICKS = -1;

    private PhotosensitiveEffectHelper() {}

    public static void apply(class_3222 player, PhotosensitiveParams params) {
        apply(player, PHOTOSENSITIVE_DURATION_TICKS, params);
    }

    public static void apply(class_3222 player, int durationTicks, PhotosensitiveParams params) {
        // The packet is sent before the effect is added. write and PhotosensitiveParams.read must
        // keep the same field order.
        class_2540 buf = PacketByteBufs.create();
        params.write(buf);
        ServerPlayNetworking.send(player, ModNetworking.PHOTOSENSITIVE_FOG, buf);
        // The amplifier is always 0 whatever params are sent, so the fog shape comes from the
        // packet rather than from the effect level.
        player.method_6092(
                new class_1293(ModEffects.PHOTOSENSITIVE, durationTicks, 0, false, false, true)
        );
    }

    public static void apply(class_3222 player, int durationTicks) {
        apply(player, durationTicks, PhotosensitiveParams.VANILLA_BLINDNESS_LIKE);
    }

    /**
     * Server players also get {@code params} over {@link ModNetworking#PHOTOSENSITIVE_FOG} (default preset when null);
     * other entities only receive the {@link class_1293}.
     */
    public static void apply(class_1309 entity, int durationTicks, @Nullable PhotosensitiveParams params) {
        // Null params fall back to the default preset only on this path. The player overloads call
        // write on params directly, so they need a non-null value.
        if (entity instanceof class_3222 player) {
            apply(player, durationTicks, params != null ? params : PhotosensitiveParams.VANILLA_BLINDNESS_LIKE);
        } else {
            // Non-player entities get the same effect instance but no packet.
            entity.method_6092(new class_1293(ModEffects.PHOTOSENSITIVE, durationTicks, 0, false, false, true));
        }
    }
}
