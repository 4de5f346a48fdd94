// Stand-in for the game's LocationCheckLootCondition: tests the location predicate at the context's origin.
package net.minecraft;

public class class_205 implements class_5341 {
    private final class_2090 predicate;

    class_205(class_2090 predicate) {
        this.predicate = predicate;
    }

    public static class_5341.class_210 method_884(class_2090.class_2091 predicate) {
        return () -> new class_205(predicate.method_9023());
    }

    @Override
    public boolean test(class_47 context) {
        class_243 origin = context.method_296(class_181.field_24424);
        // Tests the bare origin; the game's condition may add a block offset first.
        return origin != null && predicate.method_9018(context.method_299(), origin.field_1352, origin.field_1351, origin.field_1350);
    }
}
