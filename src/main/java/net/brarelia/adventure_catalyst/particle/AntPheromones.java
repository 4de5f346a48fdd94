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
 * Small pheromone speck given off at the top of an anthill and by a harvesting ant's cloud. It
 * drifts slowly upward and fades out over its life.
 */
@Environment(EnvType.CLIENT)
public class AntPheromones extends class_4003 {
    private final float alphaRate;

    AntPheromones(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z);
        // Negative, so subtracting it each tick raises field_3869 by 0.0004.
        this.field_3844 = -0.01F;
        this.field_28786 = 0.9F;
        // The emitters pass zero velocity, so the drift is this jitter of up to ±0.01 per axis.
        this.field_3852 = velocityX + (Math.random() * 2.0 - 1.0) * 0.01;
        this.field_3869 = velocityY + (Math.random() * 2.0 - 1.0) * 0.01;
        this.field_3850 = velocityZ + (Math.random() * 2.0 - 1.0) * 0.01;
        this.method_3080(0.01F, 0.01F);
        this.field_17867 *= this.field_3840.method_43057() * 0.3F + 0.3F;
        // 40 over [0.2, 1.0) gives 40 to 200.
        this.field_3847 = (int) (40.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = false;
        this.field_3841 = 0.8F;
        // Lets field_3841 reach about 0 once field_3847 ticks have passed.
        this.alphaRate = this.field_3841 / this.field_3847;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        this.field_3841 = Math.max(0.0F, this.field_3841 - this.alphaRate);
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            AntPheromones particle = new AntPheromones(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
            particle.method_18140(this.spriteProvider);
            return particle;
        }
    }
}
