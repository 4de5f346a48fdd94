// Stand-in for the game's AbstractBlock, its Settings and its AbstractBlockState.
package net.minecraft;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 field_23155;
    protected final boolean field_23159;
    protected final boolean field_23163;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23163 = settings.randomTicks;
    }

    public abstract class_1792 method_8389();

    // The block's hooks, called by the world stand-in the way the game calls them.

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) world.method_8544(pos);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public boolean method_9616(class_2680 state, class_1750 context) {
        return state.method_45474() && (context.method_8041().method_7960() || !context.method_8041().method_31574(this.method_8389()));
    }

    public class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.field_23159 ? state.method_26218(world, pos) : class_259.method_1073();
    }

    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_26218(world, pos);
    }

    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return this.method_9549(state, world, pos, class_3726.method_16194());
    }

    public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
        return class_2248.method_9614(state.method_26220(world, pos));
    }

    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        return false;
    }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        return switch (type) {
            case field_50 -> !state.method_26234(world, pos);
            case field_48 -> world.method_8316(pos).method_15767(class_3486.field_15517);
            case field_51 -> !state.method_26234(world, pos);
        };
    }

    public boolean method_9506(class_2680 state) {
        return false;
    }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public boolean method_9498(class_2680 state) {
        return false;
    }

    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_26234(world, pos) ? 0.2F : 1.0F;
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    public long method_9535(class_2680 state, class_2338 pos) {
        // Uses the packed position as the seed; the game hashes the position instead.
        return pos.method_10063();
    }

    public float method_32913() {
        return 0.25F;
    }

    public float method_36555() {
        return field_23155.hardness;
    }

    public class_2960 method_26162() {
        // The id is cached in the settings object, so blocks built from one settings instance all
        // get the first block's id; the game caches it per block.
        if (field_23155.lootTableId == null) {
            class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
            field_23155.lootTableId = new class_2960(id.method_12836(), "blocks/" + id.method_12832());
        }
        return field_23155.lootTableId;
    }

    /** The drops from the block's loot table (none for the empty table or a world without a server). */
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_2960 id = this.method_26162();
        if (id == class_39.field_844) return Collections.emptyList();
        class_8567 parameters = builder.method_51874(class_181.field_1224, state).method_51875(class_173.field_1172);
        class_3218 world = parameters.method_51863();
        // The game has no such check and goes straight to the server's loot manager.
        if (world == null || world.method_8503() == null) return Collections.emptyList();
        return world.method_8503().method_3857().method_367(id).method_51878(parameters);
    }

    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
    }

    public static class class_2251 {
        boolean collidable = true;
        boolean randomTicks;
        float hardness;
        float resistance;
        public ToIntFunction<class_2680> luminance = state -> 0;
        public class_3620 mapColor = class_3620.field_16008;
        public class_2498 soundGroup = class_2498.field_11544;
        public class_3619 pistonBehavior = class_3619.field_15974;
        public class_2766 instrument = class_2766.field_12648;
        public class_4970.class_2250 offsetType = class_4970.class_2250.field_10656;
        public boolean opaque = true;
        public boolean toolRequired;
        public boolean burnable;
        public boolean replaceable;
        public boolean liquid;
        public boolean forceSolid;
        public boolean forceNotSolid;
        public float slipperiness = 0.6F;
        public float velocityMultiplier = 1.0F;
        public float jumpVelocityMultiplier = 1.0F;
        public class_2960 lootTableId;
        public class_4973 solidBlockPredicate = (state, world, pos) -> state.method_26234(world, pos);
        public class_4973 suffocationPredicate = (state, world, pos) -> state.method_51366() && state.method_26234(world, pos);
        public class_4973 blockVisionPredicate = (state, world, pos) -> state.method_51366() && state.method_26234(world, pos);
        public class_4973 postProcessPredicate = (state, world, pos) -> false;
        public class_4973 emissiveLightingPredicate = (state, world, pos) -> false;

        protected class_2251() {
        }

        protected class_2251(class_2251 other) {
            this.collidable = other.collidable;
            this.randomTicks = other.randomTicks;
            this.hardness = other.hardness;
            this.resistance = other.resistance;
            this.luminance = other.luminance;
            this.mapColor = other.mapColor;
            this.soundGroup = other.soundGroup;
            this.pistonBehavior = other.pistonBehavior;
            this.instrument = other.instrument;
            this.offsetType = other.offsetType;
            this.opaque = other.opaque;
            this.toolRequired = other.toolRequired;
            this.burnable = other.burnable;
            this.replaceable = other.replaceable;
            this.liquid = other.liquid;
            this.forceSolid = other.forceSolid;
            this.forceNotSolid = other.forceNotSolid;
            this.slipperiness = other.slipperiness;
            this.velocityMultiplier = other.velocityMultiplier;
            this.jumpVelocityMultiplier = other.jumpVelocityMultiplier;
            this.solidBlockPredicate = other.solidBlockPredicate;
            this.suffocationPredicate = other.suffocationPredicate;
            this.blockVisionPredicate = other.blockVisionPredicate;
            this.postProcessPredicate = other.postProcessPredicate;
            this.emissiveLightingPredicate = other.emissiveLightingPredicate;
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            return new class_2251(block.field_23155);
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        public class_2251 method_36557(float hardness) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_36558(float resistance) {
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        public class_2251 method_50012(class_3619 behavior) {
            this.pistonBehavior = behavior;
            return this;
        }

        public class_2251 method_51368(class_2766 instrument) {
            this.instrument = instrument;
            return this;
        }

        public class_2251 method_49229(class_4970.class_2250 offsetType) {
            this.offsetType = offsetType;
            return this;
        }

        public class_2251 method_51369() {
            this.forceSolid = true;
            return this;
        }

        public class_2251 method_51370() {
            this.forceNotSolid = true;
            return this;
        }

        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        public class_2251 method_50013() {
            this.burnable = true;
            return this;
        }

        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }

        public class_2251 method_51177() {
            this.liquid = true;
            return this;
        }

        public class_2251 method_9628(float slipperiness) {
            this.slipperiness = slipperiness;
            return this;
        }

        public class_2251 method_23351(float multiplier) {
            this.velocityMultiplier = multiplier;
            return this;
        }

        public class_2251 method_23352(float multiplier) {
            this.jumpVelocityMultiplier = multiplier;
            return this;
        }

        public class_2251 method_42327() {
            this.lootTableId = class_39.field_844;
            return this;
        }

        public class_2251 method_26236(class_4973 predicate) {
            this.solidBlockPredicate = predicate;
            return this;
        }

        public class_2251 method_26243(class_4973 predicate) {
            this.suffocationPredicate = predicate;
            return this;
        }

        public class_2251 method_26245(class_4973 predicate) {
            this.blockVisionPredicate = predicate;
            return this;
        }

        public class_2251 method_26247(class_4973 predicate) {
            this.postProcessPredicate = predicate;
            return this;
        }

        public class_2251 method_26248(class_4973 predicate) {
            this.emissiveLightingPredicate = predicate;
            return this;
        }
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public enum class_2250 {
        field_10656,
        field_10657,
        field_10655;
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        private final int luminance;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
            this.luminance = block.field_23155.luminance.applyAsInt(this.method_26233());
        }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204() {
            return field_24739;
        }

        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return field_24739.method_40142().method_40220(tag);
        }

        public boolean method_27851(class_6862<class_2248> tag, java.util.function.Predicate<class_4971> predicate) {
            return method_26164(tag) && predicate.test(this);
        }

        public boolean method_26215() {
            return field_24739.isAir();
        }

        public boolean method_51366() {
            return field_24739.field_23155.collidable && !method_26215();
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.hardness;
        }

        public boolean method_26229() {
            // Reads the settings flag directly; the game asks the block, and some blocks answer
            // per state.
            return field_24739.field_23155.randomTicks;
        }

        public int method_26213() {
            return luminance;
        }

        public boolean method_45474() {
            return field_24739.field_23155.replaceable;
        }

        public boolean method_26225() {
            return field_24739.field_23155.opaque;
        }

        public boolean method_29291() {
            return field_24739.field_23155.toolRequired;
        }

        public class_2498 method_26231() {
            return field_24739.field_23155.soundGroup;
        }

        public class_3619 method_26223() {
            return field_24739.field_23155.pistonBehavior;
        }

        public boolean method_31709() {
            return field_24739 instanceof class_2343;
        }

        public class_3610 method_26227() {
            return field_24739.method_9545(method_26233());
        }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return field_24739.method_9530(method_26233(), world, pos, class_3726.method_16194());
        }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9530(method_26233(), world, pos, context);
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.method_9549(method_26233(), world, pos, class_3726.method_16194());
        }

        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9549(method_26233(), world, pos, context);
        }

        public boolean method_26234(class_1922 world, class_2338 pos) {
            return class_2248.method_9614(method_26220(world, pos));
        }

        public boolean method_26212(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.solidBlockPredicate.test(method_26233(), world, pos);
        }

        public boolean method_26216(class_1922 world, class_2338 pos) {
            return method_26225() && class_2248.method_9614(field_24739.method_9571(method_26233(), world, pos));
        }

        public boolean method_26232(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.postProcessPredicate.test(method_26233(), world, pos);
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return method_30368(world, pos, direction, class_5431.field_25823);
        }

        public boolean method_30368(class_1922 world, class_2338 pos, class_2350 direction, class_5431 shapeType) {
            class_265 shape = field_24739.method_25959(method_26233(), world, pos);
            return switch (shapeType) {
                case field_25823 -> class_2248.method_9501(shape, direction);
                // Both types share the center test here; in the game the rigid type tests a
                // 2-pixel ring around the face's edge instead.
                case field_25824, field_25825 -> class_2248.coversCenter(shape, direction);
            };
        }

        public boolean method_26169(class_1922 world, class_2338 pos, class_1297 entity, class_2350 direction) {
            // Ignores the entity; the game tests the collision shape as that entity sees it.
            return method_26206(world, pos, direction);
        }

        public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) {
            // This is always the game's default rule; the game lets each block's settings replace
            // it.
            return method_26206(world, pos, class_2350.field_11036) && luminance < 14;
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return field_24739.method_9558(method_26233(), world, pos);
        }

        public boolean method_26166(class_1750 context) {
            return field_24739.method_9616(method_26233(), context);
        }

        public class_2680 method_26186(class_2470 rotation) {
            return field_24739.method_9598(method_26233(), rotation);
        }

        public class_2680 method_26185(class_2415 mirror) {
            return field_24739.method_9569(method_26233(), mirror);
        }

        // The state's calls into its block, as the game makes them.

        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_9534(method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            field_24739.method_9548(method_26233(), world, pos, entity);
        }

        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9514(method_26233(), world, pos, random);
        }

        public void method_26202(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9588(method_26233(), world, pos, random);
        }

        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return field_24739.method_9559(method_26233(), direction, neighborState, world, pos, neighborPos);
        }

        public boolean method_26221() {
            return field_24739.method_9498(method_26233());
        }

        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.method_9524(method_26233(), world, pos, direction);
        }

        public class_243 method_26226(class_1922 world, class_2338 pos) {
            if (field_24739.field_23155.offsetType == class_2250.field_10656) return class_243.field_1353;
            long seed = (long) (pos.method_10263() * 3129871) ^ (long) pos.method_10260() * 116129781L;
            seed = (seed * seed * 42317861L + seed * 11L) >> 16;
            float max = field_24739.method_32913();
            double x = class_3532.method_15350(((double) ((float) (seed & 15L) / 15.0F) - 0.5) * 0.5, -max, max);
            double z = class_3532.method_15350(((double) ((float) (seed >> 8 & 15L) / 15.0F) - 0.5) * 0.5, -max, max);
            // A fixed 0.2 stands where the game asks the block for its vertical offset multiplier.
            double y = field_24739.field_23155.offsetType == class_2250.field_10655 ? ((double) ((float) (seed >> 4 & 15L) / 15.0F) - 1.0) * 0.2 : 0.0;
            return new class_243(x, y, z);
        }
    }
}
