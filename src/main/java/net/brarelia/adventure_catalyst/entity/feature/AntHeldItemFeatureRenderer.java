/*
 * Draws the item held in the ant's class_1304.field_6173 equipment slot so it follows the model's
 * head part, as a render layer on the ant model. Each frame it pushes the matrix stack, moves and
 * turns it to match the head, applies a fixed mouth offset, draws the stack through
 * heldItemRenderer, then pops, so pushes and pops must stay paired.
 */
package net.brarelia.adventure_catalyst.entity.feature;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.brarelia.adventure_catalyst.entity.client.AmberAntModel;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

@Environment(EnvType.CLIENT)
public class AntHeldItemFeatureRenderer extends class_3887<AmberAntEntity, AmberAntModel<AmberAntEntity>> {
    private final class_759 heldItemRenderer;

    public AntHeldItemFeatureRenderer(class_3883<AmberAntEntity, AmberAntModel<AmberAntEntity>> context, class_759 heldItemRenderer) {
        super(context);
        this.heldItemRenderer = heldItemRenderer;
    }

    @Override
    public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, AmberAntEntity amberAnt, float limbAngle, float limbDistance, float age, float headYaw, float headPitch, float tickDelta) {
        // Save the current matrix state
        matrixStack.method_22903();

        // Move to an appropriate offset for the item's position
        class_243 transform = new class_243(Objects.requireNonNull(this.method_17165().head).field_3657, this.method_17165().head.field_3656 + 23.4f, this.method_17165().head.field_3655 + 0.425f);
        matrixStack.method_22904(transform.method_10216() / 16F, transform.method_10214() / 16F, transform.method_10215() / 16F);  // Adjust for item placement

        // Rotate the matrix stack to follow the head's pitch and yaw
        matrixStack.method_49278(class_7833.field_40714.rotation(Objects.requireNonNull(this.method_17165().head).field_3654), (Objects.requireNonNull(this.method_17165().head).field_3657 / 16F), (this.method_17165().head).field_3656 / 16F, (this.method_17165().head).field_3655 / 16F);
        matrixStack.method_49278(class_7833.field_40716.rotation(Objects.requireNonNull(this.method_17165().head).field_3675), (Objects.requireNonNull(this.method_17165().head).field_3657 / 16F), (this.method_17165().head).field_3656 / 16F, (this.method_17165().head).field_3655 / 16F);

        // These fixed turns and the offset act in the head's already rotated frame, so they move
        // with the head; reordering them moves the item.
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(180F));
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(270F));
        matrixStack.method_22904(0.37031251192092896, -0.08750000596046448, 0);
        // Render the item in the ant's mouth
        class_1799 itemStack = amberAnt.method_6118(class_1304.field_6173);
        this.heldItemRenderer.method_3233(amberAnt, itemStack, class_811.field_4318, false, matrixStack, vertexConsumerProvider, light);

        // Restore the matrix stack to prevent transformations from affecting other rendering
        matrixStack.method_22909();
    }
}
