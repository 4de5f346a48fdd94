// Stand-in for the game's Entity: position, velocity, rotation, NBT and the world it is in.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_1275 {
    private final class_1299<?> type;
    class_1937 world;
    public final class_5819 field_5974 = class_5819.method_43047();
    protected UUID field_6021 = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean field_5952;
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
        return field_5952;
    }

    public void method_24830(boolean onGround) {
        this.field_5952 = onGround;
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

    /**
     * A fixed 1.62 for every entity, whatever its size; the game derives standing eye height from
     * the entity's dimensions (height times 0.85 by default).
     */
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
        double w = method_17681() / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + method_17682(), pos.field_1350 + w);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!this.method_5701()) world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, method_5634(), volume, pitch);
    }

    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.method_8608()) return null;
        // The item spawns at the exact feet position with no pickup delay; the game's drop sets
        // the default pickup delay first.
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
        this.field_6014 = pos.field_1352;
        this.field_6036 = pos.field_1351;
        this.field_5969 = pos.field_1350;
        this.field_5982 = yaw;
        updateFluidState();
        // Burning only counts down here; the game also deals fire damage every 20 ticks and burns
        // off fire-immune entities four times faster.
        if (fireTicks > 0) fireTicks--;
        field_6012++;
        this.field_5953 = false;
    }

    /**
     * Pos and Motion are written as compounds with x, y and z keys, and Fire as an int, while the
     * game uses lists of doubles and a short; rotation, fall distance and several other tags are
     * also left out here.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("Pos", doubles(pos.field_1352, pos.field_1351, pos.field_1350));
        nbt.method_10566("Motion", doubles(velocity.field_1352, velocity.field_1351, velocity.field_1350));
        nbt.method_25927("UUID", field_6021);
        nbt.method_10556("OnGround", field_5952);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        if (noGravity) nbt.method_10556("NoGravity", true);
        if (silent) nbt.method_10556("Silent", true);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10575("Air", (short) air);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_2487 p = nbt.method_10562("Pos");
        method_5814(p.method_10574("x"), p.method_10574("y"), p.method_10574("z"));
        class_2487 m = nbt.method_10562("Motion");
        method_18800(m.method_10574("x"), m.method_10574("y"), m.method_10574("z"));
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        field_5952 = nbt.method_10577("OnGround");
        if (nbt.method_10545("CustomName")) method_5665(class_2561.method_43470(nbt.method_10558("CustomName")));
        noGravity = nbt.method_10577("NoGravity");
        silent = nbt.method_10577("Silent");
        fireTicks = nbt.method_10550("Fire");
        if (nbt.method_10545("Air")) air = nbt.method_10568("Air");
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

    public boolean field_5976;
    public boolean field_5992;
    protected boolean field_5953 = true;

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (this.field_6017 > 0.0F) {
                state.method_26204().method_9554(this.method_37908(), state, landedPosition, this, this.field_6017);
            }
            this.field_6017 = 0.0F;
        } else if (heightDifference < 0.0) {
            this.field_6017 -= (float) heightDifference;
        }
    }

    public double field_6014;
    public double field_6036;
    public double field_5969;

    /**
     * Follows the sneaking flag; the game checks for the crouching pose instead.
     */
    public boolean method_18276() {
        return this.method_5715();
    }

    public class_2338 method_23312() {
        return class_2338.method_49637(this.method_23317(), this.method_23318() - 0.2, this.method_23321());
    }

    /**
     * The tick delta is ignored; the game interpolates between the previous and current position
     * before adding eye height.
     */
    public final class_243 method_31166(float tickDelta) {
        return this.method_33571();
    }

    public float method_43078() {
        return 0.0F;
    }

    public Iterable<class_1799> method_5661() {
        return java.util.List.of();
    }

    public void method_5847(float headYaw) {
        this.headYawValue = headYaw;
    }

    private static int nextId;
    /**
     * Ids come from a plain static counter; the game draws them from an atomic one.
     */
    private int id = ++nextId;
    public boolean field_5957;
    public boolean field_5960;
    public float field_5982;
    public boolean field_5985;
    public double field_5989;
    public double field_6038;
    public boolean field_6007;
    public boolean field_6037;
    protected final class_2945 field_6011 = new class_2945(this);
    private class_4050 pose = class_4050.field_18076;
    private class_4048 dimensions;
    private float stepHeight;
    private float headYawValue;
    private int fireTicks;
    private int air = 300;
    private boolean noGravity;
    private boolean silent;
    private boolean invulnerable;
    private boolean invisible;
    private boolean submergedInWater;
    private class_2561 customName;
    private class_1297 vehicle;
    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();
    {
        method_5693();
    }

    public int method_5628() {
        return id;
    }

    public boolean method_31747() {
        return false;
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    protected void method_5693() {
    }

    public void method_5674(class_2940<?> data) {
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    private class_4048 dims() {
        if (dimensions == null) dimensions = method_18377(pose);
        return dimensions;
    }

    public float method_17681() {
        return dims().field_18067;
    }

    public float method_17682() {
        return dims().field_18068;
    }

    public void method_18382() {
        this.dimensions = method_18377(pose);
    }

    public class_4050 method_18376() {
        return pose;
    }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    public float method_18381(class_4050 pose) {
        return method_18377(pose).field_18068 * 0.85F;
    }

    public class_2596<class_2602> method_18002() {
        return null;
    }

    public boolean method_21750() {
        return false;
    }

    public void method_23311() {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_23327(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_5710(yaw, pitch);
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
        this.field_5982 = yaw;
    }

    public void method_5710(float yaw, float pitch) {
        method_36456(yaw % 360.0F);
        method_36457(pitch % 360.0F);
    }

    public int method_31477() {
        return class_3532.method_15357(pos.field_1352);
    }

    public int method_31478() {
        return class_3532.method_15357(pos.field_1351);
    }

    public int method_31479() {
        return class_3532.method_15357(pos.field_1350);
    }

    public double method_23319() {
        return method_23323(field_5974.method_43058());
    }

    public double method_23320() {
        return pos.field_1351 + method_5751();
    }

    public double method_23322(double widthScale) {
        return pos.field_1352 + (2.0 * field_5974.method_43058() - 1.0) * widthScale * method_17681() * 0.5;
    }

    public double method_23323(double heightScale) {
        return pos.field_1351 + method_17682() * heightScale;
    }

    public double method_23325(double widthScale) {
        return pos.field_1350 + (2.0 * field_5974.method_43058() - 1.0) * widthScale * method_17681() * 0.5;
    }

    protected float method_23313() {
        return 1.0F;
    }

    protected float method_23326() {
        return 1.0F;
    }

    public class_243 method_24829(class_1309 passenger) {
        return new class_243(pos.field_1352, pos.field_1351 + method_17682(), pos.field_1350);
    }

    protected static class_243 method_24826(double vehicleWidth, double passengerWidth, float passengerYaw) {
        double d = (vehicleWidth + passengerWidth + 1.0E-5F) / 2.0;
        float f = -class_3532.method_15374(passengerYaw * (float) (Math.PI / 180.0));
        float g = class_3532.method_15362(passengerYaw * (float) (Math.PI / 180.0));
        float h = Math.max(Math.abs(f), Math.abs(g));
        return new class_243(f * d / h, 0.0, g * d / h);
    }

    public double method_29241() {
        return method_5751() < 0.4 ? 0.0 : 0.4;
    }

    protected class_243 method_29919() {
        return new class_243(0.0, method_5751(), method_17681() * 0.4F);
    }

    /**
     * No event reaches the world; the game forwards it to the world at the given entity's
     * position.
     */
    public void method_32875(class_5712 event, class_1297 entity) {
    }

    public void method_32876(class_5712 event) {
        method_32875(event, this);
    }

    public class_2680 method_36601() {
        return world.method_8320(method_24515());
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public void method_49477(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    public float method_49476() {
        return stepHeight;
    }

    public double method_5621() {
        return method_17682() * 0.75;
    }

    public double method_5678() {
        return 0.0;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    public void method_5639(int seconds) {
        this.fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public void method_5646() {
        this.fireTicks = 0;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public boolean method_5640(double distance) {
        return true;
    }

    public class_1309 method_5642() {
        return null;
    }

    public class_3619 method_5657() {
        return class_3619.field_15974;
    }

    public boolean method_5662(class_2487 nbt) {
        if (removed || vehicle != null) return false;
        class_2960 id = class_1299.method_5890(type);
        if (id == null) return false;
        nbt.method_10582("id", id.toString());
        method_5647(nbt);
        return true;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_16914() {
        return customName != null;
    }

    /**
     * Without a custom name this gives the literal registry id, not the translated type name the
     * game shows.
     */
    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(String.valueOf(class_1299.method_5890(type)));
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public int method_5669() {
        return air;
    }

    public void method_5855(int air) {
        this.air = air;
    }

    public int method_5748() {
        return 300;
    }

    public boolean method_5675() {
        return true;
    }

    public boolean method_5681() {
        return false;
    }

    public net.minecraft.server.MinecraftServer method_5682() {
        return world.method_8503();
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public java.util.List<class_1297> method_5685() {
        return passengers;
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    protected boolean method_5860(class_1297 entity) {
        return !method_5715();
    }

    protected boolean method_5818(class_1297 passenger) {
        return passengers.isEmpty();
    }

    /**
     * Only a direct loop is refused here; the game walks up the whole chain of vehicles before
     * mounting.
     */
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == this || entity.vehicle == this) return false;
        if (!force && (!method_5860(entity) || !entity.method_5818(this))) return false;
        if (vehicle != null) method_5848();
        this.vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    public boolean method_5804(class_1297 entity) {
        return method_5873(entity, false);
    }

    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            this.vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
        if (passenger.vehicle == this) passenger.vehicle = null;
    }

    public void method_5772() {
        for (class_1297 passenger : new java.util.ArrayList<>(passengers)) passenger.method_5848();
    }

    public void method_5694(class_1657 player) {
    }

    public boolean method_5701() {
        return silent;
    }

    public void method_5803(boolean silent) {
        this.silent = silent;
    }

    public class_1542 method_5706(class_1935 item) {
        return method_5775(new class_1799(item));
    }

    public void method_5711(byte status) {
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    public void method_5717(class_2338 pos) {
    }

    public final class_243 method_5720() {
        return method_5828(1.0F);
    }

    public class_243 method_5828(float tickDelta) {
        float f = method_36455() * (float) (Math.PI / 180.0);
        float g = -method_36454() * (float) (Math.PI / 180.0);
        float h = class_3532.method_15362(g);
        float i = class_3532.method_15374(g);
        float j = class_3532.method_15362(f);
        float k = class_3532.method_15374(f);
        return new class_243(i * j, -k, h * j);
    }

    public boolean method_5721() {
        return method_5799();
    }

    public void method_5723(class_1309 attacker, class_1297 target) {
    }

    public void method_5724(float speed, class_243 movementInput) {
        double d = movementInput.method_1027();
        if (d < 1.0E-7) return;
        class_243 vec = (d > 1.0 ? movementInput.method_1029() : movementInput).method_1021(speed);
        float s = class_3532.method_15374(method_36454() * (float) (Math.PI / 180.0));
        float c = class_3532.method_15362(method_36454() * (float) (Math.PI / 180.0));
        method_18799(method_18798().method_1031(vec.field_1352 * c - vec.field_1350 * s, vec.field_1351, vec.field_1350 * c + vec.field_1352 * s));
    }

    /**
     * True whenever a custom name exists; the game keeps a separate synced flag for whether the
     * name is shown.
     */
    public boolean method_5733() {
        return method_16914();
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public class_2350 method_5755() {
        return class_2350.method_10139(class_3532.method_15357(method_36454() / 90.0F + 0.5) & 3);
    }

    public class_2350 method_5735() {
        return method_5755();
    }

    public boolean method_5757() {
        return false;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5771() {
        return world.method_8316(method_24515()).method_15767(class_3486.field_15518);
    }

    public boolean method_5776() {
        return false;
    }

    /**
     * Collision probes single blocks only: one at foot height ahead, the one the new position
     * falls into and the one at head height. The game instead sweeps the bounding box against
     * block shapes, so here width, step height and partial shapes play no part, and landing snaps
     * to the top of a full block.
     */
    public void method_5784(class_1313 movementType, class_243 movement) {
        if (field_5960) {
            method_5814(pos.field_1352 + movement.field_1352, pos.field_1351 + movement.field_1351, pos.field_1350 + movement.field_1350);
            return;
        }
        double dy = movement.field_1351;
        class_243 next = pos.method_1019(movement);
        class_2338 ahead = class_2338.method_49637(next.field_1352, pos.field_1351 + 0.01, next.field_1350);
        boolean blockedAhead = (movement.field_1352 != 0.0 || movement.field_1350 != 0.0) && !ahead.equals(method_24515())
                && !world.method_8320(ahead).method_26220(world, ahead).method_1110();
        this.field_5976 = blockedAhead;
        if (blockedAhead) {
            next = new class_243(pos.field_1352, next.field_1351, pos.field_1350);
            method_18800(0.0, method_18798().field_1351, 0.0);
        }
        boolean blockedBelow = dy < 0.0 && !world.method_8320(class_2338.method_49638(next)).method_26220(world, class_2338.method_49638(next)).method_1110();
        if (blockedBelow) {
            next = new class_243(next.field_1352, Math.floor(next.field_1351) + 1.0, next.field_1350);
        }
        boolean blockedAbove = false;
        if (dy > 0.0) {
            class_2338 head = class_2338.method_49637(next.field_1352, next.field_1351 + method_17682(), next.field_1350);
            if (!world.method_8320(head).method_26220(world, head).method_1110()) {
                blockedAbove = true;
                next = new class_243(next.field_1352, Math.max(pos.field_1351, head.method_10264() - method_17682()), next.field_1350);
                method_18800(method_18798().field_1352, 0.0, method_18798().field_1350);
            }
        }
        this.field_5992 = blockedBelow || blockedAbove;
        method_24830(blockedBelow);
        method_5814(next.field_1352, next.field_1351, next.field_1350);
        method_5623(dy, blockedBelow, method_36601(), method_24515());
        if (blockedBelow) method_18800(method_18798().field_1352, 0.0, method_18798().field_1350);
    }

    public boolean method_5787() {
        return !world.method_8608();
    }

    public float method_5791() {
        return headYawValue;
    }

    public boolean method_5799() {
        return field_5957;
    }

    public boolean method_5816() {
        return method_5799();
    }

    public boolean method_5869() {
        return submergedInWater;
    }

    /**
     * The multiplier is ignored; the game stores it to scale the next movement.
     */
    public void method_5844(class_2680 state, class_243 multiplier) {
        this.field_6017 = 0.0F;
    }

    public void method_5852() {
    }

    public double method_5861(class_6862<class_3611> fluid) {
        class_2338 p = method_24515();
        class_3610 state = world.method_8316(p);
        return state.method_15767(fluid) ? p.method_10264() + state.method_15763(world, p) - pos.field_1351 : 0.0;
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    /**
     * Water is tested only at the feet block and the eye block; the game measures fluid height
     * across the bounding box and lets currents push the entity.
     */
    protected void updateFluidState() {
        class_2338 p = method_24515();
        this.field_5957 = world.method_8316(p).method_15767(class_3486.field_15517);
        class_2338 eye = class_2338.method_49638(method_33571());
        this.submergedInWater = world.method_8316(eye).method_15767(class_3486.field_15517);
        if (field_5957) this.fireTicks = 0;
    }

    /**
     * The game's check also counts removed entities, damage from creative players and fire against
     * fire-immune entities; here only the flag and one damage type decide.
     */
    public boolean method_5679(class_1282 source) {
        return invulnerable && !source.method_49708(class_8111.field_42347);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        return class_1269.field_5811;
    }
}
