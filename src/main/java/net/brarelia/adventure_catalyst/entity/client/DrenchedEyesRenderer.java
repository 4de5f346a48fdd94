/*
 * Extra feature layer for drenched entities that draws the drenched eyes texture over
 * DrenchedModel, using one render layer built once in a static field and returned every time.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4606;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;

public class DrenchedEyesRenderer<T extends DrenchedEntity, M extends DrenchedModel<T>> extends class_4606<T, M> {

    private static final class_1921 TEXTURE = class_1921.method_23026(new class_2960("adventure_catalyst", "textures/entity/drenched/drenched_eyes.png"));

    public DrenchedEyesRenderer(class_3883<T, M> featureRendererContext) {
        super(featureRendererContext);
    }

    @Override
    public class_1921 method_23193() {
        return TEXTURE;
    }
}
