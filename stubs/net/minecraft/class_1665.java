// Stand-in for the game's PersistentProjectileEntity (arrows): damage, pickup, sticking in the ground.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public boolean field_7588;
    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7592;
    public int field_7574;
    private double damage = 2.0;
    private boolean critical;
    private class_3414 sound;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1F, owner.method_23321(), world);
        method_7432(owner);
        if (owner instanceof class_1657) this.field_7572 = class_1665.class_1666.field_7593;
    }

    public void method_7444(class_3414 sound) {
        this.sound = sound;
    }

    /**
     * Always null here, while the game returns the sound set by method_7444, so block hits use
     * that sound there.
     */
    protected class_3414 method_7440() {
        return null;
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public double method_7448() {
        return damage;
    }

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean method_7443() {
        return critical;
    }

    protected abstract class_1799 method_7445();

    protected void method_7450(class_1309 target) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        // Once stuck, the arrow stays put until it is removed, even if the block is gone; the game
        // lets it fall again.
        if (field_7588) {
            ++this.field_7574;
            if (field_7574 >= 1200) method_31472();
            return;
        }
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        if (method_31481() || field_7588) return;
        class_243 v = method_18798();
        method_26962();
        double x = method_23317() + v.field_1352;
        double y = method_23318() + v.field_1351;
        double z = method_23321() + v.field_1350;
        float drag = method_5799() ? 0.6F : 0.99F;
        method_18799(v.method_1021(drag));
        if (!method_5740()) {
            class_243 w = method_18798();
            method_18800(w.field_1352, w.field_1351 - 0.05, w.field_1350);
        }
        method_5814(x, y, z);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // No piercing, fire or knockback is applied here, unlike the game.
        class_1297 target = entityHitResult.method_17782();
        float speed = (float) method_18798().method_1033();
        int amount = (int) Math.ceil(class_3532.method_15350(speed * damage, 0.0, 2.147483647E9));
        if (critical) amount += field_5974.method_43048(amount / 2 + 2);
        class_1297 owner = method_24921();
        class_1282 source = method_48923().method_48803(this, owner == null ? this : owner);
        if (target.method_5643(source, (float) amount)) {
            if (target instanceof class_1309 living) method_7450(living);
            method_5783(sound, 1.0F, 1.2F / (field_5974.method_43057() * 0.2F + 0.9F));
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        class_243 hit = blockHitResult.method_17784();
        method_5814(hit.field_1352, hit.field_1351, hit.field_1350);
        method_18799(class_243.field_1353);
        method_5783(method_7440(), 1.0F, 1.2F / (field_5974.method_43057() * 0.2F + 0.9F));
        this.field_7588 = true;
        method_7439(false);
    }

    @Override
    public void method_5694(class_1657 player) {
        if (method_37908().method_8608() || !field_7588) return;
        if (field_7572 == class_1665.class_1666.field_7593 && player.method_31548().method_7394(method_7445())
                || field_7572 == class_1665.class_1666.field_7594 && player.method_7337()) {
            method_31472();
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The ground time field_7574 is not saved, so a reloaded stuck arrow counts its 1200 ticks
        // from zero; the game saves it.
        nbt.method_10556("inGround", field_7588);
        nbt.method_10567("pickup", (byte) field_7572.ordinal());
        nbt.method_10549("damage", damage);
        nbt.method_10556("crit", critical);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_7588 = nbt.method_10577("inGround");
        if (nbt.method_10545("damage")) this.damage = nbt.method_10574("damage");
        this.field_7572 = class_1665.class_1666.values()[Math.max(0, Math.min(2, nbt.method_10571("pickup")))];
        this.critical = nbt.method_10577("crit");
    }

    public enum class_1666 {
        field_7592, field_7593, field_7594
    }
}
