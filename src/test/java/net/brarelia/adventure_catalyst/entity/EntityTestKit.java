package net.brarelia.adventure_catalyst.entity;

import java.util.function.BooleanSupplier;

import com.google.common.collect.ImmutableList;
import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_161;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** What the entity tests share: a stone floor, entities and players placed in the world, advancements, server ticks. */
final class EntityTestKit {
    private EntityTestKit() {
    }

    /** A stone floor 21 x 21 at y 63 around the origin, so y 64 is ground level. */
    static void floor(class_3218 world) {
        for (class_2338 pos : class_2338.method_10097(new class_2338(-10, 63, -10), new class_2338(10, 63, 10))) {
            world.method_8501(pos, class_2246.field_10340.method_9564());
        }
    }

    /** The entity at the position, added to the world. */
    static <T extends class_1297> T spawn(class_3218 world, T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    /** A player standing at the position. */
    static class_3222 player(class_3218 world, double x, double y, double z) {
        class_3222 player = TestGame.player(world);
        player.method_5814(x, y, z);
        return player;
    }

    /** Whether the player has been granted the criterion of the mod's advancement at path. */
    static boolean granted(class_3222 player, String path, String criterion) {
        class_161 advancement = player.method_5682().method_3851().method_12896(new class_2960("adventure_catalyst", path));
        return ImmutableList.copyOf(player.method_14236().method_12882(advancement).method_734()).contains(criterion);
    }

    /** Runs the server's world tick until done holds, at most max times; true if it came to hold. */
    static boolean tickUntil(class_3218 world, int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) world.method_18765(() -> true);
        return done.getAsBoolean();
    }
}
