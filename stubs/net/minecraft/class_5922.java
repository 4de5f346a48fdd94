// Stand-in for the game's VegetationPatchFeature: lays a ground patch on the surface, then vegetation on part of it.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class class_5922 extends class_3031<class_5927> {
    public class_5922(Codec<class_5927> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_5927> context) {
        class_5281 world = context.method_33652();
        class_5927 config = context.method_33656();
        class_5819 random = context.method_33654();
        class_2338 origin = context.method_33655();
        Predicate<class_2680> replaceable = state -> state.method_26164(config.field_29286);
        int radiusX = config.field_29294.method_35008(random) + 1;
        int radiusZ = config.field_29294.method_35008(random) + 1;
        Set<class_2338> positions = method_34316(world, config, random, origin, replaceable, radiusX, radiusZ);
        method_34317(context, world, config, random, positions, radiusX, radiusZ);
        return !positions.isEmpty();
    }

    protected Set<class_2338> method_34316(class_5281 world, class_5927 config, class_5819 random, class_2338 pos, Predicate<class_2680> replaceable, int radiusX, int radiusZ) {
        class_2338.class_2339 mutable = pos.method_25503();
        class_2338.class_2339 below = mutable.method_25503();
        class_2350 direction = config.field_29289.method_34379();
        class_2350 opposite = direction.method_10153();
        Set<class_2338> positions = new HashSet<>();
        for (int x = -radiusX; x <= radiusX; ++x) {
            boolean edgeX = x == -radiusX || x == radiusX;
            for (int z = -radiusZ; z <= radiusZ; ++z) {
                boolean edgeZ = z == -radiusZ || z == radiusZ;
                boolean corner = edgeX && edgeZ;
                boolean edge = (edgeX || edgeZ) && !corner;
                if (corner || edge && (config.field_29295 == 0.0F || random.method_43057() > config.field_29295)) continue;
                mutable.method_25504(pos, x, 0, z);
                for (int k = 0; world.method_8320(mutable).method_26215() && k < config.field_29292; ++k) mutable.method_10098(direction);
                for (int k = 0; !world.method_8320(mutable).method_26215() && k < config.field_29292; ++k) mutable.method_10098(opposite);
                below.method_25505(mutable, direction);
                class_2680 ground = world.method_8320(below);
                if (world.method_8320(mutable).method_26215() && ground.method_26206(world, below, opposite)) {
                    int depth = config.field_29290.method_35008(random) + (config.field_29291 > 0.0F && random.method_43057() < config.field_29291 ? 1 : 0);
                    class_2338 groundPos = below.method_10062();
                    if (method_34318(world, config, replaceable, random, below, depth)) positions.add(groundPos);
                }
            }
        }
        return positions;
    }

    protected void method_34317(class_5821<class_5927> context, class_5281 world, class_5927 config, class_5819 random, Set<class_2338> positions, int radiusX, int radiusZ) {
        for (class_2338 pos : positions) {
            if (config.field_29293 > 0.0F && random.method_43057() < config.field_29293) {
                method_34315(world, config, context.method_33653(), random, pos);
            }
        }
    }

    protected boolean method_34315(class_5281 world, class_5927 config, class_2794 generator, class_5819 random, class_2338 pos) {
        return config.field_29288.comp_349().method_39644(world, generator, random, pos.method_10093(config.field_29289.method_34379().method_10153()));
    }

    protected boolean method_34318(class_5281 world, class_5927 config, Predicate<class_2680> replaceable, class_5819 random, class_2338.class_2339 pos, int depth) {
        for (int i = 0; i < depth; ++i) {
            class_2680 ground = config.field_29287.method_23455(random, pos);
            class_2680 current = world.method_8320(pos);
            if (ground.method_27852(current.method_26204())) continue;
            if (!replaceable.test(current)) return i != 0;
            world.method_8652(pos, ground, 2);
            pos.method_10098(config.field_29289.method_34379());
        }
        return true;
    }
}
