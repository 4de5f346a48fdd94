// Stand-in for the game's ProjectileEntity: owner, shooting velocity and collision dispatch.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;
    private boolean shot;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) {
        if (entity != null) {
            this.ownerUuid = entity.method_5667();
            this.owner = entity;
        }
    }

    @Override
    public class_1297 method_24921() {
        // The game looks the UUID up in the server world directly; this stub scans only entities
        // inside a fixed box and, on a miss, leaves the cached owner field as it was.
        if (owner != null && !owner.method_31481()) return owner;
        if (ownerUuid != null && method_37908() instanceof class_3218 world) {
            for (class_1297 e : world.method_8335(null, new class_238(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7))) {
                if (ownerUuid.equals(e.method_5667())) {
                    this.owner = e;
                    return e;
                }
            }
        }
        return null;
    }

    public class_1297 method_37225() {
        return com.google.common.base.MoreObjects.firstNonNull(method_24921(), this);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        if (leftOwner) nbt.method_10556("LeftOwner", true);
        nbt.method_10556("HasBeenShot", shot);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
            this.owner = null;
        }
        this.leftOwner = nbt.method_10577("LeftOwner");
        this.shot = nbt.method_10577("HasBeenShot");
    }

    @Override
    public void method_5773() {
        if (!shot) {
            method_32875(class_5712.field_28159, method_24921());
            this.shot = true;
        }
        // The game sets this only once the projectile has cleared its owner's box; here it is true
        // from the first tick, so the owner can be hit at once.
        if (!leftOwner) this.leftOwner = true;
        super.method_5773();
    }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 v = new class_243(x, y, z).method_1029().method_1031(
                field_5974.method_43059() * 0.0075F * divergence,
                field_5974.method_43059() * 0.0075F * divergence,
                field_5974.method_43059() * 0.0075F * divergence).method_1021(speed);
        method_18799(v);
        double h = v.method_37267();
        method_36456((float) (class_3532.method_15349(v.field_1352, v.field_1350) * 180.0F / (float) Math.PI));
        method_36457((float) (class_3532.method_15349(v.field_1351, h) * 180.0F / (float) Math.PI));
        this.field_5982 = method_36454();
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float f = -class_3532.method_15374(yaw * (float) (Math.PI / 180.0)) * class_3532.method_15362(pitch * (float) (Math.PI / 180.0));
        float g = -class_3532.method_15374((pitch + roll) * (float) (Math.PI / 180.0));
        float h = class_3532.method_15362(yaw * (float) (Math.PI / 180.0)) * class_3532.method_15362(pitch * (float) (Math.PI / 180.0));
        method_7485(f, g, h, speed, divergence);
        class_243 sv = shooter.method_18798();
        method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }

    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            class_3965 hit = (class_3965) hitResult;
            method_24920(hit);
            class_2680 state = method_37908().method_8320(hit.method_17777());
            state.method_26204().method_19286(method_37908(), state, hit, this);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_7325() && entity.method_5805() && entity.method_5863()) {
            class_1297 owner = method_24921();
            return owner == null || leftOwner || owner != entity;
        }
        return false;
    }

    protected void method_26962() {
        class_243 v = method_18798();
        double d = v.method_37267();
        method_36457((float) (class_3532.method_15349(v.field_1351, d) * 180.0F / (float) Math.PI));
        method_36456((float) (class_3532.method_15349(v.field_1352, v.field_1350) * 180.0F / (float) Math.PI));
    }
}
