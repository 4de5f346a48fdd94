/*
 * Sets up the mod at startup by calling its registration helpers one after another in a fixed
 * sequence. It also offers a static helper that, for a class_3222 player, looks up a class_161
 * under the mod's namespace and hands it, with a criterion name, to the player's method_14236
 * object.
 */
package net.brarelia.adventure_catalyst;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.entity.ModBlockEntities;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.item.ModItemGroup;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.screen.ModScreenHandlers;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.ModLootTableModifiers;
import net.brarelia.adventure_catalyst.util.ModRegistries;
import net.brarelia.adventure_catalyst.world.gen.ModWorldGeneration;
import net.brarelia.adventure_catalyst.world.gen.feature.ModFeatures;
import net.brarelia.adventure_catalyst.world.gen.feature.placed.ModPlacementModifiers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdventureCatalystMod implements ModInitializer {
	public static final String MOD_ID = "adventure_catalyst";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Fabric calls this through ModInitializer when the mod loads; each step here is a plain
	 * static call with no return value checked.
	 */
	public void onInitialize() {
		ModItems.registerModItems();
		ModBlocks.registerModBlocks();
		ModBlockEntities.registerBlockEntities();
		ModEntities.registerModEntities();
		ModSounds.registerSounds();
		ModEffects.registerEffects();
		ModParticles.registerParticles();

		ModWorldGeneration.generateModWorldGeneration();
		ModPlacementModifiers.registerPlacementModifiers();
		ModFeatures.generateModFeatures();

		ModRegistries.registerModRegistries();

		ModLootTableModifiers.modifyLootTables();

		ModItemGroup.registerItemGroups();

		ModEnchantments.registerModEnchantments();

		ModScreenHandlers.registerScreenHandler();
	}

	public static void grantAdvancement(class_1657 player, String path, String criterionName) {
		// Any other player type returns quietly without granting anything, so callers need not
		// check the type first.
		if (!(player instanceof class_3222)) {
			return;
		}
		class_3222 serverPlayer = (class_3222) player;
		MinecraftServer server = serverPlayer.method_5682();
		// The namespace literal equals MOD_ID, so a path of "foo" looks up adventure_catalyst:foo;
		// a null server skips the lookup and leaves the result null.
		class_161 advancement = server == null ? null : server.method_3851().method_12896(new class_2960("adventure_catalyst", path));
		// An unknown path and a missing server both end here with nothing granted and no error
		// raised.
		if (advancement != null) {
			serverPlayer.method_14236().method_12878(advancement, criterionName);
		}
	}
}
