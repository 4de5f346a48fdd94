// Stand-in for the game's ItemStack: item, count, damage and NBT (with enchantments).
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.method_47983(method_7909()).method_40220(tag);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        this.count += amount;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public int method_7936() {
        return method_7909().method_7841();
    }

    public boolean method_7963() {
        // The Unbreakable tag is not read here. In the game a stack whose NBT sets it to true is
        // not damageable.
        return !method_7960() && method_7936() > 0;
    }

    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    public void method_7974(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    public boolean method_7985() {
        return !method_7960() && nbt != null && !nbt.method_33133();
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public void method_7983(String key) {
        if (nbt != null) nbt.method_10551(key);
    }

    public class_2499 method_7921() {
        return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
    }

    public boolean method_7942() {
        return !method_7921().isEmpty();
    }

    public void method_7978(class_1887 enchantment, int level) {
        class_2499 list = method_7921();
        method_7948().method_10566("Enchantments", list);
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        entry.method_10575("lvl", (short) level);
        list.add(entry);
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10707();
        return copy;
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947() && java.util.Objects.equals(a.nbt, b.nbt);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }

    public boolean method_19267() {
        return method_7909().method_19263();
    }

    public static boolean method_31577(class_1799 stack, class_1799 otherStack) {
        if (!stack.method_31574(otherStack.method_7909())) return false;
        if (stack.method_7960() && otherStack.method_7960()) return true;
        return java.util.Objects.equals(stack.nbt, otherStack.nbt);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
    }

    public boolean method_7938() {
        class_2487 display = nbt == null ? null : nbt.method_10562("display");
        return display != null && display.method_10573("Name", 8);
    }

    public class_2561 method_7964() {
        if (method_7938()) return class_2561.class_2562.method_10877(nbt.method_10562("display").method_10558("Name"));
        return method_7909().method_7848(this);
    }

    public void method_7959(String key, class_2520 element) {
        method_7948().method_10566(key, element);
    }

    public boolean method_7970(int amount, class_5819 random, class_3222 player) {
        if (!method_7963()) return false;
        if (amount > 0) {
            int level = class_1890.method_8225(class_1893.field_9119, this);
            int prevented = 0;
            for (int k = 0; level > 0 && k < amount; ++k) {
                // Every stack gets this roll here. The game's Unbreaking check first lets armor
                // take the damage 60% of the time, and it also fires the durability advancement
                // trigger for the player.
                if (random.method_43048(level + 1) > 0) ++prevented;
            }
            if ((amount -= prevented) <= 0) return false;
        }
        int newDamage = method_7919() + amount;
        method_7974(newDamage);
        return newDamage >= method_7936();
    }

    public <T extends class_1309> void method_7956(int amount, T entity, java.util.function.Consumer<T> breakCallback) {
        if (entity.method_37908().field_9236 || (entity instanceof class_1657 player && player.method_7337())) return;
        if (!method_7963()) return;
        if (method_7970(amount, entity.field_5974, entity instanceof class_3222 serverPlayer ? serverPlayer : null)) {
            breakCallback.accept(entity);
            // The game also records the item-broken statistic for a player here; this stub does
            // not.
            method_7934(1);
            method_7974(0);
        }
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_7972();
        split.method_7939(taken);
        method_7934(taken);
        return split;
    }

    public boolean method_7946() {
        // Any damageable item is unstackable here; the game blocks only damaged ones.
        return method_7914() > 1 && !method_7963();
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        out.method_10567("Count", (byte) count);
        if (nbt != null) out.method_10566("tag", nbt.method_10707());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))), in.method_10571("Count"));
        // Errors while reading propagate here; the game's reader catches them and returns the
        // empty stack.
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag").method_10707();
        return stack;
    }
}
