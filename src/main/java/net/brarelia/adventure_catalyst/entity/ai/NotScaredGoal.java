/*
 * Base for ant goals that leaves the start and continue conditions to subclasses. Both checks fail
 * while the ant has scared time or its escape-danger goal reports method_26337.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import net.minecraft.class_1352;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

public abstract class NotScaredGoal extends class_1352 {
    public final AmberAntEntity entity;

    protected NotScaredGoal(AmberAntEntity entity) {
        this.entity = entity;
    }

    public abstract boolean canAntStart();

    public abstract boolean canAntContinue();

    @Override
    public boolean method_6264() {
        return this.canAntStart() && !this.entity.hasScaredTime() && !this.entity.getAntEscapeDangerGoal().method_26337();
    }

    @Override
    public boolean method_6266() {
        return this.canAntContinue() && !this.entity.hasScaredTime() && !this.entity.getAntEscapeDangerGoal().method_26337();
    }
}
