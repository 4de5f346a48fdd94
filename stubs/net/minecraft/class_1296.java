// Stand-in for the game's PassiveEntity: breeding age (baby when negative).
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    protected int field_5951;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Reads the field on either side; the game's client returns -1 or 1 from the synced baby flag
     * instead.
     */
    public int method_5618() {
        return field_5951;
    }

    public void method_5614(int age) {
        this.field_5951 = age;
    }

    @Override
    public boolean method_6109() {
        return field_5951 < 0;
    }

    public void method_7217(boolean baby) {
        method_5614(baby ? -24000 : 0);
    }

    /**
     * Only Age is written here; the game also saves ForcedAge.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Age", field_5951);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        method_5614(nbt.method_10550("Age"));
    }

    public static class class_4697 implements class_1315 {
        private int spawnCount;
        private final boolean babyAllowed;
        private final float babyChance;

        private class_4697(boolean babyAllowed, float babyChance) {
            this.babyAllowed = babyAllowed;
            this.babyChance = babyChance;
        }

        public class_4697(boolean babyAllowed) {
            this(babyAllowed, 0.05F);
        }

        public class_4697(float babyChance) {
            this(true, babyChance);
        }

        public int method_22432() {
            return spawnCount;
        }

        public void method_22433() {
            ++spawnCount;
        }

        public boolean method_22434() {
            return babyAllowed;
        }

        public float method_22436() {
            return babyChance;
        }
    }
}
