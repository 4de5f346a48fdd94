/*
 * Draws the baby boomer through the superclass renderer, picking its texture by variant and adding
 * a BabyBoomerOuterRenderer built from this renderer and context.method_32170(). Each render
 * raises the light to at least 50 and applies 1.36 to matrixStack on all three axes, as
 * BoomerRenderer does.
 */
package net.brarelia.adventure_catalyst.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;
import net.brarelia.adventure_catalyst.entity.variant.BabyBoomerVariant;

public class BabyBoomerRenderer extends class_927<BabyBoomerEntity, BabyBoomerModel<BabyBoomerEntity>>
{
	/**
	 * The lambda fills an EnumMap with two variants, DEFAULT and DISC, each with its own texture
	 * under the adventure_catalyst namespace.
	 */
	private static final Map<BabyBoomerVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(BabyBoomerVariant.class), (map) -> {
		map.put(BabyBoomerVariant.DEFAULT, new class_2960("adventure_catalyst", "textures/entity/baby_boomer/gunpowder.png"));
		map.put(BabyBoomerVariant.DISC, new class_2960("adventure_catalyst", "textures/entity/baby_boomer/music_disc.png"));
	});
	public BabyBoomerRenderer(class_5617.class_5618 context) {
		super(context, new BabyBoomerModel<>(context.method_32167(ModModelLayers.BABY_BOOMER)), 0f);
		this.method_4046(new BabyBoomerOuterRenderer<>(this, context.method_32170()));
	}

	@Override
	public class_2960 method_3931(BabyBoomerEntity entity) {
		// A variant with no entry in LOCATION_BY_VARIANT yields null from this lookup.
		return LOCATION_BY_VARIANT.get(entity.getVariant());
	}
	@Override
	public void method_4072(BabyBoomerEntity mobEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
		// Light below 50 is raised to 50 and higher values pass unchanged, so 0 becomes 50 while
		// 200 stays 200.
		if (light < 50) light = 50;
		matrixStack.method_22905(1.36f, 1.36f, 1.36f);
		super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
	}
}
