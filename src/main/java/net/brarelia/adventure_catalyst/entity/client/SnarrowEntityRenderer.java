/*
 * Renders the snarrow projectile through the standard projectile renderer and supplies only its
 * own texture, which is kept in a public constant.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.brarelia.adventure_catalyst.entity.custom.SnarrowEntity;

@Environment(EnvType.CLIENT)
public class SnarrowEntityRenderer extends class_876<SnarrowEntity> {
    public static final class_2960 TEXTURE = new class_2960("adventure_catalyst", "textures/entity/projectiles/snarrow.png");

    public SnarrowEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(SnarrowEntity snarrowEntity) {
        return TEXTURE;
    }
}
