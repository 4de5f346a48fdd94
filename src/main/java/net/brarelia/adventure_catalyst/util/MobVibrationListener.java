/*
 * Lets a mob react to vibrations made by players. The object serves as its own vibration callback
 * and supplies fixed listener data and a position source tied to the mob. Its config accepts only
 * events listed as keys in SoundDetectionConfig.SOUND_RANGES. When a qualifying player's vibration
 * arrives within the range chosen for that event, the mob is made to look at the player.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5709;
import net.minecraft.class_5712;
import net.minecraft.class_5714;
import net.minecraft.class_5716;
import net.minecraft.class_8514;

import org.jetbrains.annotations.Nullable;

public class MobVibrationListener implements class_5714.class_8513<class_8514.class_8516>, class_8514 {
    private final class_8514.class_8515 listenerData = new class_8514.class_8515();
    private final class_8514.class_8516 vibrationListener;
    private final class_5716 source;
    private final class_1308 mob;

    public MobVibrationListener(class_1308 mob) {
        // Passing this makes the same object the callback for its own listener.
        this.vibrationListener = new class_8514.class_8516(this);
        this.mob = mob;
        // Built from the mob and mob.method_5751(), so the listening position follows the mob.
        this.source = new class_5709(mob, mob.method_5751());
    }

    public class_8514.class_8515 method_51298() {
        return this.listenerData;
    }

    public class_8514.class_5719 method_51299() {
        return new class_8514.class_5719() {
            public int method_49797() {
                return 16;
            }

            public class_5716 method_51300() {
                return MobVibrationListener.this.source;
            }

            public boolean method_32970(class_3218 world, class_2338 pos, class_5712 event, class_5712.class_7397 emitter) {
                return SoundDetectionConfig.SOUND_RANGES.containsKey(event);
            }

            public void method_32969(class_3218 world, class_2338 pos, class_5712 event, @Nullable class_1297 source, @Nullable class_1297 owner, float distance) {
                // Only players pass this check; other sources, and players for whom method_7325()
                // or method_7337() is true, are ignored.
                if (source instanceof class_3222 player) {
                    if (!player.method_7325() && !player.method_7337()) {
                        // Determine effective range based on sound type and movement state
                        int effectiveRange;
                        if (event == class_5712.field_28155) {
                            if (player.method_5624()) {
                                effectiveRange = 16; // Sprinting
                            } else if (player.method_5715()) {
                                effectiveRange = 4; // Sneaking
                            } else {
                                effectiveRange = 10; // Walking
                            }
                        } else {
                            // An event missing from the map falls back to range 0, so it passes
                            // only at distance 0.
                            effectiveRange = SoundDetectionConfig.SOUND_RANGES.getOrDefault(event, 0);
                        }

                        // For example, a sneaking player's step event at distance 6 exceeds range
                        // 4 and is dropped, while the same step made while walking (range 10) goes
                        // through.
                        if (distance > effectiveRange) return;

                        // Debug message
                        player.method_7353(class_2561.method_43470("Debug: Vibration triggered!"), false);
                        // Turns the mob toward the player, with both limits set to 30.0F.
                        MobVibrationListener.this.mob.method_5988().method_6226(player, 30.0F, 30.0F);
                    }
                }
            }
        };
    }

    public class_8514.class_8516 method_51358() {
        return this.vibrationListener;
    }
}
