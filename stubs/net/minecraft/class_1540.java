// Stand-in for the game's FallingBlockEntity: falls, then places its block or drops it.
package net.minecraft;

public class class_1540 extends class_1297 {
    private class_2680 field_7188 = class_2246.field_10124.method_9564();
    public int field_7192;
    public boolean field_7189 = true;
    private boolean hurtEntities;
    private int fallHurtMax = 40;
    private float fallHurtAmount;
    private boolean destroyedOnLanding;

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) {
        super(type, world);
    }

    private class_1540(class_1937 world, double x, double y, double z, class_2680 block) {
        this(class_1299.field_6089, world);
        this.field_7188 = block;
        method_5814(x, y, z);
        method_18799(class_243.field_1353);
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
    }

    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, state);
        world.method_8652(pos, state.method_26227().method_15759(), 3);
        world.method_8649(entity);
        return entity;
    }

    public class_2680 method_6962() {
        return field_7188;
    }

    public void method_6965(float fallHurtAmount, int fallHurtMax) {
        this.hurtEntities = true;
        this.fallHurtAmount = fallHurtAmount;
        this.fallHurtMax = fallHurtMax;
    }

    @Override
    public void method_5773() {
        if (field_7188.method_26215()) {
            method_31472();
            return;
        }
        class_2248 block = field_7188.method_26204();
        ++this.field_7192;
        if (!method_5740()) method_18799(method_18798().method_1031(0.0, -0.04, 0.0));
        method_5784(class_1313.field_6308, method_18798());
        if (!method_37908().method_8608()) {
            class_2338 pos = method_24515();
            if (method_24828()) {
                class_2680 current = method_37908().method_8320(pos);
                method_18799(method_18798().method_18805(0.7, -0.5, 0.7));
                {
                    // Only the flag and the block state's own checks decide placement here; the
                    // game also checks that nothing can fall through below.
                    if (!destroyedOnLanding && current.method_45474() && field_7188.method_26184(method_37908(), pos) && method_37908().method_8652(pos, field_7188, 3)) {
                        if (block instanceof class_5688 landing) landing.method_10127(method_37908(), pos, field_7188, current, this);
                        method_31472();
                    } else {
                        method_31472();
                        if (block instanceof class_5688 landing) landing.method_10129(method_37908(), pos, this);
                        if (field_7189 && method_37908().method_8450().method_8355(class_1928.field_19393)) method_5706(block);
                    }
                }
            } else if (field_7192 > 100 && (pos.method_10264() <= -64 || pos.method_10264() > 320) || field_7192 > 600) {
                if (field_7189 && method_37908().method_8450().method_8355(class_1928.field_19393)) method_5706(block);
                method_31472();
            }
        }
        method_18799(method_18798().method_1021(0.98));
    }

    /**
     * Always false and harms nothing, even after method_6965, unlike the game, which damages
     * entities under a block set to hurt them.
     */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // The block state is not saved, so a reloaded entity keeps air and is removed on its next
        // tick.
        nbt.method_10569("Time", field_7192);
        nbt.method_10556("DropItem", field_7189);
        nbt.method_10556("HurtEntities", hurtEntities);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        this.field_7192 = nbt.method_10550("Time");
        if (nbt.method_10545("DropItem")) this.field_7189 = nbt.method_10577("DropItem");
        this.hurtEntities = nbt.method_10577("HurtEntities");
    }
}
