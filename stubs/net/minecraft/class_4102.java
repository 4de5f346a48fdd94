// Stand-in for the game's EntityLookTarget.
package net.minecraft;

public class class_4102 implements class_4115 {
    private final class_1297 entity;
    private final boolean useEyeHeight;

    public class_4102(class_1297 entity, boolean useEyeHeight) {
        this.entity = entity;
        this.useEyeHeight = useEyeHeight;
    }

    @Override
    public class_243 method_18991() {
        return useEyeHeight ? entity.method_19538().method_1031(0.0, entity.method_5751(), 0.0) : entity.method_19538();
    }

    @Override
    public class_2338 method_18989() {
        return entity.method_24515();
    }

    @Override
    public boolean method_18990(class_1309 observer) {
        // The game returns true for a non-living target and also needs a living one in the
        // observer's visible mobs memory.
        return entity instanceof class_1309 living && living.method_5805();
    }

    public class_1297 method_35066() {
        return entity;
    }
}
