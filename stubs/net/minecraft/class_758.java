// Stand-in for the game's BackgroundRenderer (client only): fog colour and fog range, computed the way the game does and handed to RenderSystem.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_758 {
    private static float field_4034;
    private static float field_4033;
    private static float field_4032;
    /**
     * Empty here, so method_42588 always returns null and the effect branch in method_3211 never
     * runs; the game lists its blindness and darkness modifiers.
     */
    private static final List<class_7286> field_38338 = new ArrayList<>();

    /**
     * Uses none of its arguments and clears with the three colour fields, which nothing here sets;
     * the game first computes the colour from world, sky and submersion.
     */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        RenderSystem.clearColor(field_4034, field_4033, field_4032, 0.0F);
    }

    public static void method_3212() {
        RenderSystem.setShaderFogColor(field_4034, field_4033, field_4032);
    }

    public static class_7286 method_42588(class_1297 entity, float tickDelta) {
        if (entity instanceof class_1309 living) {
            return field_38338.stream().filter(modifier -> modifier.method_42593(living, tickDelta)).findFirst().orElse(null);
        }
        return null;
    }

    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        class_5636 submersionType = camera.method_19334();
        class_1297 entity = camera.method_19331();
        class_7285 fogData = new class_7285(fogType);
        class_7286 modifier = method_42588(entity, tickDelta);
        // Fixed ranges here; the game varies lava and powder snow fog for spectators and fire
        // resistance, scales water fog by underwater visibility, and tests the effect modifier
        // before powder snow.
        if (submersionType == class_5636.field_27885) {
            fogData.field_38340 = 0.25F;
            fogData.field_38341 = 1.0F;
        } else if (submersionType == class_5636.field_27887) {
            fogData.field_38340 = 0.0F;
            fogData.field_38341 = 2.0F;
        } else if (modifier != null) {
            class_1309 living = (class_1309) entity;
            class_1293 effect = living.method_6112(modifier.method_42590());
            if (effect != null) modifier.method_42591(fogData, living, effect, viewDistance, tickDelta);
        } else if (submersionType == class_5636.field_27886) {
            fogData.field_38340 = -8.0F;
            fogData.field_38341 = 96.0F;
        } else if (thickFog) {
            fogData.field_38340 = viewDistance * 0.05F;
            fogData.field_38341 = Math.min(viewDistance, 192.0F) * 0.5F;
        } else if (fogType == class_4596.field_20945) {
            fogData.field_38340 = 0.0F;
            fogData.field_38341 = viewDistance;
            fogData.field_38342 = class_6854.field_36351;
        } else {
            float f = class_3532.method_15363(viewDistance / 10.0F, 4.0F, 64.0F);
            fogData.field_38340 = viewDistance - f;
            fogData.field_38341 = viewDistance;
            fogData.field_38342 = class_6854.field_36351;
        }
        RenderSystem.setShaderFogStart(fogData.field_38340);
        RenderSystem.setShaderFogEnd(fogData.field_38341);
        RenderSystem.setShaderFogShape(fogData.field_38342);
    }

    public enum class_4596 {
        field_20945,
        field_20946;
    }

    public static class class_7285 {
        public final class_4596 field_38339;
        public float field_38340;
        public float field_38341;
        public class_6854 field_38342 = class_6854.field_36350;

        public class_7285(class_4596 fogType) {
            this.field_38339 = fogType;
        }
    }

    public interface class_7286 {
        class_1291 method_42590();

        void method_42591(class_7285 fogData, class_1309 entity, class_1293 effect, float viewDistance, float tickDelta);

        default boolean method_42593(class_1309 entity, float tickDelta) {
            return entity.method_6059(method_42590());
        }

        default float method_42592(class_1309 entity, class_1293 effect, float f, float tickDelta) {
            return 0.0F;
        }
    }
}
