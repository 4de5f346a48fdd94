// Stand-in for the game's DamageTypes: the keys the stand-in's damage sources use.
package net.minecraft;

/**
 * Holds only some of the game's damage type keys.
 */
public interface class_8111 {
    class_5321<class_8110> field_42331 = of("in_fire");
    class_5321<class_8110> field_42335 = of("generic");
    class_5321<class_8110> field_42330 = of("drown");
    class_5321<class_8110> field_42340 = of("fall");
    class_5321<class_8110> field_42347 = of("out_of_world");
    class_5321<class_8110> field_42338 = of("lava");
    class_5321<class_8110> field_42332 = of("explosion");
    class_5321<class_8110> field_42333 = of("player_explosion");
    class_5321<class_8110> field_42320 = of("player_attack");
    class_5321<class_8110> field_42321 = of("mob_attack");
    class_5321<class_8110> field_42336 = of("arrow");
    class_5321<class_8110> field_42349 = of("thrown");
    class_5321<class_8110> field_42344 = of("mob_projectile");
    class_5321<class_8110> field_42342 = of("falling_stalactite");

    private static class_5321<class_8110> of(String id) {
        return class_5321.method_29179(class_5321.method_29180(new class_2960("damage_type")), new class_2960(id));
    }
}
