/*
 * SlickballEntity is a class_3857 projectile tied to ModItems.SLICK_BALL that runs its own hit
 * test, motion step and fuse countdown on each method_5773 call. Block hits on field_10316 or
 * field_10613 are handed to method_5717 or to the class_2643 code. Other hits go to method_7488,
 * which removes the ball on entity hits and lays SLICK_SMEAR at four points around it, turning
 * nearby OOZE_RESIDUE into smear. The first block hit sets touchedGround, which raises the
 * method_7490 value used as gravity from 0.03 to 0.08. Removal paths pass status 3 to method_8421,
 * the status method_5711 reacts to.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2643;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5712;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.item.ModItems;

public class SlickballEntity extends class_3857 {

    /**
     * Calls left before expiry. method_5773 lowers it by one each call and removes the ball at 0
     * or below, so 30 means removal on the 30th call. Any value of 1 or less set through setFuse
     * means removal on the next call.
     */
    private int FUSE = 30;

    /**
     * Set by any block hit in method_5773 and never cleared in this class; it selects the larger
     * value in method_7490.
     */
    public boolean touchedGround = false;

    public SlickballEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.SLICKBALL, owner, world);
    }

    public SlickballEntity(class_1299<SlickballEntity> slimeballEntityEntityType, class_1937 world) {
        super(slimeballEntityEntityType, world);
    }

    public SlickballEntity(class_1299<SlickballEntity> slimeballEntityEntityType, double x, double y, double z, class_1937 world) {
        super(slimeballEntityEntityType, x,y,z,world);

    }



/**
 * Status 3 makes eight class_2392 particles of method_7495. Each axis of their velocity is
 * (method_43057() - 0.5) * spread, so a draw of 0.75 gives 0.25 * 0.08 = 0.02. Every status-3 call
 * adds another eight.
 */
public void method_5711(byte status) {
        if (status == 3) {
        double spread = 0.08;

            for(int i = 0; i < 8; ++i) {
                this.method_37908().method_8406(new class_2392(class_2398.field_11218, this.method_7495()), this.method_23317(), this.method_23318(), this.method_23321(), (this.field_5974.method_43057() - 0.5) * spread, (this.field_5974.method_43057() - 0.5) * spread, (this.field_5974.method_43057() - 0.5) * spread);
            }
        }

    }


    public void setFuse(int fuse) {
        this.FUSE = fuse;

    }

    public int getFuse() {

        return this.FUSE;

    }


        /**
         * Runs the inherited update, then its own hit test, block handling, motion and fuse
         * countdown, in that order. A hit that calls method_31472 does not return early, so motion
         * and the fuse still run on that call.
         */
        public void method_5773() {

        super.method_5773();

        // method_26958 decides which entities the hit test may report.
        class_239 hitResult = class_1675.method_49997(this, (entity) -> {
            return this.method_26958(entity);
        });
        boolean hitHandled = false;


        // Any block hit sets touchedGround, including one handed off below instead of going to
        // method_7488.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            touchedGround = true;
            class_2338 blockPos = ((class_3965) hitResult).method_17777();
            class_2680 blockState = this.method_37908().method_8320(blockPos);

            if (blockState.method_27852(class_2246.field_10316)) {
                this.method_5717(blockPos);
                hitHandled = true;
            } else if (blockState.method_27852(class_2246.field_10613)) {
                class_2586 blockEntity = this.method_37908().method_8321(blockPos);
                if (blockEntity instanceof class_2643 && class_2643.method_30276(this)) {
                    class_2643.method_11409(this.method_37908(), blockPos, blockState, this, (class_2643) blockEntity);
                }

                hitHandled = true;
            }


        }

        // Misses (field_1333) and handled hits skip method_7488; entity hits and all other block
        // hits go there.
        if (hitResult.method_17783() != class_239.class_240.field_1333 && !hitHandled) {

            this.method_7488(hitResult);

        }

        this.method_5852();
        // nextX, nextY and nextZ use the velocity from before drag and gravity, so those changes only affect
        // the next tick's step.
        class_243 velocity = this.method_18798();
        double nextX = method_23317() + velocity.field_1352;
        double nextY = method_23318() + velocity.field_1351;
        double nextZ = method_23321() + velocity.field_1350;
        this.method_26962();

        // Velocity is scaled by 0.8 when method_5799 is true, after four field_11247 particles
        // placed a quarter step back along the motion; otherwise it is scaled by 0.99.
        float friction;
        if (this.method_5799()) {
            for (int i = 0; i < 4; ++i) {
                float g = 0.25F;
                this.method_37908().method_8406(class_2398.field_11247, nextX - velocity.field_1352 * 0.25D, nextY - velocity.field_1351 * 0.25D, nextZ - velocity.field_1350 * 0.25D, velocity.field_1352, velocity.field_1351, velocity.field_1350);
            }

            friction = 0.8F;
        } else {
            friction = 0.99F;
        }

        this.method_18799(velocity.method_1021(friction));
        // Unless method_5740 is true, the method_7490 value is subtracted from y. In the 0.99 case
        // a y velocity of 0.5 becomes 0.495 - 0.03 = 0.465 before touchedGround, or 0.495 - 0.08 =
        // 0.415 after.
        if (!this.method_5740()) {
            class_243 newVelocity = this.method_18798();
            this.method_18800(newVelocity.field_1352, newVelocity.field_1351 - (double) this.method_7490(), newVelocity.field_1350);
        }

        this.method_5814(nextX, nextY, nextZ);
        {
            int remainingFuse = getFuse() - 1;
            setFuse(remainingFuse);

            // On expiry, method_31472 runs and status 3 is sent twice, then the update stops.
            if (remainingFuse <= 0) {
                this.method_31472();
                this.method_37908().method_8421(this, (byte) 3);
                this.method_37908().method_8421(this, (byte) 3);

                return;

            }

        }
    }


        /**
         * After the inherited hit logic, the target is struck for 0.0F through method_48811 with
         * this ball and its owner.
         */
        protected void method_7454(class_3966 entityHitResult) {
            super.method_7454(entityHitResult);
            class_1297 entity = entityHitResult.method_17782();
            entity.method_5643(this.method_48923().method_48811(this, this.method_24921()), 0.0F);
        }

        /**
         * The inherited handler runs first. Then vertical velocity is zeroed while x and z are
         * kept, for entity and block hits alike.
         */
        protected void method_7488(class_239 hitResult) {
            class_2680 blockState = ModBlocks.SLICK_SMEAR.method_9564();

            super.method_7488(hitResult);

            this.method_18800(this.method_18798().field_1352, 0.0, this.method_18798().field_1350);

            // Entity hits send status 3 three times here and once more at the end, and the ball is
            // removed.
            if (hitResult.method_17783() == class_239.class_240.field_1331) {
                method_37908().method_8421(this, (byte) 3);
                this.method_37908().method_8421(this, (byte) 3);
                this.method_37908().method_8421(this, (byte) 3);

                this.method_31472();

            } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHitResult = (class_3965) hitResult;


                // Uses the same four points, 0.25 either side on x and z, floored into block
                // columns. Per column the first rule that matches wins: residue at the spot, then
                // residue beneath, then a fresh smear.
                for (int i = 0; i < 4; ++i) {

                    int x = class_3532.method_15357(method_23317() + (double) ((float) (i % 2 * 2 - 1) * 0.25F));
                    int y = class_3532.method_15357(method_23318());
                    int z = class_3532.method_15357(method_23321() + (double) ((float) (i / 2 % 2 * 2 - 1) * 0.25F));
                    class_2338 placePos = new class_2338(x, y, z);
                    class_2338 belowPos = new class_2338(x, y - 1, z);

                    // Ooze residue at or below the impact spot is replaced by the smear
                    if (this.method_37908().method_8320(placePos).method_27852(ModBlocks.OOZE_RESIDUE)) {

                            this.method_37908().method_8501(placePos, blockState);
                            this.method_37908().method_43276(class_5712.field_28164, placePos, class_5712.class_7397.method_43286(this, blockState));
                            // The pitch is 0.8 divided by method_43057() * 0.4 + 0.8, so a draw of
                            // 0.5 gives 0.8 / 1.0 = 0.8.
                            this.method_37908().method_43128(null, (double)placePos.method_10263(), (double)placePos.method_10264(), (double)placePos.method_10260(), class_3417.field_21073, class_3419.field_15245, 0.5F, 0.8F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8F));
                    } else if (this.method_37908().method_8320(belowPos).method_27852(ModBlocks.OOZE_RESIDUE)) {

                        this.method_37908().method_8501(belowPos, blockState);
                        this.method_37908().method_43276(class_5712.field_28164, belowPos, class_5712.class_7397.method_43286(this, blockState));
                        this.method_37908().method_43128(null, (double)belowPos.method_10263(), (double)belowPos.method_10264(), (double)belowPos.method_10260(), class_3417.field_21073, class_3419.field_15245, 0.5F, 0.8F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8F));
                    } else if ((this.method_37908().method_8320(placePos).method_26215() || this.method_37908().method_8320(placePos).method_45474())

                            && !this.method_37908().method_8320(placePos).equals(class_2246.field_10382.method_9564()) && !this.method_37908().method_8320(belowPos).equals(class_2246.field_10382.method_9564())
                            && !this.method_37908().method_8320(placePos).equals(class_2246.field_10164.method_9564()) && !this.method_37908().method_8320(belowPos).equals(class_2246.field_10164.method_9564())


                            && blockState.method_26184(this.method_37908(), placePos)) {
                                // A fresh smear needs an empty or method_45474 spot and
                                // method_26184 approval. Neither the spot nor the block beneath
                                // may equal the default state of field_10382 or field_10164. The
                                // smear is also skipped when the block beneath is exactly the
                                // default state of OOZE_BLOCK or RUNNING_OOZE_BLOCK. These are
                                // state comparisons, so other states of those blocks do not match.
                                if(this.method_37908().method_8320(belowPos) == ModBlocks.OOZE_BLOCK.method_9564() || this.method_37908().method_8320(belowPos) == ModBlocks.RUNNING_OOZE_BLOCK.method_9564()){
                                }else{
                                    this.method_37908().method_8501(placePos, blockState);
                                    this.method_37908().method_43276(class_5712.field_28164, placePos, class_5712.class_7397.method_43286(this, blockState));
                                    this.method_37908().method_43128(null, (double)placePos.method_10263(), (double)placePos.method_10264(), (double)placePos.method_10260(), class_3417.field_21073, class_3419.field_15245, 0.5F, 0.8F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8F));
                           }
                            }}


                // After placement, a block hit removes the ball and sends status 3 three times.
                // This is skipped when the hit face is field_11036 or the hit block is now the
                // default SLICK_SMEAR state; the ball then stays with zero vertical velocity.
                if (blockHitResult.method_17780() != class_2350.field_11036 && this.method_37908().method_8320(blockHitResult.method_17777()) != ModBlocks.SLICK_SMEAR.method_9564()) {
                    method_37908().method_8421(this, (byte) 3);
                    this.method_37908().method_8421(this, (byte) 3);
                    this.method_37908().method_8421(this, (byte) 3);
                    this.method_31472();

                }

            }
            // Runs for every hit type, including after removal.
            method_37908().method_8421(this, (byte) 3);

        }


    protected class_1792 method_16942() {
        return ModItems.SLICK_BALL;
    }

    /**
     * Read by method_5773 as the downward step: 0.03 until touchedGround is set, 0.08 after.
     */
    public float method_7490() {
        if(touchedGround){
            return 0.08F;
        }else{
            return 0.03F;
        }
    }


}
