/*
 * Holds a looping sound fixed at the center of one drill block, created by DrillLoopController
 * with a chosen volume and an activeLoop flag. activeLoop never changes, so the controller changes
 * mode by replacing the instance. Each update through method_16896 ends the sound with
 * method_24876 once the block is no longer a powered drill block. Otherwise it keeps the sound at
 * the block center.
 */
package net.brarelia.adventure_catalyst.client.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.DrillBlock;

@Environment(EnvType.CLIENT)
public class DrillLoopSoundInstance extends class_1101 {
    private final class_638 world;
    private final class_2338 pos;
    private final boolean activeLoop;

    public DrillLoopSoundInstance(class_638 world, class_2338 pos, class_3414 soundEvent, float volume, boolean activeLoop) {
        super(soundEvent, class_3419.field_15245, class_1113.method_43221());
        this.world = world;
        this.pos = pos.method_10062();
        this.activeLoop = activeLoop;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5440 = class_1113.class_1114.field_5476;
        this.field_5442 = volume;
        this.field_5441 = 1.0F;
        // Adding 0.5 on each axis puts the sound at the block's center, for example 0 becomes 0.5.
        this.field_5439 = pos.method_10263() + 0.5D;
        this.field_5450 = pos.method_10264() + 0.5D;
        this.field_5449 = pos.method_10260() + 0.5D;
    }

    public class_2338 getPos() {
        return this.pos;
    }

    public boolean isActiveLoop() {
        return this.activeLoop;
    }

    public void stopNow() {
        this.method_24876();
    }

    @Override
    public void method_16896() {
        class_2680 state = this.world.method_8320(this.pos);
        // Only the block type and POWERED are checked here; the bit and the active or idle mode
        // are rechecked by the controller's tick.
        if (!state.method_27852(ModBlocks.DRILL_BLOCK) || !state.method_11654(DrillBlock.POWERED)) {
            this.method_24876();
            return;
        }

        // The position never changes, so these lines write the same center as the constructor.
        this.field_5439 = this.pos.method_10263() + 0.5D;
        this.field_5450 = this.pos.method_10264() + 0.5D;
        this.field_5449 = this.pos.method_10260() + 0.5D;
    }

    @Override
    public boolean method_4785() {
        return true;
    }
}
