/*
 * Renders the ant with the full-layout AmberAntModel and picks its texture from the entity's
 * variant. It attaches two feature layers: the held-item renderer and the outer layer.
 */
package net.brarelia.adventure_catalyst.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.entity.feature.AntHeldItemFeatureRenderer;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;
import net.brarelia.adventure_catalyst.entity.variant.AmberAntVariant;

public class AmberAntRenderer extends class_927<AmberAntEntity, AmberAntModel<AmberAntEntity>> {
	/**
	 * The lambda fills this EnumMap once. Only DEFAULT, CORRUPTED and BLUE have entries, so get
	 * returns null for any other variant or a null one.
	 */
	private static final Map<AmberAntVariant, class_2960> LOCATION_BY_VARIANT =
			class_156.method_654(Maps.newEnumMap(AmberAntVariant.class), (map) -> {
				map.put(AmberAntVariant.DEFAULT, new class_2960(
						"adventure_catalyst", "textures/entity/amber_ant/normal.png"));
				map.put(AmberAntVariant.CORRUPTED, new class_2960(
						"adventure_catalyst", "textures/entity/amber_ant/corrupted.png"));
				map.put(AmberAntVariant.BLUE, new class_2960(
						"adventure_catalyst", "textures/entity/amber_ant/blue.png"));
			});

	public AmberAntRenderer(class_5617.class_5618 context) {
		// With outer false, the model looks up "body" and its "head" child, so the AMBER_ANT layer
		// must contain both.
		super(context, new AmberAntModel<AmberAntEntity>( context.method_32167(ModModelLayers.AMBER_ANT),false), 0.3f);

		this.method_4046(new AntHeldItemFeatureRenderer(this, context.method_43338()));
		// The outer layer receives context.method_32170() to bake its own AMBER_ANT_OUTER model.
		this.method_4046(new AmberAntOuterRenderer<AmberAntEntity>(this, context.method_32170()));
	}

	@Override
	public class_2960 method_3931(AmberAntEntity entity) {
		return LOCATION_BY_VARIANT.get(entity.getVariant());
	}

}
