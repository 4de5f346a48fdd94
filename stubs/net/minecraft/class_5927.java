// Stand-in for the game's VegetationPatchFeatureConfig.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_5927 implements class_3037 {
    /**
     * This decodes to null whatever the input, while the game's codec reads and range-checks every
     * field.
     */
    public static final Codec<class_5927> field_29285 = Codec.unit(() -> null);
    public final class_6862<class_2248> field_29286;
    public final class_4651 field_29287;
    public final class_6880<class_6796> field_29288;
    public final class_5932 field_29289;
    public final class_6017 field_29290;
    public final float field_29291;
    public final int field_29292;
    public final float field_29293;
    public final class_6017 field_29294;
    public final float field_29295;

    public class_5927(class_6862<class_2248> replaceable, class_4651 groundState, class_6880<class_6796> vegetationFeature, class_5932 surface, class_6017 depth, float extraBottomBlockChance, int verticalRange, float vegetationChance, class_6017 horizontalRadius, float extraEdgeColumnChance) {
        this.field_29286 = replaceable;
        this.field_29287 = groundState;
        this.field_29288 = vegetationFeature;
        this.field_29289 = surface;
        this.field_29290 = depth;
        this.field_29291 = extraBottomBlockChance;
        this.field_29292 = verticalRange;
        this.field_29293 = vegetationChance;
        this.field_29294 = horizontalRadius;
        this.field_29295 = extraEdgeColumnChance;
    }
}
