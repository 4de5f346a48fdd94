// Stand-in for the game's NbtCompound: a map of keys to values typed as NBT types.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, whereas the game's compound stores entries in a HashMap with no set
     * key order.
     */
    private final Map<String, Object> entries = new LinkedHashMap<>();

    static byte typeOf(Object value) {
        if (value instanceof class_2520 element) return element.method_10711();
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        if (value instanceof int[]) return 11;
        return 0;
    }

    static Object copyOf(Object value) {
        if (value instanceof class_2520 element) return element.method_10707();
        if (value instanceof int[] array) return array.clone();
        return value;
    }

    Object raw(String key) {
        return entries.get(key);
    }

    void putRaw(String key, Object value) {
        entries.put(key, value);
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, copyOf(v)));
        return copy;
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public int method_10546() {
        return entries.size();
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public boolean method_10573(String key, int type) {
        byte actual = typeOf(entries.get(key));
        return actual == type || type == 99 && actual >= 1 && actual <= 6;
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    /**
     * Returns the element just stored, whereas the game returns the one it replaced, or null.
     */
    public class_2520 method_10566(String key, class_2520 element) {
        entries.put(key, element);
        return element;
    }

    public void method_10567(String key, byte value) {
        entries.put(key, value);
    }

    public void method_10575(String key, short value) {
        entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10544(String key, long value) {
        entries.put(key, value);
    }

    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    public void method_10549(String key, double value) {
        entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, (byte) (value ? 1 : 0));
    }

    public void method_10539(String key, int[] value) {
        entries.put(key, value);
    }

    public void method_25927(String key, UUID uuid) {
        entries.put(key, new int[]{(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(),
                (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof int[] array && array.length == 4;
    }

    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    private Number number(String key) {
        return entries.get(key) instanceof Number n ? n : 0;
    }

    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    public short method_10568(String key) {
        return number(key).shortValue();
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof int[] a ? a : new int[0];
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499();
    }

    /**
     * The typed putters store boxed Java values, Strings and int arrays rather than NBT elements,
     * so this gives null for them where the game returns the matching element.
     */
    public class_2520 method_10580(String key) {
        Object value = entries.get(key);
        return value instanceof class_2520 element ? element : null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_2487 other) || other.entries.size() != entries.size()) return false;
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            Object v = other.entries.get(e.getKey());
            if (!(e.getValue() instanceof int[] a ? v instanceof int[] b && java.util.Arrays.equals(a, b) : e.getValue().equals(v))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return entries.keySet().hashCode();
    }

    /**
     * Prints raw values without SNBT type suffixes or quoting, so the text differs from the
     * game's.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return sb.append('}').toString();
    }
    public class_2487 method_10553() {
        return method_10707();
    }
}
