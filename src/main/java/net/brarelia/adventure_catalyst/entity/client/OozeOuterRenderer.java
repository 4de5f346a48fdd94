/*
 * Adds a second body layer to ooze-style mobs, built from its own model part and drawn in the same
 * pose as the parent model. Each frame it copies the parent model's state into its own model,
 * animates and poses it, then draws it with the entity's texture.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_583;
import net.minecraft.class_922;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;

public class OozeOuterRenderer<T extends class_1309> extends class_3887<T, OozeModel<T>> {
    /**
     * Built once in the constructor from the OOZE_OUTER part and reused for every entity this
     * layer draws.
     */
    private final class_583<T> model;

    public OozeOuterRenderer(class_3883<T, OozeModel<T>> context, class_5599 loader) {
        super(context);
        this.model = new OozeModel<>(loader.method_32072(ModModelLayers.OOZE_OUTER));
    }

    @Override
    public void  method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, T livingEntity, float limbAngle, float limbDistance, float tickDelta, float age, float headYaw, float headPitch) {
        class_310 minecraftClient = class_310.method_1551();
        // True only for an invisible mob that the client still outlines, so a visible mob draws
        // normally, an outlined invisible one draws just its outline, and an unoutlined invisible
        // one draws nothing.
        boolean outlineOnly = minecraftClient.method_27022(livingEntity) && livingEntity.method_5767();
        if (!livingEntity.method_5767() || outlineOnly) {
            class_4588 vertexConsumer;
            if (outlineOnly) {
                vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23287(this.method_23194(livingEntity)));
            } else {
                vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23580(this.method_23194(livingEntity)));
            }

            // Copying the parent's state first keeps the outer shell matched to the inner body
            // before this layer's own animation and angles are applied.
            this.method_17165().method_17081(this.model);
            this.model.method_2816(livingEntity, limbAngle, limbDistance, tickDelta);
            this.model.method_2819(livingEntity, limbAngle, limbDistance, age, headYaw, headPitch);
            // The overlay comes from the entity with no white flash, and the colour is full white
            // at full alpha, so the texture shows unchanged.
            this.model.method_2828(matrixStack, vertexConsumer, light, class_922.method_23622(livingEntity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }}
