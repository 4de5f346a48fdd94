// Stand-in for the game's DamageSources.
package net.minecraft;

public class class_8109 {
    private static class_1282 of(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        return new class_1282(key, source, attacker);
    }

    /**
     * Builds a new source on each call, where the game returns one cached source per fixed type.
     */
    public class_1282 method_48830() {
        return of(class_8111.field_42335, null, null);
    }

    public class_1282 method_48824() {
        return of(class_8111.field_42330, null, null);
    }

    public class_1282 method_48827() {
        return of(class_8111.field_42340, null, null);
    }

    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return of(attacker != null && source != null ? class_8111.field_42333 : class_8111.field_42332, source, attacker);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return of(class_8111.field_42321, attacker, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return of(class_8111.field_42320, attacker, attacker);
    }

    public class_1282 method_48800(class_1297 source, class_1309 attacker) {
        return of(class_8111.field_42344, source, attacker);
    }

    public class_1282 method_48811(class_1297 source, class_1297 attacker) {
        return of(class_8111.field_42349, source, attacker);
    }

    public class_1282 method_48814(class_1297 attacker) {
        return of(class_8111.field_42342, attacker, attacker);
    }

    public class_1282 method_48803(class_1665 source, class_1297 attacker) {
        return of(class_8111.field_42336, source, attacker);
    }
}
