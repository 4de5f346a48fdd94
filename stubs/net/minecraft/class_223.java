// Stand-in for the game's MatchToolLootCondition: the context's tool must match the item predicate.
package net.minecraft;

public class class_223 implements class_5341 {
    private final class_2073 predicate;

    class_223(class_2073 predicate) {
        this.predicate = predicate;
    }

    public static class_5341.class_210 method_945(class_2073.class_2074 predicate) {
        return () -> new class_223(predicate.method_8976());
    }

    @Override
    public boolean test(class_47 context) {
        class_1799 tool = context.method_296(class_181.field_1229);
        return tool != null && predicate.method_8970(tool);
    }
}
