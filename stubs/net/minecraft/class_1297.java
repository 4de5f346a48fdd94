// Stand-in for the game's Entity: position, velocity, rotation, NBT and the world it is in.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected UUID field_6021 = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean sneaking;
    private boolean sprinting;
    private boolean removed;
    public int field_6012;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return field_6021;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_45319(class_243 velocity) {
        method_18799(this.velocity.method_1019(velocity));
    }

    public void method_5762(double x, double y, double z) {
        method_18799(velocity.method_1031(x, y, z));
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_7325() {
        return false;
    }

    public float method_5751() {
        return 1.62F;
    }

    public class_243 method_33571() {
        return pos.method_1031(0.0, method_5751(), 0.0);
    }

    public double method_5707(class_243 vec) {
        return pos.method_1025(vec);
    }

    public double method_5858(class_1297 entity) {
        return method_5707(entity.pos);
    }

    public float method_5739(class_1297 entity) {
        return (float) Math.sqrt(method_5858(entity));
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.method_8608()) return null;
        class_1542 item = new class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, stack);
        world.method_8649(item);
        return item;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        this.removed = true;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        field_6012++;
    }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("Pos", doubles(pos.field_1352, pos.field_1351, pos.field_1350));
        nbt.method_10566("Motion", doubles(velocity.field_1352, velocity.field_1351, velocity.field_1350));
        nbt.method_25927("UUID", field_6021);
        nbt.method_10556("OnGround", onGround);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_2487 p = nbt.method_10562("Pos");
        method_5814(p.method_10574("x"), p.method_10574("y"), p.method_10574("z"));
        class_2487 m = nbt.method_10562("Motion");
        method_18800(m.method_10574("x"), m.method_10574("y"), m.method_10574("z"));
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        onGround = nbt.method_10577("OnGround");
        method_5749(nbt);
    }

    private static class_2487 doubles(double x, double y, double z) {
        class_2487 c = new class_2487();
        c.method_10549("x", x);
        c.method_10549("y", y);
        c.method_10549("z", z);
        return c;
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }
}
