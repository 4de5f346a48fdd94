package net.brarelia.adventure_catalyst.item;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** What the item tests share: a stack put in the main hand, and whether an advancement was granted. */
final class ItemTestSupport {
    private ItemTestSupport() {
    }

    static class_1799 hold(class_1657 player, class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    static boolean granted(class_3222 player, String path) {
        return player.method_14236().method_12882(player.method_5682().method_3851()
                .method_12896(new class_2960("adventure_catalyst", path))).method_740();
    }
}
