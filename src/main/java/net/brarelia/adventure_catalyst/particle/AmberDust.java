/*
 * Client-side particle that starts from the spawn velocity plus a small random jitter and picks a
 * random size and lifetime. On each tick it lowers field_3841 by a fixed step sized to reach zero
 * at the end of that lifetime, then re-picks its sprite frame. Factory is the entry point: it
 * passes its sprite provider into each particle, which keeps it for those per-tick frame updates.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Fine amber dust hanging in the air. It sinks slowly, wanders a little and fades out over its
 * life, taking a frame of the sprite set by its age.
 */
@Environment(EnvType.CLIENT)
public class AmberDust extends class_4003 {
    private final class_4002 spriteProvider;
    private final float alphaRate;

    AmberDust(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z);
        this.spriteProvider = spriteProvider;
        // Positive, so each tick field_3869 drops by 0.0008 and the dust settles.
        this.field_3844 = 0.02F;
        this.field_28786 = 0.95F;
        // Each axis gets a jitter in [-0.005, 0.005), since Math.random() * 2 - 1 lies in [-1, 1).
        this.field_3852 = velocityX + (Math.random() * 2.0 - 1.0) * 0.005;
        this.field_3869 = velocityY + (Math.random() * 2.0 - 1.0) * 0.005;
        this.field_3850 = velocityZ + (Math.random() * 2.0 - 1.0) * 0.005;
        this.method_3080(0.01F, 0.01F);
        this.field_17867 *= this.field_3840.method_43057() * 0.4F + 0.4F;
        // 60 over [0.2, 1.0) gives 60 to 300.
        this.field_3847 = (int) (60.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = true;
        this.field_3841 = 0.9F;
        // With field_3847 at 60 this is 0.9 / 60 = 0.015 per tick; at 300 it is 0.003. field_3847
        // is at least 60, so the division never sees zero.
        this.alphaRate = this.field_3841 / this.field_3847;
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // The fade and frame update are skipped once field_3843 has been set by
        // super.method_3070().
        if (!this.field_3843) {
            this.field_3841 = Math.max(0.0F, this.field_3841 - this.alphaRate);
            this.method_18142(this.spriteProvider);
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new AmberDust(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
