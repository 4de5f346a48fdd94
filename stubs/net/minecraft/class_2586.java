// Stand-in for the game's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected boolean field_11865;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    @Deprecated
    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public void method_11014(class_2487 nbt) {
    }

    protected void method_11007(class_2487 nbt) {
    }

    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt);
        return nbt;
    }

    public final class_2487 method_38242() {
        class_2487 nbt = method_38244();
        class_2960 id = class_7923.field_41181.method_10221(type);
        // A type with no registry id is silently left out here, whereas the game's BlockEntity
        // throws in that case.
        if (id != null) nbt.method_10582("id", id.toString());
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    public class_2487 method_16887() {
        return new class_2487();
    }

    public class_2596<?> method_38235() {
        return null;
    }

    public void method_5431() {
        if (field_11863 != null) method_31663(field_11863, field_11867, cachedState);
    }

    protected static void method_31663(class_1937 world, class_2338 pos, class_2680 state) {
        // Only neighbouring comparators are updated in this stub; the game's version also first
        // marks the position as changed so its chunk gets saved.
        if (!state.method_26215()) world.method_8455(pos, state.method_26204());
    }

    public boolean method_11015() {
        return field_11865;
    }

    public void method_11012() {
        this.field_11865 = true;
    }

    public void method_10996() {
        this.field_11865 = false;
    }
}
