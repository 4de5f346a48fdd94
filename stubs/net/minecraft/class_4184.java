// Stand-in for the game's Camera (client only): follows its focused entity's eyes and tells what it is submerged in.
package net.minecraft;

public class class_4184 {
    private boolean field_18709;
    private class_1922 field_18710;
    private class_1297 field_18711;
    private class_243 field_18712 = class_243.field_1353;
    private class_2338 field_18713 = class_2338.field_10980;
    private boolean field_18719;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.field_18709 = true;
        this.field_18710 = area;
        this.field_18711 = focusedEntity;
        this.field_18719 = thirdPerson;
        // Places the camera at the entity's current eye position and ignores tickDelta and
        // inverseView; the game interpolates between ticks and, in third person, moves the camera
        // back.
        method_19322(focusedEntity.method_33571());
    }

    protected void method_19322(class_243 pos) {
        this.field_18712 = pos;
        this.field_18713 = class_2338.method_49638(pos);
    }

    public class_243 method_19326() {
        return field_18712;
    }

    public class_2338 method_19328() {
        return field_18713;
    }

    public class_1297 method_19331() {
        return field_18711;
    }

    public boolean method_19332() {
        return field_18709;
    }

    public boolean method_19333() {
        return field_18719;
    }

    public class_5636 method_19334() {
        if (!this.field_18709) return class_5636.field_27888;
        class_3610 fluidState = this.field_18710.method_8316(this.field_18713);
        if (fluidState.method_15767(class_3486.field_15517) && this.field_18712.field_1351 < (double) ((float) this.field_18713.method_10264() + fluidState.method_15763(this.field_18710, this.field_18713))) {
            return class_5636.field_27886;
        }
        class_6355 projection = this.method_36425();
        for (class_243 corner : projection.corners()) {
            class_243 point = this.field_18712.method_1019(corner);
            class_2338 blockPos = class_2338.method_49638(point);
            class_3610 cornerFluid = this.field_18710.method_8316(blockPos);
            if (cornerFluid.method_15767(class_3486.field_15518)) {
                if (point.field_1351 <= (double) (cornerFluid.method_15763(this.field_18710, blockPos) + (float) blockPos.method_10264())) {
                    return class_5636.field_27885;
                }
            } else {
                class_2680 blockState = this.field_18710.method_8320(blockPos);
                if (new class_2960("powder_snow").equals(class_7923.field_41175.method_10221(blockState.method_26204()))) return class_5636.field_27887;
            }
        }
        return class_5636.field_27888;
    }

    public class_6355 method_36425() {
        return new class_6355();
    }

    /** Stand-in for the game's Camera.Projection: the near-plane corners around the camera. */
    public static class class_6355 {
        /** Offsets of the four near-plane corners from the camera. */
        public class_243[] corners() {
            // These corners use a fixed 4:3 shape and don't turn with the camera; the game derives
            // them from the field of view and window aspect and rotates them with the camera.
            double w = 0.05 * 4.0 / 3.0;
            double h = 0.05;
            return new class_243[] {new class_243(-w, h, 0.05), new class_243(w, h, 0.05), new class_243(-w, -h, 0.05), new class_243(w, -h, 0.05)};
        }
    }
}
