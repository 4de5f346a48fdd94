// Stand-in for the game's ScreenHandler: its slots, quick-move helpers and the comparator output.
package net.minecraft;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private int revision;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = this.field_7761.size();
        this.field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_7601(class_1657 player, int slot) {
        // Abstract in the game; this stub moves nothing and returns the empty stack for any slot.
        return class_1799.field_8037;
    }

    public boolean method_7597(class_1657 player) {
        // Abstract in the game; this stub lets every player use the handler.
        return true;
    }

    /**
     * The game hands the cursor stack back to the player here; this stub does nothing.
     */
    public void method_7595(class_1657 player) {
    }

    /**
     * The game syncs changed slots to listeners here; this stub does nothing.
     */
    public void method_7623() {
    }

    public void method_34245(int slot, class_1799 stack) {
    }

    public int method_37422() {
        revision = revision + 1 & 32767;
        return revision;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
    }

    private static boolean canStack(class_1799 a, class_1799 b) {
        class_1799 x = a.method_7972();
        x.method_7939(1);
        class_1799 y = b.method_7972();
        y.method_7939(1);
        return class_1799.method_7973(x, y);
    }

    /** Moves the stack into the slots [startIndex, endIndex): first onto matching stacks, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        int i = fromLast ? endIndex - 1 : startIndex;
        if (stack.method_7946()) {
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = field_7761.get(i);
                class_1799 present = slot.method_7677();
                if (!present.method_7960() && canStack(stack, present)) {
                    int total = present.method_7947() + stack.method_7947();
                    int max = Math.min(slot.method_7676(stack), stack.method_7914());
                    if (total <= max) {
                        stack.method_7939(0);
                        present.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (present.method_7947() < max) {
                        stack.method_7934(max - present.method_7947());
                        present.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    int max = slot.method_7676(stack);
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), max)));
                    slot.method_7668();
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }

    public static int method_7608(class_2586 blockEntity) {
        return blockEntity instanceof class_1263 inventory ? method_7618(inventory) : 0;
    }

    public static int method_7618(class_1263 inventory) {
        if (inventory == null) return 0;
        int nonEmpty = 0;
        float fill = 0.0F;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            fill += (float) stack.method_7947() / (float) Math.min(inventory.method_5444(), stack.method_7914());
            nonEmpty++;
        }
        fill /= (float) inventory.method_5439();
        return (int) Math.floor(fill * 14.0F) + (nonEmpty > 0 ? 1 : 0);
    }
}
