/*
 * A client-only particle drawn as four vertical walls around a square, forming an open ring whose
 * footprint grows with age toward a set width. The factory passes its three velocity slots through
 * as width, vel and weight. Width sets the square's half-size, vel selects the wall height, and
 * weight stretches both field_3847 and the wall height. Each method_3070 call advances prevAge
 * before calling super, and method_3074 interpolates between prevAge and field_3866 using
 * tickDelta. method_3074 then places the corners relative to the camera and hands each pair of
 * adjacent corners to cubeParticleSide.
 */
package net.brarelia.adventure_catalyst.particle;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Vector3f;

@Environment(value=EnvType.CLIENT)
public class OozeSplash extends class_4003 {
    /**
     * The half-length of a side of the square footprint. A zero input becomes 0.5.
     */
    final float width;
    /**
     * The multiplier for wall height, chosen once from vel and weight.
     */
    final float height;
    final class_4002 spriteProvider;
    /**
     * Starts at -1 and rises by one per method_3070 call. It is the lower end of the age
     * interpolation in method_3074.
     */
    float prevAge;

    OozeSplash(class_638 clientWorld, double x, double y, double z, float width, float vel, float weight, class_4002 spriteProvider) {
        super(clientWorld, x, y, z);
        this.field_3844 = 0.0f;
        this.field_3847 = 12;
        // Scales the base 12 by |weight| rounded, then clamps the result to 10..30. Weight 0 gives
        // 0, which is raised to 10; weight 1.6 rounds to 2 and gives 24; weight 3 gives 36, which
        // is capped at 30.
        this.field_3847 = class_3532.method_15340(this.field_3847 * Math.round(Math.abs(weight)), 10, 30);
        this.prevAge = -1.0F;
        if(width == 0.0f) this.width = 0.5f;
        else this.width = width;
        // Zero vel gives height 2. Any other vel above -0.5, including positive values, gives 0,
        // so the walls are flat. A vel of -0.5 or lower gives 1 + |weight|; for example, vel -1
        // with weight 2 gives 3.
        if(vel == 0.0f)this.height = 2.0f;
        else if(vel > -0.5f) this.height = 0.0f;
        else this.height = 1.0f + Math.abs(weight);
        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider);
        this.field_3861 = 1.0f;
        this.field_3842 = 1.0f;
        this.field_3859 = 1.0f;
        this.field_3841 = 1.0f;
    }

    @Override public void method_3070() {
        this.method_18142(this.spriteProvider);
        this.prevAge++;
        super.method_3070();
    }

    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 vec3d = camera.method_19326();
        // The position is interpolated between the field_3858 set and the field_3874 set by
        // tickDelta, then made relative to the camera position.
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - vec3d.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - vec3d.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - vec3d.method_10215());
        // Unit corners in the XZ plane, listed in order around the square. They are rebuilt on
        // every call because the loop below scales and offsets them in place.
        Vector3f[] vector3fs = new Vector3f[]{new Vector3f(1.0f, 0.0f, 1.0f), new Vector3f(1.0f, 0.0f, -1.0f), new Vector3f(-1.0f, 0.0f, -1.0f), new Vector3f(-1.0f, 0.0f, 1.0f)};
        float t = class_3532.method_16439(tickDelta, this.prevAge, this.field_3866);
        // Approaches this.width as 0.8^t shrinks. With width 0.5 and t 2: 0.5 - 0.5*0.64 = 0.18.
        float grownWidth = (float)(this.width - this.width * Math.pow(0.8D, t));
        // Bounded between width/2.5 and width, so the ring starts at 40% of full size. For width
        // 0.5 the floor is 0.2, which lifts the 0.18 above to 0.2.
        float clampedWidth = class_3532.method_15363(grownWidth, this.width / 2.5F, this.width);
        for(int i = 0; i < 4; ++i){
            Vector3f vector3f = vector3fs[i];
            // Each corner is scaled first and then shifted, so clampedWidth is half the side
            // length and the square is centred on the interpolated position.
            vector3f.mul(clampedWidth);
            vector3f.add(x, y, z);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        int brightness = method_3068(tickDelta);
        // Packs the four float channels, all set to 1.0 in the constructor, into an ARGB int
        // through java.awt.Color.
        int color = new Color(this.field_3861, this.field_3842, this.field_3859, this.field_3841).getRGB();
        // The wall factor is clampedWidth/2 bounded to 0.4–2, multiplied by this.height; clampedWidth 0.336 gives
        // 0.168, raised to 0.4.
        cubeParticleSide(vertexConsumer, vector3fs, 0, 1, minU, maxU, minV, maxV, color, brightness, (float)class_3532.method_15350(clampedWidth / 2,0.4d, 2));
        cubeParticleSide(vertexConsumer, vector3fs, 1, 2, minU, maxU, minV, maxV, color, brightness, (float)class_3532.method_15350(clampedWidth / 2,0.4d, 2));
        cubeParticleSide(vertexConsumer, vector3fs, 2, 3, minU, maxU, minV, maxV, color, brightness, (float)class_3532.method_15350(clampedWidth / 2,0.4d, 2));
        cubeParticleSide(vertexConsumer, vector3fs, 3, 0, minU, maxU, minV, maxV, color, brightness, (float)class_3532.method_15350(clampedWidth / 2,0.4d, 2));
    }

    // Emits one vertical wall between two corners, once per winding so it is visible from both sides.
    public void cubeParticleSide(class_4588 givenParticle, Vector3f[] vertices, int side1, int side2, float minU, float maxU, float minV, float maxV, int color, int light, float height){
        // The top edge sits at this.height times the height parameter. The parameter shadows the
        // field, so this. is required to reach the field. U runs from maxU at side1 to minU at
        // side2, and V from maxV at the bottom to minV at the top. The second group of four
        // vertices repeats the same corners in reverse order.
        givenParticle.method_22912(vertices[side1].x(), vertices[side1].y(), vertices[side1].z()).method_22913(maxU, maxV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side1].x(), vertices[side1].y() + (this.height * height), vertices[side1].z()).method_22913(maxU, minV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side2].x(), vertices[side2].y() + (this.height * height), vertices[side2].z()).method_22913(minU, minV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side2].x(), vertices[side2].y(), vertices[side2].z()).method_22913(minU, maxV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side1].x(), vertices[side1].y() + (this.height * height), vertices[side1].z()).method_22913(maxU, minV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side1].x(), vertices[side1].y(), vertices[side1].z()).method_22913(maxU, maxV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side2].x(), vertices[side2].y(), vertices[side2].z()).method_22913(minU, maxV).method_39415(color).method_22916(light).method_1344();
        givenParticle.method_22912(vertices[side2].x(), vertices[side2].y() + (this.height * height), vertices[side2].z()).method_22913(minU, minV).method_39415(color).method_22916(light).method_1344();
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(value=EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double width, double vel, double weight) {
            // The velocity slots are reinterpreted: velocityX becomes width, velocityY becomes vel
            // and velocityZ becomes weight, each narrowed to float.
            return new OozeSplash(clientWorld, x, y, z, (float)width, (float)vel, (float)weight, this.spriteProvider);
        }
    }
}
