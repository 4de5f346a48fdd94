// Stand-in for the game's AbstractBlock, its Settings and its AbstractBlockState.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    public abstract class_1792 method_8389();

    public static class class_2251 {
        boolean collidable = true;
        boolean randomTicks;
        float hardness;
        float resistance;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 settings = new class_2251();
            settings.collidable = block.field_23155.collidable;
            settings.randomTicks = block.field_23155.randomTicks;
            settings.hardness = block.field_23155.hardness;
            settings.resistance = block.field_23155.resistance;
            return settings;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }

        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204() {
            return field_24739;
        }

        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return field_24739.method_40142().method_40220(tag);
        }

        public boolean method_26215() {
            return field_24739.isAir();
        }

        public boolean method_51366() {
            return field_24739.field_23155.collidable && !method_26215();
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.hardness;
        }

        public boolean method_26229() {
            return field_24739.field_23155.randomTicks;
        }
    }
}
