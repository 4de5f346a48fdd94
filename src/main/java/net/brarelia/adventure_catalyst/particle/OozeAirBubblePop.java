/*
 * Brief pop particle. On its first tick it plays class_3417.field_15065 at a randomized volume and
 * low pitch. On each later call it subtracts field_3844 from field_3869, moves by the current
 * velocity and picks its sprite again, until field_3866 passes a field_3847 of 4. The Factory
 * forwards every argument unchanged, together with its stored spriteProvider.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class OozeAirBubblePop extends class_4003 {
  /**
   * Stored so that the sprite can be picked again with method_18142 on every moving tick.
   */
  private final class_4002 spriteProvider;

  OozeAirBubblePop(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
    super(world, x, y, z);
    this.spriteProvider = spriteProvider;
    this.field_3847 = 4;
    this.field_3844 = 0.008F;
    this.field_3852 = velocityX;
    this.field_3869 = velocityY;
    this.field_3850 = velocityZ;
    this.method_18142(spriteProvider);
  }

  public void method_3070() {
    if (this.field_3866 == 0) {
      // Plays only once, since field_3866 is 0 only before the first increment. Volume lies in
      // [0.7, 0.9) and pitch in [0.1, 0.2), from two separate field_3840.method_43057 draws.
      this.field_3851.method_8486(this.field_3874, this.field_3854, this.field_3871, class_3417.field_15065, class_3419.field_15245, 0.7F + this.field_3840.method_43057() * 0.2F, 0.1F + this.field_3840.method_43057() * 0.1F, false);
    }

    this.field_3858 = this.field_3874;
    this.field_3838 = this.field_3854;
    this.field_3856 = this.field_3871;
    // The old value is compared: counts 0 to 3 move, and the fifth call, which sees 4, ends the
    // particle.
    if (this.field_3866++ >= this.field_3847) {
      this.method_3085();
    } else {
      // A field_3844 of 0.008 is taken from field_3869 on each moving tick, so a starting value of
      // 0 reaches -0.024 after three ticks.
      this.field_3869 -= this.field_3844;
      this.method_3069(this.field_3852, this.field_3869, this.field_3850);
      this.method_18142(this.spriteProvider);
    }
  }

  public class_3999 method_18122() {
    return class_3999.field_17828;
  }

  @Environment(EnvType.CLIENT)
  public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
    public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      return new OozeAirBubblePop(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
    }
  }
}
