/*
 * Implements a thrown sticky bomb that counts a fuse down each tick and then detonates through
 * ConfigurableExplosion with fixed damage, knockback and particle settings. The throwing
 * constructor aims it along the thrower's pitch and yaw; the per-tick method applies gravity and
 * water drag, looks for hits and routes them to the entity-hit or block-hit handler. An entity hit
 * stores the target in hookedEntity and publishes its id plus one through a tracked value, which
 * method_5674 turns back into a reference on the other side. Four tracked values carry the hooked,
 * stuck and exploding state, and NBT saves the three flags but not the id.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import java.util.Iterator;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2643;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4050;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.event.ConfigurableExplosion;
import net.brarelia.adventure_catalyst.event.ExplosionConfig;
import net.brarelia.adventure_catalyst.event.Falloff;

public class StickyBombProjectileEntity extends class_1676 {
    /**
     * Ticks left before detonation. method_5773 subtracts one per tick, so the default 40 fires on
     * the fortieth tick unless an earlier trigger fires first.
     */
    private int FUSE = 40;

    private boolean inGround = false;
    /**
     * Entity the bomb is attached to. method_7454 sets it directly, and method_5674 rebuilds it
     * from HOOKED_ENTITY_ID. When it is non-null, explode centres the blast on it.
     */
    private class_1297 hookedEntity;
    /**
     * Offset from bomb to hooked entity taken at the moment of the hit. While it is null, the
     * client-side following branch of the tick does nothing.
     */
    private class_243 hookedPosOffset;
    private class_1937 world;
    /**
     * Tracked-data keys, registered in the static block at the end of the class.
     */
    private static final class_2940<Integer> HOOKED_ENTITY_ID;
    private static final class_2940<Boolean> IS_HOOKED;
    private static final class_2940<Boolean> IS_STUCK;
    private static final class_2940<Boolean> IS_EXPLODING;

    public StickyBombProjectileEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5985 = true;
        // Gives the four tracked keys their starting values here, since method_5693 is left empty.
        initEntity();
    }

    public StickyBombProjectileEntity(class_1657 thrower, class_1937 world) {
        this(ModEntities.STICKY_BOMB_PROJECTILE, world);
        method_7432(thrower);
        float pitch = thrower.method_36455();
        float yaw = thrower.method_36454();
        // Converts degrees to radians (0.017453292 ≈ π/180) and builds a unit direction. With yaw
        // 0 and pitch 0 this gives (0, 0, 1); with pitch -90 it gives (0, 1, 0), straight up.
        float velocityX = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
        float velocityY = -class_3532.method_15374(pitch * 0.017453292F);
        float velocityZ = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
        this.method_5808(thrower.method_23317(), thrower.method_23320(), thrower.method_23321(), yaw, pitch);
        // Launches along that direction with 1.0F for both trailing arguments.
        this.method_7485(velocityX, velocityY, velocityZ, 1.0F, 1.0F);
        class_243 throwerVelocity = thrower.method_18798();
        // Adds the thrower's horizontal motion. Its vertical motion is added only while
        // method_24828 is false, so a thrower standing on the ground passes on no Y velocity.
        this.method_18799(this.method_18798().method_1031(throwerVelocity.field_1352, thrower.method_24828() ? 0.0 : throwerVelocity.field_1351, throwerVelocity.field_1350));
    }

    /**
     * Places a new bomb at the given coordinates with no thrower and no initial velocity.
     */
    public StickyBombProjectileEntity(class_1937 world, double x, double y, double z) {
        this(ModEntities.STICKY_BOMB_PROJECTILE, world);
        this.method_23327(x, y, z);
    }

    private void initEntity() {
        this.field_6011.method_12784(HOOKED_ENTITY_ID, 0);
        this.field_6011.method_12784(IS_HOOKED, false);
        this.field_6011.method_12784(IS_STUCK, false);
        this.field_6011.method_12784(IS_EXPLODING, false);
        this.hookedEntity = null;
        this.field_5960 = true;
        // Cached after construction; every later world access in this class goes through this
        // field.
        this.world = this.method_37908();

    }

    public boolean isHooked() {
        return this.field_6011.method_12789(IS_HOOKED);
    }

    public void itIsHooked() {
        this.field_6011.method_12778(IS_HOOKED, true);
    }

    public void itIsNoLongerHooked() {
        this.field_6011.method_12778(IS_HOOKED, false);
    }

    public boolean isStuck() {
        return this.field_6011.method_12789(IS_STUCK);
    }

    public void itIsStuck() {
        this.field_6011.method_12778(IS_STUCK, true);
    }

    public boolean isExploding() {
        return this.field_6011.method_12789(IS_EXPLODING);
    }

    public void itIsExploding() {
        this.field_6011.method_12778(IS_EXPLODING, true);
    }

    //Run when data is stored

    public void method_5674(class_2940<?> data) {
        // The id is stored offset by one so that 0 can mean no entity. A stored value of 18
        // resolves to entity id 17, while 0 clears hookedEntity to null.
        if (HOOKED_ENTITY_ID.equals(data)) {
            int id = this.method_5841().method_12789(HOOKED_ENTITY_ID);
            this.hookedEntity = id > 0 ? this.world.method_8469(id - 1) : null;
        }

        super.method_5674(data);
    }


    private void explode() {
        // Returns early once the bomb is removed, so several triggers in one tick still produce a
        // single blast.
        if (this.method_31481()) return;
        // Only the non-client side builds the explosion; removal at the end runs on both sides.
        if (!this.world.field_9236) {
            // Defaults to one block above the bomb, but a hooked entity's position takes priority.
            class_243 explosionPos = new class_243(this.method_23317(),this.method_23318()+1,this.method_23321());
            if(hookedEntity!=null){
                explosionPos = hookedEntity.method_19538();
            }

            ExplosionConfig explosionConfig = new ExplosionConfig();
            // Fixed blast settings: 25 damage with quadratic falloff over 0 to 6, and knockback
            // 1.2 per axis with quadratic falloff over 0 to 8.
            explosionConfig.damage = 25;
            explosionConfig.damageFalloff = new Falloff(Falloff.FALLOFF_TYPE.QUADRATIC, 0F, 6F);
            explosionConfig.knockback = new class_243(1.2, 1.2, 1.2);
            explosionConfig.knockbackFalloff = new Falloff(Falloff.FALLOFF_TYPE.QUADRATIC, 0F, 8F);

            ExplosionConfig.ParticleConfig particleConfig = new ExplosionConfig.ParticleConfig();
            particleConfig.count = 2;
            particleConfig.radius = 3.0D;
            particleConfig.speed = 0.0D;
            particleConfig.spawnEmitter = false;

            particleConfig.effect = class_2398.field_11236;
            explosionConfig.particles = particleConfig;


            ConfigurableExplosion configurableExplosion = getConfigurableExplosion(explosionPos, explosionConfig);

            configurableExplosion.createExplosion();

        }

        method_31472();
    }

    private ConfigurableExplosion getConfigurableExplosion(class_243 explosionPos, ExplosionConfig explosionConfig) {
        ConfigurableExplosion configurableExplosion;
        // Both branches pass hookedEntity's current value. The cast null in the else branch
        // selects the same constructor overload that takes an entity.
        if(hookedEntity!=null){
            configurableExplosion = new ConfigurableExplosion(explosionPos, explosionConfig, this.world, this, method_24921(),hookedEntity);
        }else{
            configurableExplosion = new ConfigurableExplosion(explosionPos, explosionConfig, this.world, this, method_24921(),(class_1297) null);
        }
        return configurableExplosion;
    }

    public class_2596<class_2602> method_18002() {
        class_1297 entity = method_24921();
        // The spawn packet carries the owner's id, or the bomb's own id when there is no owner.
        return new class_2604(this, entity == null ? method_5628() : entity.method_5628());
    }


    /**
     * No bounds check is made, so zero or a negative value detonates the bomb on its next tick.
     */
    public void setFuse(int fuse) {
        this.FUSE = fuse;
    }

    public int getFuse() {
        return this.FUSE;
    }

    protected void method_5693() {}

    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The hooked entity id is not saved. A bomb reloaded with isHooked true therefore finds
        // hookedEntity null and detonates on its first tick.
        nbt.method_10556("isHooked", this.field_6011.method_12789(IS_HOOKED));
        nbt.method_10556("isStuck", this.field_6011.method_12789(IS_STUCK));
        nbt.method_10556("isExploding", this.field_6011.method_12789(IS_EXPLODING));
    }



    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(IS_HOOKED, nbt.method_10577("isHooked"));
        this.field_6011.method_12778(IS_STUCK, nbt.method_10577("isStuck"));
        this.field_6011.method_12778(IS_EXPLODING, nbt.method_10577("isExploding"));

    }
    //Run this while it exists

    public void method_5773() {
        // Block position and fluid are sampled before any movement, so the gravity and drag below
        // use the cell the tick started in.
        class_2338 blockPos = this.method_24515();
        class_3610 fluidState = world.method_8316(blockPos);

        // The rest of this tick still runs after explode, but explode does nothing once the bomb
        // is removed, so it goes off once.
        setFuse(getFuse()-1);

        if(getFuse()<=0){
            explode();
        }

        // A hooked bomb is held still while it shares a dimension with its target. If the
        // reference has been lost, the bomb detonates and drops the flag.
        if (isHooked() ) {
            if (this.hookedEntity != null) {
                if (this.hookedEntity.method_37908().method_27983() == this.world.method_27983()) {
                    this.method_18799(class_243.field_1353);
                }
            } else {
                explode();
                this.itIsNoLongerHooked();
            }
        }
        else if(this.hookedEntity!=null) {

            this.itIsHooked();
            this.method_18799(class_243.field_1353);
        }


        super.method_5773();
        // Detonates whenever method_5809 reports true for the bomb itself.
        if(this.method_5809()){
            explode();
        }
        class_2680 blockState = this.world.method_8320(blockPos);
        class_239 hitResult = class_1675.method_49997(this, (entity) -> {
            return this.method_26958(entity);
        });
        boolean blockHit=false;
        // A block hit on either of the two special block types is handled here instead of as
        // sticking; the second type also runs its class_2643 teleport logic when method_30276
        // allows it.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            if (blockState.method_27852(class_2246.field_10316)) {
                this.method_5717(blockPos);
                blockHit=true;
            } else if (blockState.method_27852(class_2246.field_10613)) {
                class_2586 blockEntity = world.method_8321(blockPos);
                if (blockEntity instanceof class_2643 && class_2643.method_30276(this)) {
                    class_2643.method_11409(this.world, blockPos, blockState, this, (class_2643)blockEntity);
                }
                blockHit=true;
            }
        }

        // Runs its own hit test and passes it to method_7488. The call at the end of the unhooked
        // branch can repeat this, but method_7488 returns early once hookedEntity is set.
        this.checkForCollision();
        this.method_5852();


        //First specify physics
        if(!this.isHooked()){
            if (!this.isStuck()){
                this.method_18799(this.method_18798().method_1031((double)0.0F, -0.05, (double)0.0F));
                if (fluidState.method_15767(class_3486.field_15517)) {
                    this.method_18799(this.method_18798().method_1021((double)0.5F));
                } else {
                    this.method_18799(this.method_18798().method_1021((double)1.0F));
                }
            }

            // Moves each collision box of the current block by blockPos. If any box contains the
            // bomb's position, it is treated as embedded: inGround is set and velocity is zeroed.
            if (!blockState.method_26215()) {
                class_265 voxelShape = blockState.method_26220(this.world, blockPos);
                if (!voxelShape.method_1110()) {
                    Iterator iterator = voxelShape.method_1090().iterator();

                    while(iterator.hasNext()) {
                        class_238 box = (class_238)iterator.next();
                        if (box.method_996(blockPos).method_1006(this.method_19538())) {
                            this.inGround = true;
                            this.method_18799(class_243.field_1353);
                            this.method_5875(true);
                            break;
                        }
                    }
                }
            }


            this.method_7488(hitResult);
        }
        else{
            // On the client, a hooked bomb is pulled to the target. Its velocity becomes the full
            // gap to the entity plus 1.1 times method_18381's height, so it reaches that point in
            // one move. Here explode only removes the bomb, because the blast itself is
            // server-side.
            if (this.world.field_9236) {
                if(hookedPosOffset==null) {
                }else {

                    if (this.hookedEntity.method_5805()) {
                        class_243 posDelta = this.hookedEntity.method_19538().method_1020(this.method_19538());
                        posDelta = posDelta.method_1031(0, this.hookedEntity.method_18381(class_4050.field_18076) * 1.1D, 0);
                        this.method_18799(posDelta);
                    } else {
                        this.explode();
                    }

                    if (this.hookedEntity.method_5809()) {
                        this.explode();
                    }
                }

            }
        }
        // Stuck or grounded bombs get zero velocity, so the move call below leaves them in place.
        if(this.isStuck()){
            this.method_18799(class_243.field_1353);
        }
        if(this.method_24828()){
            this.method_18799(class_243.field_1353);
        }
        this.method_23311();

            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_26962();
        this.method_23311();

        // Client-only trail: one field_11251 particle 0.15 above the bomb, with zero speed.
        if (this.method_37908().field_9236 && this.method_37908().method_8409().method_43048(1) == 0) {
            this.method_37908().method_8406(class_2398.field_11251, this.method_23317(), this.method_23318() + 0.15, this.method_23321(), 0.0, 0.0, 0.0);
        }


        // A stuck bomb whose surroundings have become empty detonates instead of drifting.
        if(shouldFall()){
            explode();
        }


    }

    private boolean shouldFall() {
        // Tests a cube of side 0.12 centred on the bomb's position with method_18026; true counts
        // as having lost its support.
        return this.isStuck() && this.world.method_18026(new class_238(this.method_19538(), this.method_19538()).method_1014(0.06));
    }

    /**
     * Releases the bomb from the ground. Each velocity component is multiplied by its own random
     * float from field_5974 times 0.2.
     */
    private void fall() {
        this.inGround = false;
        this.method_5875(false);
        class_243 velocity = this.method_18798();
        this.method_18799(velocity.method_18805((double)(this.field_5974.method_43057() * 0.2F), (double)(this.field_5974.method_43057() * 0.2F), (double)(this.field_5974.method_43057() * 0.2F)));
    }

    protected void checkForCollision() {
        class_239 hitResult = class_1675.method_49997(this, (entity) -> {
            return this.method_26958(entity);
        });
        this.method_7488(hitResult);
    }


    /**
     * Acts only while nothing is hooked. Ooze projectiles are ignored. field_6091 entities take a
     * zero-damage hit from a source built with a null projectile and are not hooked. Any other
     * entity is hooked and a game event is emitted at the hit point.
     */
    protected void method_7488(class_239 hitResult) {
        if (this.hookedEntity == null) {
            class_239.class_240 type = hitResult.method_17783();
            if (type == class_239.class_240.field_1331) {
                class_3966 entityHitResult = (class_3966)hitResult;
                if(((entityHitResult.method_17782().method_5864()).equals(ModEntities.OOZE_PROJECTILE))) {
                }else if(((entityHitResult.method_17782().method_5864()).equals(class_1299.field_6091))) {
                    class_1665 fakeProjectileEntity = null;
                    entityHitResult.method_17782().method_5643(this.world.method_48963().method_48803(fakeProjectileEntity,this.method_24921()), 0.0F);

                } else {
                    this.method_7454(entityHitResult);
                    world.method_32888(class_5712.field_28162, hitResult.method_17784(), class_5712.class_7397.method_43286(this, (class_2680)null));
                }
            } else if (type == class_239.class_240.field_1332) {
                class_3965 blockHitResult = (class_3965)hitResult;
                this.method_24920(blockHitResult);
                class_2338 blockPos = blockHitResult.method_17777();
                world.method_43276(class_5712.field_28162, blockPos, class_5712.class_7397.method_43286(this, world.method_8320(blockPos)));
            } else if (this.method_36601().method_26204() instanceof OozeBlock) {
                class_3965 blockHitResult = (class_3965)hitResult;
                this.method_24920(blockHitResult);
                class_2338 blockPos = blockHitResult.method_17777();
                world.method_43276(class_5712.field_28162, blockPos, class_5712.class_7397.method_43286(this, world.method_8320(blockPos)));
            }
        } else {
            return;
        }
    }

    /**
     * Sticking happens only while nothing is hooked. The bomb moves 80% of the way toward the hit
     * point, so from (0, 64, 0) with a hit at (1, 64, 0) it ends at (0.8, 64, 0).
     */
    protected void method_24920(class_3965 blockHitResult) {
        if (this.hookedEntity == null) {
            super.method_24920(blockHitResult);
            this.itIsStuck();
            class_243 offset = blockHitResult.method_17784().method_1020(this.method_19538());
            this.method_33574(this.method_19538().method_1019(offset.method_1021(0.8)));
            this.method_5875(true);
            // The exploding flag makes the arming sound play only once, whether the bomb sticks or
            // hooks first.
            if (!this.isExploding()) {
                this.itIsExploding();
                this.world.method_43128((class_1657)null, blockHitResult.method_17777().method_10263(), blockHitResult.method_17777().method_10264(), blockHitResult.method_17777().method_10260(), class_3417.field_15079, class_3419.field_15248, 0.5F, 0.01F);
            }
        } else {
            return;
        }
    }

    /**
     * Hooks the hit entity and publishes its id plus one so other sides can resolve it. It then
     * deals a zero-damage hit attributed to the bomb and its owner, records the offset, and plays
     * the arming sound once at volume 0.5 and pitch 0.01.
     */
    protected void method_7454(class_3966 entityHitResult) {//This is when an entity is hit not a block
        this.hookedEntity = entityHitResult.method_17782();
        this.method_5841().method_12778(HOOKED_ENTITY_ID, this.hookedEntity == null ? 0 : this.hookedEntity.method_5628() + 1);
        if (this.hookedEntity != null) {

            hookedEntity.method_5643(this.method_48923().method_48811(this,this.method_24921()),0F);
            this.hookedPosOffset = this.hookedEntity.method_19538().method_1020(this.method_19538());
            if (!this.isExploding()) {
                this.itIsExploding();
                this.world.method_43128((class_1657)null, this.hookedEntity.method_23317(), this.hookedEntity.method_23318(), this.hookedEntity.method_23321(), class_3417.field_15079, class_3419.field_15248, 0.5F, 0.01F);
            }
        }
        else{
            this.explode();
        }
    }

    /**
     * Reports true for every distance passed in.
     */
    public boolean method_5640(double distance) {
        return true;
    }

    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    static {
        // Registers the keys against this class: one integer serializer for the hooked id, then
        // the same boolean serializer for each of the three flags.
        HOOKED_ENTITY_ID = class_2945.method_12791(StickyBombProjectileEntity.class, class_2943.field_13327);
        IS_HOOKED = class_2945.method_12791(StickyBombProjectileEntity.class, class_2943.field_13323);
        IS_STUCK = class_2945.method_12791(StickyBombProjectileEntity.class, class_2943.field_13323);
        IS_EXPLODING = class_2945.method_12791(StickyBombProjectileEntity.class, class_2943.field_13323);
    }
}
