// Stand-in for the game's DimensionType.
package net.minecraft;

import java.util.OptionalLong;

public record class_2874(OptionalLong comp_642, boolean comp_643, boolean comp_644, boolean comp_645, boolean comp_646, double comp_647, boolean comp_648, boolean comp_649, int comp_651, int comp_652, int comp_653, class_6862<class_2248> comp_654, class_2960 comp_655, float comp_656, class_7512 comp_1109) {
    public float method_28528(long time) {
        double x = (double) comp_642.orElse(time) / 24000.0 - 0.25;
        double d = x - Math.floor(x);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) (d * 2.0 + e) / 3.0F;
    }

    public class_6017 method_44222() {
        return comp_1109.comp_862();
    }

    public record class_7512(boolean comp_860, boolean comp_861, class_6017 comp_862, int comp_863) {
    }
}
