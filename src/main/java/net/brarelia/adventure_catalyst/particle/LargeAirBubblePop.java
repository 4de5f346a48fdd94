/*
 * One-shot bubble-pop particle that plays class_3417.field_15065 on its first tick and then lives
 * for a fixed number of ticks. On each tick it compares field_3866, post-incremented, with a
 * field_3847 of 10. Until that count is reached it subtracts field_3844 from field_3869, moves by
 * the current velocity and picks its sprite again through the stored spriteProvider. The Factory
 * passes the spawn velocity straight through.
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
public class LargeAirBubblePop extends class_4003 {
  /**
   * Kept so that method_18142 can be called again on every moving tick, not only in the
   * constructor.
   */
  private final class_4002 spriteProvider;
  LargeAirBubblePop(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
    super(world, x, y, z);
    this.spriteProvider = spriteProvider;
    this.field_3847 = 10;
    this.field_3844 = 0.008F;
    this.field_3852 = velocityX;
    this.field_3869 = velocityY;
    this.field_3850 = velocityZ;
    this.field_17867 = 0.5F;
    this.method_18142(spriteProvider);
  }

  public void method_3070() {
    // field_3866 is 0 only before the first increment below, so the sound plays once per particle,
    // at volume 1.0 and pitch 0.3.
    if (this.field_3866 == 0) {
      this.field_3851.method_8486(this.field_3874, this.field_3854, this.field_3871, class_3417.field_15065, class_3419.field_15245, 1.0F, 0.3F, true);
    }

    this.field_3858 = this.field_3874;
    this.field_3838 = this.field_3854;
    this.field_3856 = this.field_3871;
    // The post-increment compares the old value: ticks with field_3866 from 0 to 9 move, and the
    // eleventh call, which sees 10, ends the particle.
    if (this.field_3866++ >= this.field_3847) {
      this.method_3085();
    } else {
      this.field_3869 -= this.field_3844;
      this.method_3069(this.field_3852, this.field_3869, this.field_3850);
      // Called after the increment, so the sprite choice follows the updated field_3866.
      this.method_18142(this.spriteProvider);
    }
  }

  public class_3999 method_18122() {
    return class_3999.field_17828;
  }

  @Environment(EnvType.CLIENT)
  public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
    public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      return new LargeAirBubblePop(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
    }
  }
}
