// Stand-in for the game's ArmorFeatureRenderer (client only).
package net.minecraft;

public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
    private final A field_4740;
    private final A field_4741;

    /**
     * The bakery is ignored; the game takes the trim atlas from it.
     */
    public class_970(class_3883<T, M> context, A innerModel, A outerModel, class_1092 bakery) {
        super(context);
        this.field_4740 = innerModel;
        this.field_4741 = outerModel;
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        this.method_4169(matrices, vertexConsumers, entity, class_1304.field_6174, light, this.field_4741);
        this.method_4169(matrices, vertexConsumers, entity, class_1304.field_6172, light, this.field_4740);
        this.method_4169(matrices, vertexConsumers, entity, class_1304.field_6166, light, this.field_4741);
        this.method_4169(matrices, vertexConsumers, entity, class_1304.field_6169, light, this.field_4741);
    }

    private void method_4169(class_4587 matrices, class_4597 vertexConsumers, T entity, class_1304 armorSlot, int light, A model) {
        // Only sets part visibility; the game also checks the equipped armor, copies the entity
        // model's pose, and draws armor, trim and glint.
        this.method_4170(model, armorSlot);
    }

    protected void method_4170(A bipedModel, class_1304 slot) {
        bipedModel.field_3398.field_3665 = false;
        bipedModel.field_3394.field_3665 = false;
        bipedModel.field_3391.field_3665 = false;
        bipedModel.field_3401.field_3665 = false;
        bipedModel.field_27433.field_3665 = false;
        bipedModel.field_3392.field_3665 = false;
        bipedModel.field_3397.field_3665 = false;
        switch (slot) {
            case field_6169 -> {
                bipedModel.field_3398.field_3665 = true;
                bipedModel.field_3394.field_3665 = true;
            }
            case field_6174 -> {
                bipedModel.field_3391.field_3665 = true;
                bipedModel.field_3401.field_3665 = true;
                bipedModel.field_27433.field_3665 = true;
            }
            case field_6172 -> {
                bipedModel.field_3391.field_3665 = true;
                bipedModel.field_3392.field_3665 = true;
                bipedModel.field_3397.field_3665 = true;
            }
            case field_6166 -> {
                bipedModel.field_3392.field_3665 = true;
                bipedModel.field_3397.field_3665 = true;
            }
            default -> {
            }
        }
    }

    /**
     * Empty; the game draws the trim sprite over the armor.
     */
    private void method_48482(class_1741 material, class_4587 matrices, class_4597 vertexConsumers, int light, class_8053 trim, A model, boolean leggings) {
    }
}
