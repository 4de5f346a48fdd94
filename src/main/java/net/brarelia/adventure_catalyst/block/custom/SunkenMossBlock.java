package net.brarelia.adventure_catalyst.block.custom;

import java.util.Optional;

import net.brarelia.adventure_catalyst.world.gen.feature.ModConfiguredFeatures;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2975;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Moss of the sunken swamp. Like the moss block, bone meal on it grows a patch around it, here
 * from the configured feature sunken_moss_patch.
 */
public class SunkenMossBlock extends class_2248 implements class_2256 {
    public SunkenMossBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
        return world.method_8320(pos.method_10084()).method_26215();
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // Nothing grows when the feature is not registered.
        Optional<? extends class_6880<class_2975<?, ?>>> feature = world.method_30349().method_30530(class_7924.field_41239)
                .method_40264(ModConfiguredFeatures.SUNKEN_MOSS_PATCH);
        feature.ifPresent(entry -> entry.comp_349().method_12862(world, world.method_14178().method_12129(), random, pos.method_10084()));
    }
}
