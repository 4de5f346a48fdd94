/*
 * Draws each dragonfly with a DragonflyModel baked from the DRAGONFLY layer and a 0.5 shadow
 * radius. It picks one of seven textures by the entity's variant and scales the whole render by
 * 1.125 on every axis before the base renderer draws it.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;

public class DragonflyRenderer extends class_927<DragonflyEntity, DragonflyModel<DragonflyEntity>> {

    private static final class_2960 TEXTURE_BLUE = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_blue.png");
    private static final class_2960 TEXTURE_GREEN = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_green.png");
    private static final class_2960 TEXTURE_GOLD = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_gold.png");
    private static final class_2960 TEXTURE_PURPLE = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_purple.png");
    private static final class_2960 TEXTURE_RED = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_red.png");
    private static final class_2960 TEXTURE_ALBINO = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_albino.png");
    private static final class_2960 TEXTURE_BLUE_EYES_WHITE = new class_2960("adventure_catalyst", "textures/entity/dragonfly/dragonfly_blue_eyes_white.png");

    public DragonflyRenderer(class_5617.class_5618 context) {
        super(context, new DragonflyModel<>(context.method_32167(ModModelLayers.DRAGONFLY)), 0.5f);
    }

    @Override
    public class_2960 method_3931(DragonflyEntity entity) {
        // The switch expression has no default branch, so adding a variant constant stops
        // compilation until that variant is given a texture here.
        return switch(entity.method_47827()) {
            case GREEN -> TEXTURE_GREEN;
            case GOLD -> TEXTURE_GOLD;
            case PURPLE -> TEXTURE_PURPLE;
            case RED -> TEXTURE_RED;
            case BLUE -> TEXTURE_BLUE;
            case ALBINO -> TEXTURE_ALBINO;
            case BLUE_EYES_WHITE -> TEXTURE_BLUE_EYES_WHITE;
        };
    }

    @Override
    public void method_4072(DragonflyEntity mobEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Scaling before the call to super makes the base render draw the model 12.5 percent
        // larger on each axis.
        matrixStack.method_22905(1.125F, 1.125F, 1.125F);
        super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
