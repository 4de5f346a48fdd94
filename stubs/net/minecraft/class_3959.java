// Stand-in for the game's RaycastContext.
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluid;
    private final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluid = fluidHandling;
        this.shapeContext = entity == null ? class_3726.method_16194() : class_3726.method_16195(entity);
    }

    public class_243 method_17747() {
        return start;
    }

    public class_243 method_17750() {
        return end;
    }

    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return switch (shapeType) {
            case field_17558 -> state.method_26194(world, pos, shapeContext);
            case field_17559, field_23142 -> state.method_26172(world, pos, shapeContext);
        };
    }

    public class_265 method_17749(class_3610 state, class_1922 world, class_2338 pos) {
        boolean hit = switch (fluid) {
            case field_1348 -> false;
            case field_1345 -> state.method_15771();
            case field_1347 -> !state.method_15769();
            case field_36338 -> state.method_15767(class_3486.field_15517);
        };
        // Uses only the fluid state's own height, with world and pos unused; the game's fluid
        // shape becomes a full cube when the same fluid lies above.
        return hit ? class_259.method_1081(0.0, 0.0, 0.0, 1.0, state.method_20785(), 1.0) : class_259.method_1073();
    }

    public enum class_3960 {
        field_17558,
        field_17559,
        field_23142;
    }

    public enum class_242 {
        field_1348,
        field_1345,
        field_1347,
        field_36338;
    }
}
