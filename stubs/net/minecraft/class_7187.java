// Stand-in for the game's AnimationHelper (client only): poses a model's parts from an animation at a running time.
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.joml.Vector3f;

public class class_7187 {
    public static void method_41827(class_5597<?> model, class_7184 animation, long runningTime, float scale, Vector3f tempVec) {
        float seconds = method_41828(animation, runningTime);
        for (Map.Entry<String, List<class_7179>> entry : animation.boneAnimations().entrySet()) {
            model.method_41925(entry.getKey()).ifPresent(part -> entry.getValue().forEach(transformation -> {
                class_7186[] keyframes = transformation.keyframes();
                int start = Math.max(0, search(keyframes, seconds) - 1);
                int end = Math.min(keyframes.length - 1, start + 1);
                class_7186 from = keyframes[start];
                class_7186 to = keyframes[end];
                float elapsed = seconds - from.timestamp();
                float delta = end != start ? class_3532.method_15363(elapsed / (to.timestamp() - from.timestamp()), 0.0F, 1.0F) : 0.0F;
                to.interpolation().apply(tempVec, delta, keyframes, start, end, scale);
                transformation.target().apply(part, tempVec);
            }));
        }
    }

    /**
     * Scans linearly for the first keyframe at or after the time, where the game uses a binary
     * search; for sorted keyframes both give the same index.
     */
    private static int search(class_7186[] keyframes, float seconds) {
        for (int i = 0; i < keyframes.length; i++) {
            if (seconds <= keyframes[i].timestamp()) return i;
        }
        return keyframes.length;
    }

    private static float method_41828(class_7184 animation, long runningTime) {
        float seconds = (float) runningTime / 1000.0F;
        return animation.looping() ? seconds % animation.lengthInSeconds() : seconds;
    }

    public static Vector3f method_41823(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f method_41829(float x, float y, float z) {
        return new Vector3f(x * (float) (Math.PI / 180.0), y * (float) (Math.PI / 180.0), z * (float) (Math.PI / 180.0));
    }

    public static Vector3f method_41822(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
