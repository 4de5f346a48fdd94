/*
 * Draws the sticky bomb projectile as a flat square with the sticky bomb item texture, always
 * turned toward the camera. The square is built inside its own pushed matrix scope, and the base
 * renderer then gets the stack back as it arrived.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.brarelia.adventure_catalyst.entity.custom.StickyBombProjectileEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class StickyBombProjectileEntityRenderer extends class_897<StickyBombProjectileEntity> {
    private static final class_2960 TEXTURE = class_2960.method_43902("adventure_catalyst", "textures/item/sticky_bomb.png");
    private static final class_1921 LAYER = class_1921.method_23576(TEXTURE);

    public StickyBombProjectileEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(StickyBombProjectileEntity stickyBombProjectileEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        matrixStack.method_22903();
        // Applying the camera rotation and then a half turn about Y keeps the square's front
        // facing the viewer.
        matrixStack.method_22907(this.field_4676.method_24197());
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
        // Vertex coordinates span -0.5 to 0.5, so halving them gives a square half a block wide,
        // from -0.25 to 0.25.
        matrixStack.method_22905(0.5f, 0.5f, 0.5f);
        class_4587.class_4665 entry = matrixStack.method_23760();
        Matrix4f matrix4f = entry.method_23761();
        Matrix3f matrix3f = entry.method_23762();
        class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(LAYER);
        // The corners run bottom-left, bottom-right, top-right, top-left, and v is 1 at the bottom
        // because texture v grows downward, so the image stands upright.
        StickyBombProjectileEntityRenderer.vertex(vertexConsumer, matrix4f, matrix3f, light, 0.0f, 0, 0, 1);
        StickyBombProjectileEntityRenderer.vertex(vertexConsumer, matrix4f, matrix3f, light, 1.0f, 0, 1, 1);
        StickyBombProjectileEntityRenderer.vertex(vertexConsumer, matrix4f, matrix3f, light, 1.0f, 1, 1, 0);
        StickyBombProjectileEntityRenderer.vertex(vertexConsumer, matrix4f, matrix3f, light, 0.0f, 1, 0, 0);
        // Popping before super means the parent's own drawing is not rotated or scaled by this
        // method.
        matrixStack.method_22909();
        super.method_3936(stickyBombProjectileEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    private static void vertex(class_4588 buffer, Matrix4f matrix, Matrix3f normalMatrix, int light, float x, int y, int u, int v) {
        // Centers the unit coordinates on the origin, so x=1, y=0 becomes (0.5, -0.5). Each vertex
        // is opaque white with the default overlay and the given light, and its upward normal goes
        // through the normal matrix.
        buffer.method_22918(matrix, x - 0.5f, (float)y - 0.5f, 0.0f).method_1336(255, 255, 255, 255).method_22913((float)u, (float)v).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0.0f, 1.0f, 0.0f).method_1344();
    }

    @Override
    public class_2960 method_3931(StickyBombProjectileEntity entity) {
        return TEXTURE;
    }}
