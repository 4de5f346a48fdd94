// Stand-in for the game's EndGatewayBlockEntity.
package net.minecraft;

public class class_2643 extends class_2586 {
    private class_2643(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public static boolean method_30276(class_1297 entity) {
        return !entity.method_5765() && !entity.method_5782();
    }

    /**
     * Empty here; the game's version teleports the entity through the gateway.
     */
    public static void method_11409(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity, class_2643 blockEntity) {
    }
}
