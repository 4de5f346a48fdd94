// Stand-in for the game's Item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;
    private final int maxDamage;
    private final class_1792 recipeRemainder;
    private final class_4174 foodComponent;
    private final class_1814 rarity;
    private final boolean fireproof;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.recipeRemainder = settings.recipeRemainder;
        this.foodComponent = settings.foodComponent;
        this.rarity = settings.rarity;
        this.fireproof = settings.fireproof;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Eating starts even with a full hunger bar here. The game fails the use unless the player
        // can eat or the food is always edible.
        if (method_19263()) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!method_19263()) return stack;
        // Only hunger and the count change here. The game's eating also plays its sound and
        // applies the food's status effects.
        if (user instanceof class_1657 player) {
            player.method_7344().method_7579(stack.method_7909(), stack);
            if (player.method_7337()) return stack;
        }
        stack.method_7934(1);
        return stack;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public boolean method_7838(class_1799 stack) {
        // This is always false; the game returns true for a crossbow.
        return false;
    }

    public int method_7881(class_1799 stack) {
        if (method_19263()) return foodComponent.method_19233() ? 16 : 32;
        return 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return method_19263() ? class_1839.field_8950 : class_1839.field_8952;
    }

    public boolean method_19263() {
        return foodComponent != null;
    }

    public class_4174 method_19264() {
        return foodComponent;
    }

    public class_3414 method_21830() {
        return class_3417.field_20614;
    }

    public class_3414 method_21831() {
        return class_3417.field_20615;
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return 1.0F;
    }

    public boolean method_7886(class_1799 stack) {
        return stack.method_7942();
    }

    public class_1814 method_7862(class_1799 stack) {
        // Enchantments never raise rarity here. In the game an enchanted common or uncommon item
        // shows as rare, and a rare one as epic.
        return rarity;
    }

    public boolean method_24358() {
        return fireproof;
    }

    public String method_7876() {
        if (translationKey == null) {
            translationKey = class_156.method_646("item", class_7923.field_41178.method_10221(this));
        }
        return translationKey;
    }

    public String method_7866(class_1799 stack) {
        return method_7876();
    }

    public class_2561 method_7848(class_1799 stack) {
        return class_2561.method_43471(method_7866(stack));
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int method_7882() {
        return maxCount;
    }

    public int method_7841() {
        return maxDamage;
    }

    public boolean method_7846() {
        return maxDamage > 0;
    }

    public class_1792 method_7858() {
        return recipeRemainder;
    }

    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        float pitch = player.method_36455();
        float yaw = player.method_36454();
        class_243 eye = player.method_33571();
        float h = class_3532.method_15362(-yaw * 0.017453292F - 3.1415927F);
        float i = class_3532.method_15374(-yaw * 0.017453292F - 3.1415927F);
        float j = -class_3532.method_15362(-pitch * 0.017453292F);
        float k = class_3532.method_15374(-pitch * 0.017453292F);
        class_243 end = eye.method_1031(i * j * 5.0, k * 5.0, h * j * 5.0);
        return world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559, fluidHandling, player));
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_6880.class_6883<class_1792> method_40131() {
        return (class_6880.class_6883<class_1792>) class_7923.field_41178.method_47983(this);
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1792 recipeRemainder;
        class_4174 foodComponent;
        class_1814 rarity = class_1814.field_8906;
        boolean fireproof;

        public class_1793 method_19265(class_4174 foodComponent) {
            this.foodComponent = foodComponent;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            // There is no check against a set durability; the game throws when a damageable item
            // is given a stack size.
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7896(class_1792 recipeRemainder) {
            this.recipeRemainder = recipeRemainder;
            return this;
        }
    }
}
