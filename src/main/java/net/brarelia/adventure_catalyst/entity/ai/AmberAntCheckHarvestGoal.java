/*
 * Walks the ant to an open-air spot beside its stored harvesting position and holds it there with
 * cutting on for up to 60 close-range ticks. After that, method_6270 resets
 * entity.ticksSinceCheck, so canAntStart waits until that counter reaches 400 again. canAntStart
 * also needs entity.ticksSinceHarvest above 400 and the ant more than 2 away from the target.
 * method_6268 gives up by clearing the position after 600 ticks or when the target is too far from
 * the hill.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

public class AmberAntCheckHarvestGoal extends NotScaredGoal {
    private static final int MAX_NAVIGATION_TICKS = 600;
    private static final int MAX_CHECKTICKS = 60;
    /**
     * checkTicks counts ticks spent within 2 of the target's center; ticks counts every
     * method_6268 call since method_6269.
     */
    int checkTicks;
    int ticks;

    public boolean running;

    public AmberAntCheckHarvestGoal(AmberAntEntity entity) {
        super(entity);
        // Seeded with a value under 10, but method_6269 sets it to 0 before method_6268 runs.
        ticks = entity.method_37908().field_9229.method_43048(10);
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));

    }

    @Override
    public boolean canAntStart() {

        return entity.getHarvestingBlockPos() != null &&
                !entity.method_18410() &&
                shouldMoveToHarvest() &&
                !entity.isWithinDistance(entity.getHarvestingBlockPos(), 2) && entity.ticksSinceCheck >= 400;
    }

    @Override
    public boolean canAntContinue() {

        // running is set false only in method_6270, which method_6268 itself calls. This is how
        // the goal ends after the check period or when no open-air spot exists.
        return entity.getHarvestingBlockPos() != null &&
                !entity.method_18410() &&

                shouldMoveToHarvest() &&
                running;
    }

    @Override
    public void method_6269() {
        ticks = 0;
        checkTicks = 0;

        running = true;
    }

    @Override
    public void method_6270() {
        ticks = 0;
        checkTicks = 0;
        running = false;
        entity.method_5942().method_6340();
        entity.method_5942().method_23965();
        entity.setCutting(false);
        // Restarts the 400-tick wait that canAntStart checks.
        entity.ticksSinceCheck = 0;
    }

    @Override
    public void method_6268() {
        if(entity.getHarvestingBlockPos()==null) return;

        class_2338 harvestPos = entity.getHarvestingBlockPos();
        class_2680 harvestingBlockState = entity.method_37908().method_8320(harvestPos);
        ticks++;
        if (ticks > MAX_NAVIGATION_TICKS) {
            // Clearing the position makes canAntContinue false on its next check.
            entity.setHarvestingBlockPos(null);

        } else {
            // Everything below runs only while method_23966 on the navigation returns false.
            if (!entity.method_5942().method_23966()) {
                if (entity.isTooFarWander(harvestPos, entity.getHillPos())) {
                    entity.setHarvestingBlockPos(null);

                } else {
                    class_243 nearBlockPos = entity.getClosestOpenAir(entity.method_37908(), harvestPos);
                    if (nearBlockPos == null) {

                        method_6270();

                    } else {
                        if (harvestingBlockState.method_26204().equals(class_2246.field_9974)) {
                            // For class_2246.field_9974 the spot is lowered by 0.2; for example, y
                            // 64.5 becomes 64.3.
                            nearBlockPos = nearBlockPos.method_1031(0, -0.2, 0);
                        }
                        entity.method_5942().method_6337(nearBlockPos.method_10216(), nearBlockPos.method_10214(), nearBlockPos.method_10215(), 1);


                        class_243 harvestCenter = entity.getHarvestingBlockPos().method_46558();
                        boolean isCloseEnough = entity.method_19538().method_1022(harvestCenter) <= 2;
                        if (isCloseEnough) {
                            if (checkTicks < MAX_CHECKTICKS) {

                                checkTicks++;
                                entity.method_5942().method_6340();
                                // Within 0.6 of the spot the move control is left alone; farther
                                // away, the ant is steered there directly after navigation stops.
                                if (entity.method_19538().method_1022(nearBlockPos) > 0.6)
                                    entity.method_5962().method_6239(nearBlockPos.method_10216(), nearBlockPos.method_10214(), nearBlockPos.method_10215(), 1);
                                entity.setCutting(true);

                            } else {

                                method_6270();
                            }

                        }

                        // Looks at the target's center, 0.3 lower, on every pass through this
                        // branch whether close or not.
                        entity.method_5988().method_20248(harvestCenter.method_10216(), harvestCenter.method_10214() - 0.3, harvestCenter.method_10215());

                    }
                }
            }
        }
    }
        private boolean shouldMoveToHarvest () {
            // 8 * 50 = 400 ticks since the last harvest.
            return entity.ticksSinceHarvest > 8 * 50;

        }
    }
