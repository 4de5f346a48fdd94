// Stand-in for the game's ProjectileDispenserBehavior.
package net.minecraft;

/**
 * Unlike the game's version, it does not override the dispense sound with the projectile launch
 * event.
 */
public abstract class class_2965 extends class_2347 {
    @Override
    public class_1799 method_10134(class_2342 pointer, class_1799 stack) {
        class_1937 world = pointer.method_10207();
        class_2374 position = class_2315.method_10010(pointer);
        class_2350 direction = pointer.method_10120().method_11654(class_2315.field_10918);
        class_1676 projectile = this.method_12844(world, position, stack);
        projectile.method_7485(direction.method_10148(), direction.method_10164() + 0.1F, direction.method_10165(), this.method_12845(), this.method_12846());
        world.method_8649(projectile);
        stack.method_7934(1);
        return stack;
    }

    protected abstract class_1676 method_12844(class_1937 world, class_2374 position, class_1799 stack);

    protected float method_12846() {
        return 6.0F;
    }

    protected float method_12845() {
        return 1.1F;
    }
}
