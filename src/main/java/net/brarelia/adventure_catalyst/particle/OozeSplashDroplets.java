/*
 * A client-only droplet with a fixed tint and half alpha. It starts at rest unless it is given a
 * purely horizontal velocity, in which case it keeps that velocity and gains a 0.1 vertical
 * component. method_3070 handles all of the motion itself. It saves the previous position, counts
 * down field_3847, applies field_3844, moves and damps. It then removes itself either on a coin
 * flip while field_3845 is set, or once it drops below the collision or fluid surface of its
 * block.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(value=EnvType.CLIENT)
public class OozeSplashDroplets extends class_4003 {
    OozeSplashDroplets(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z, 0.0, 0.0, 0.0);
        this.method_3080(0.01f, 0.01f);
        // Divides 8 by a random value in [0.2, 1.0), which gives from 8 up to 39. For example, 0.5
        // gives 16.
        this.field_3847 = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.field_17867 = 0.5f;
        this.field_3844 = 0.04f;
        // Only a purely horizontal request is used. Any nonzero velocityY, or an all-zero input,
        // leaves the zero velocity set by the super call.
        if (velocityY == 0.0 && (velocityX != 0.0 || velocityZ != 0.0)) {
            this.field_3852 = velocityX;
            this.field_3869 = 0.1;
            this.field_3850 = velocityZ;
        }
        // Each channel is a byte value divided by 255 to give a float in 0..1.
        this.field_3861 =  0xFB / 255.0f;
        this.field_3842 = 0x88 / 255.0f;
        this.field_3859 = 0x11 / 255.0f;
        this.field_3841 = 0.5f;
    }

    @Override
    public void method_3070() {
        // Copies the current position before moving, so the previous-position fields hold this
        // call's starting point.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // Compares the value before decrementing it, so a starting value of 8 removes the particle
        // on the ninth call. The return skips all movement for that call.
        if (this.field_3847-- <= 0) {
            this.method_3085();
            return;
        }
        // Subtracts 0.04 from the vertical velocity before moving.
        this.field_3869 -= this.field_3844;
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        // The damping runs after the move, so it only affects the next call's displacement.
        this.field_3852 *= 0.98f;
        this.field_3869 *= 0.98f;
        this.field_3850 *= 0.98f;
        if (this.field_3845) {
            // Removes the particle with a probability of one half. The horizontal damping below
            // still runs in the same call.
            if(Math.random() < 0.5f) this.method_3085();
            this.field_3852 *= 0.7f;
            this.field_3850 *= 0.7f;
        }
        class_2338 blockPos = class_2338.method_49637(this.field_3874, this.field_3854, this.field_3871);
        // Takes the higher of two values: the top of the block's collision shape at the particle's
        // x/z offset within the block, and the fluid height there. Both are measured from the
        // bottom of the block.
        double surfaceHeight = Math.max(this.field_3851.method_8320(blockPos).method_26220(this.field_3851, blockPos).method_1102(class_2350.class_2351.field_11052, this.field_3874 - blockPos.method_10263(), this.field_3871 - blockPos.method_10260()), this.field_3851.method_8316(blockPos).method_15763(this.field_3851, blockPos));
        // A surface height of zero never removes the particle. Otherwise, the particle is removed
        // once it is below blockY + surfaceHeight.
        if (surfaceHeight > 0.0 && this.field_3854 < (float)blockPos.method_10264() + surfaceHeight) {
            this.method_3085();
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(value=EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            OozeSplashDroplets oozeSplashDroplets = new OozeSplashDroplets(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
            oozeSplashDroplets.method_18140(this.spriteProvider);
            return oozeSplashDroplets;
        }
    }

}
