/*
 * OozeProjectileEntity is a class_3857 projectile tied to ModItems.OOZE_BALL. It is removed when
 * it sits in an ooze block, when method_5643 is called on it, when it hits a block, or when it
 * hits an entity outside IMMUNE_TO_OOZE. method_7488 dispatches on the hit type and routes entity
 * hits into method_7454, which deals 0.1 damage and may apply ModEffects.STICKY. Block hits may
 * lay OOZE_RESIDUE, STICKY_DRIPSTONE or STICKY_PACKED_MUD at four points around the projectile,
 * gated by the class_1928.field_19388 check. Status 3 in method_5711 produces eight particles
 * built by getParticleParameters.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import com.google.common.base.MoreObjects;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.ModTags;

public class OozeProjectileEntity extends class_3857 {
    public OozeProjectileEntity(class_1299<? extends OozeProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public OozeProjectileEntity(class_1299<OozeProjectileEntity> entityType, double x, double y, double z, class_1937 world) {
        super(entityType, x,y,z,world);

    }

    /**
     * Falls back to class_2398.field_11246 when method_16943 gives an empty stack (method_7960).
     * Otherwise it wraps that stack in a class_2392 with field_11218, so the particles follow the
     * current item.
     */
    private class_2394 getParticleParameters() {
        class_1799 itemStack = this.method_16943();
        return itemStack.method_7960() ? class_2398.field_11246 : new class_2392(class_2398.field_11218, itemStack);
    }




    /**
     * Before the inherited update, checks the block at the projectile's own block position
     * (method_24515). If that block is OOZE_BLOCK or RUNNING_OOZE_BLOCK, it plays field_21075 with
     * 0.3F and 0.6F and calls destroy. The two ifs are separate, but one block cannot match both,
     * so at most one fires per call. super.method_5773 still runs afterwards in every case.
     */
    public void method_5773(){

        if(this.method_37908().method_8320(this.method_24515()).method_27852(ModBlocks.OOZE_BLOCK)){

            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_21075, class_3419.field_15251, 0.3F, 0.6F);
            destroy();
        }

        if(this.method_37908().method_8320(this.method_24515()).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)){

            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_21075, class_3419.field_15251, 0.3F, 0.6F);
            destroy();
        }


        super.method_5773();
    }

    protected class_1792 method_16942() {
        return ModItems.OOZE_BALL;
    }

    /**
     * Only status 3 does anything. The effect is resolved once before the loop, and all eight
     * particles start at the current position with zero velocity.
     */
    public void method_5711(byte status) {
        if (status == 3) {
            class_2394 particleEffect = this.getParticleParameters();

            for(int i = 0; i < 8; ++i) {
                this.method_37908().method_8406(particleEffect, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0);
            }
        }

    }

    public boolean method_5863() {
        return true;
    }

    /**
     * Any source and any amount pops the projectile. When field_9236 is false it plays
     * field_21070, calls method_14199 with field_11205 and count 15 through the class_3218 cast,
     * then calls destroy. It returns true whether or not that branch ran.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (!this.method_37908().field_9236) {
            this.method_5783(class_3417.field_21070, 1.0F, 0.7F);
            ((class_3218)this.method_37908()).method_14199( class_2398.field_11205, this.method_23317(), this.method_23318(), this.method_23321(), 15, 0.2, 0.2, 0.2, 0.0);
            destroy();
        }


        return true;
    }

    /**
     * Removes the entity first, then emits class_5712.field_28736 at method_19538 with this entity
     * as the emitter. The tick and damage paths share this step, so both report the same event.
     */
    private void destroy() {
        this.method_31472();
        this.method_37908().method_32888(class_5712.field_28736, this.method_19538(), class_5712.class_7397.method_43285(this));
    }

    /**
     * The residue state is built once up front but is used only in the block branch. Entity hits
     * go to method_7454 and then emit field_28162 at the hit point with a null block state. Hit
     * types other than entity or block do nothing here.
     */
    protected void method_7488(class_239 hitResult) {
        class_2680 blockState = ModBlocks.OOZE_RESIDUE.method_9564();
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            this.method_7454((class_3966)hitResult);
            this.method_37908().method_32888(class_5712.field_28162, hitResult.method_17784(), class_5712.class_7397.method_43286(this, null));
        }else if (type == class_239.class_240.field_1332) {
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_21075, class_3419.field_15251, 0.3F, 0.6F);
            class_3965 blockHitResult = (class_3965)hitResult;
            this.method_24920(blockHitResult);
            class_2338 hitPos = blockHitResult.method_17777();
            this.method_37908().method_43276(class_5712.field_28162, hitPos, class_5712.class_7397.method_43286(this, this.method_37908().method_8320(hitPos)));
            // Nothing is placed when field_9236 is true or the field_19388 check fails; in both
            // cases the projectile is only removed.
            if (this.method_37908().field_9236 || !this.method_37908().method_8450().method_8355(class_1928.field_19388)) {
                this.method_31472();
            } else {
                // Samples four points offset by 0.25 on x and z. For i = 0..3, the x signs are -1,
                // +1, -1, +1 and the z signs are -1, -1, +1, +1. With x = 10.1, flooring 9.85 and
                // 10.35 gives columns 9 and 10. With x = 10.5, both 10.25 and 10.75 floor to 10,
                // so samples can share a block, and later samples see what earlier ones placed.
                for(int i = 0; i < 4; ++i) {

                    int x = class_3532.method_15357(method_23317() + (double)((float)(i % 2 * 2 - 1) * 0.25F));
                    // The height is the floor of the projectile's own y, and belowPos is the
                    // block directly beneath it.
                    int y = class_3532.method_15357(method_23318());
                    int z = class_3532.method_15357(method_23321() + (double)((float)(i / 2 % 2 * 2 - 1) * 0.25F));
                    class_2338 placePos = new class_2338(x, y, z);
                    class_2338 belowPos = new class_2338(x, y - 1, z);

                    // A field_28048 block with an empty block above becomes STICKY_DRIPSTONE. This
                    // test comes first, so such a block never receives residue.
                    if (this.method_37908().method_8320(placePos.method_10084()).method_26215() && this.method_37908().method_8320(placePos).method_27852(class_2246.field_28048)) {
                        this.method_37908().method_8501(placePos, ModBlocks.STICKY_DRIPSTONE.method_9564());
                        this.method_37908().method_43276(class_5712.field_28164, placePos, class_5712.class_7397.method_43286(this, ModBlocks.STICKY_DRIPSTONE.method_9564()));
                    } else if (this.method_37908().method_8320(placePos).method_26215() && blockState.method_26184(this.method_37908(), placePos)) {
                        // Over OOZE_BLOCK or RUNNING_OOZE_BLOCK nothing is placed; the empty
                        // branch is what skips these columns.
                        if(this.method_37908().method_8320(belowPos).method_27852(ModBlocks.OOZE_BLOCK) || this.method_37908().method_8320(belowPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)){

                        }else{
                            // On top of field_37556, residue is placed and the block beneath is
                            // also replaced with STICKY_PACKED_MUD.
                            if(this.method_37908().method_8320(belowPos).method_27852(class_2246.field_37556)){
                                this.method_37908().method_8501(placePos, blockState);
                                this.method_37908().method_43276(class_5712.field_28164, placePos, class_5712.class_7397.method_43286(this, blockState));
                                this.method_37908().method_8501(belowPos, ModBlocks.STICKY_PACKED_MUD.method_9564());
                            }else{
                                this.method_37908().method_8501(placePos, blockState);
                                this.method_37908().method_43276(class_5712.field_28164, placePos, class_5712.class_7397.method_43286(this, blockState));
                            }
                        }


                    }
                }

                // Removed after all four samples, whether or not any of them placed a block.
                this.method_31472();
            }
        }

    }

    /**
     * Runs the inherited hit logic, then acts only on targets outside IMMUNE_TO_OOZE that are not
     * ooze projectiles; other targets leave the projectile alive. An owner that is not a
     * class_1309, or a missing owner, becomes null for the damage source and for method_5723. The
     * effect source uses firstNonNull, so it is the owner or else this projectile and never null.
     * method_5723 and the 200-tick, amplifier-0 STICKY effect follow only when method_5643 reports
     * a hit, and only class_1309 targets get the effect.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 entity = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();
        class_1309 livingOwner = owner instanceof class_1309 ? (class_1309)owner : null;

        if (!entity.method_5864().method_20210(ModTags.EntityTypes.IMMUNE_TO_OOZE) && entity.method_5864() != ModEntities.OOZE_PROJECTILE) {
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_21070, class_3419.field_15251, 0.3F, 0.6F);
            boolean hit = entity.method_5643(this.method_48923().method_48800(this, livingOwner), 0.1F);
            if (hit) {
                this.method_5723(livingOwner, entity);
                if (entity instanceof class_1309) {
                    class_1309 livingTarget = (class_1309)entity;
                    livingTarget.method_37222(new class_1293(ModEffects.STICKY, 200, 0, false, true, true), MoreObjects.firstNonNull(owner, this));
                }
            }
            // Used up by the hit; skipped entities let it fly on.
            this.method_31472();
        }

    }

}
