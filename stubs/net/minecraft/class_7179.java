// Stand-in for the game's Transformation (client only): a target channel (rotate, translate, scale) and its keyframes.
package net.minecraft;

import org.joml.Vector3f;

public record class_7179(class_7182 target, class_7186... keyframes) {

    public interface class_7182 {
        void apply(class_630 part, Vector3f vec);
    }

    public interface class_7180 {
        Vector3f apply(Vector3f dest, float delta, class_7186[] keyframes, int start, int end, float scale);
    }

    public static class class_7183 {
        public static final class_7182 field_37886 = (part, vec) -> {
            part.field_3657 += vec.x();
            part.field_3656 += vec.y();
            part.field_3655 += vec.z();
        };
        public static final class_7182 field_37887 = (part, vec) -> {
            part.field_3654 += vec.x();
            part.field_3675 += vec.y();
            part.field_3674 += vec.z();
        };
        public static final class_7182 field_37888 = (part, vec) -> {
            part.field_37938 += vec.x();
            part.field_37939 += vec.y();
            part.field_37940 += vec.z();
        };
    }

    public static class class_7181 {
        public static final class_7180 field_37884 = (dest, delta, keyframes, start, end, scale) -> {
            Vector3f a = keyframes[start].target();
            Vector3f b = keyframes[end].target();
            return a.lerp(b, delta, dest).mul(scale);
        };
        public static final class_7180 field_37885 = (dest, delta, keyframes, start, end, scale) -> {
            Vector3f a = keyframes[Math.max(0, start - 1)].target();
            Vector3f b = keyframes[start].target();
            Vector3f c = keyframes[end].target();
            Vector3f d = keyframes[Math.min(keyframes.length - 1, end + 1)].target();
            dest.set(catmullRom(delta, a.x(), b.x(), c.x(), d.x()) * scale,
                    catmullRom(delta, a.y(), b.y(), c.y(), d.y()) * scale,
                    catmullRom(delta, a.z(), b.z(), c.z(), d.z()) * scale);
            return dest;
        };

        private static float catmullRom(float delta, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * delta + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * delta * delta
                    + (3.0F * p1 - p0 - 3.0F * p2 + p3) * delta * delta * delta);
        }
    }
}
