// Stand-in for the game's ClientPlayerInteractionManager (client only).
package net.minecraft;

public class class_636 {
    private final class_310 field_3712;

    public class_636(class_310 client) {
        this.field_3712 = client;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        return player.method_5998(hand).method_7909().method_7836(player.method_37908(), player, hand).method_5467();
    }

    /**
     * Returns a fixed result without using the block; the game sends the click to the server and
     * lets the block act.
     */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        return class_1269.field_5811;
    }

    public boolean method_2910(class_2338 pos, class_2350 direction) {
        return true;
    }

    public boolean method_2902(class_2338 pos, class_2350 direction) {
        return true;
    }

    public void method_2918(class_1657 player, class_1297 target) {
    }
}
