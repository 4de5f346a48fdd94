/*
 * Gives spawners whose entity is ModEntities.BABY_BOOMER their own settings, while other spawners
 * run unchanged. One injection overwrites three shadowed int fields at the start of method_31588.
 * Another replaces the result of method_8284 with a world.method_18458 call that uses
 * BABY_BOOMER_REQUIRED_PLAYER_RANGE. Both decide through the same entity-type test on field_9155.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1917;
import net.minecraft.class_1937;
import net.minecraft.class_1952;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.entity.ModEntities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1917.class)
public class MobSpawnerLogicMixin {
	@Unique
	private static final int BABY_BOOMER_REQUIRED_PLAYER_RANGE = 28;

	@Unique
	private static final int BABY_BOOMER_MIN_SPAWN_DELAY = 120;

	@Unique
	private static final int BABY_BOOMER_MAX_SPAWN_DELAY = 360;

	@Unique
	private static final int BABY_BOOMER_SPAWN_COUNT = 4;

	@Shadow
	private class_1952 field_9155;

	@Shadow
	private int field_9158;

	@Shadow
	private int field_9151;

	@Shadow
	private int field_9150;

	@Shadow
	private int field_9149;

	@Inject(method = "method_31588", at = @At("HEAD"))
	private void adventure_catalyst$boostBabyBoomerSpawnerRates(class_3218 world, class_2338 pos, CallbackInfo ci) {
		if (!adventure_catalyst$isBabyBoomerSpawner()) {
			return;
		}

		// These fields are rewritten at the head of every call, so any value set elsewhere is
		// replaced before the method body reads it.
		field_9151 = BABY_BOOMER_MIN_SPAWN_DELAY;
		field_9150 = BABY_BOOMER_MAX_SPAWN_DELAY;
		field_9149 = BABY_BOOMER_SPAWN_COUNT;
	}

	@Inject(method = "method_8284", at = @At("HEAD"), cancellable = true)
	private void adventure_catalyst$expandBabyBoomerSpawnerPlayerRange(class_1937 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
		if (!adventure_catalyst$isBabyBoomerSpawner()) {
			return;
		}

		// Adding 0.5 measures from the middle of the block rather than its corner; for a block at
		// 10, 64, -3 the point is 10.5, 64.5, -2.5.
		double x = pos.method_10263() + 0.5D;
		double y = pos.method_10264() + 0.5D;
		double z = pos.method_10260() + 0.5D;
		cir.setReturnValue(world.method_18458(x, y, z, BABY_BOOMER_REQUIRED_PLAYER_RANGE));
	}

	@Unique
	private boolean adventure_catalyst$isBabyBoomerSpawner() {
		if (field_9155 == null) {
			return false;
		}

		// An empty Optional becomes null and does not match BABY_BOOMER, so an unrecognised type
		// falls back to the original spawner logic.
		return class_1299.method_17684(field_9155.method_38093()).orElse(null) == ModEntities.BABY_BOOMER;
	}
}
