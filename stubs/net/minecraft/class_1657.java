// Stand-in for the game's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public final class_1656 field_7503 = new class_1656();

    public class_1657(class_1937 world, class_2338 pos, float yaw) {
        super(class_1299.field_6097, world);
        method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        method_36456(yaw);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return field_7503.field_7477;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot.ordinal() >= 2) return inventory.field_7548.get(slot.ordinal() - 2);
        // The off hand comes from the parent class here, not from the inventory's off-hand list as
        // in the game.
        return slot == class_1304.field_6173 ? inventory.method_7391() : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot.ordinal() >= 2) inventory.field_7548.set(slot.ordinal() - 2, stack);
        else if (slot == class_1304.field_6173) inventory.method_5447(inventory.field_7545, stack);
        else super.method_5673(slot, stack);
    }

    public double field_7500;
    public double field_7521;
    public double field_7499;

    @Override
    public void method_5773() {
        super.method_5773();
        this.itemCooldownManager.method_7903();
        this.method_7313();
    }

    @Override
    public void method_6007() {
        super.method_6007();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) stack.method_7917(method_37908(), this, i, i == inventory.field_7545);
        }
        if (method_6032() > 0.0F && !method_7325()) {
            for (class_1297 entity : method_37908().method_8335(this, method_5829().method_1009(1.0, 0.5, 1.0))) {
                if (!entity.method_31481()) entity.method_5694(this);
            }
        }
    }

    @Override
    public void method_6043() {
        super.method_6043();
    }

    protected boolean method_21825() {
        return !this.field_7503.field_7479 && this.method_5715();
    }

    public boolean method_23668() {
        // Always false here; the game checks for creative mode with permission level two.
        return false;
    }

    private void method_7313() {
        this.field_7500 += (this.method_23317() - this.field_7500) * 0.25;
        this.field_7521 += (this.method_23318() - this.field_7521) * 0.25;
        this.field_7499 += (this.method_23321() - this.field_7499) * 0.25;
    }

    @Override
    public int method_6110() {
        if (method_37908().method_8450().method_8355(class_1928.field_19389) || method_7325()) return 0;
        return Math.min(field_7520 * 7, 100);
    }

    public static java.util.Optional<class_243> method_26091(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) {
        // Always empty here; the game searches the bed or respawn anchor at the position.
        return java.util.Optional.empty();
    }

    public int field_7495;

    public boolean method_31550() {
        return false;
    }

    private final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    private final java.util.Map<class_3445<?>, Integer> stats = new java.util.HashMap<>();
    public int field_7520;
    public float field_7510;

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public class_1656 method_31549() {
        return field_7503;
    }

    public void method_7255(int experience) {
        // Only the total grows here; the game also raises the level and the progress bar.
        this.field_7495 += experience;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int statValue(class_3445<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // Unlike the game, the dropped item gets no throw velocity and no pickup delay.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public class_1799 method_18808(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1811 ranged)) return class_1799.field_8037;
        for (int i = 0; i < method_31548().method_5439(); i++) {
            class_1799 stack = method_31548().method_5438(i);
            if (ranged.method_19268().test(stack)) return stack;
        }
        return method_7337() ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return pose == class_4050.field_18081 ? class_4048.method_18384(0.6F, 1.5F) : super.method_18377(pose);
    }

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        switch (pose) {
            case field_18079, field_18077, field_18080:
                return 0.4F;
            case field_18081:
                return 1.27F;
            default:
                return 1.62F;
        }
    }
    public java.util.OptionalInt method_17355(class_3908 factory) {
        return java.util.OptionalInt.empty();
    }

    /** The screen handler the player has open (set when a server player opens one). */
    public class_1703 field_7512;
}
