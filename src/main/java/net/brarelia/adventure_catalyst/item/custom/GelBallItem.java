/*
 * Throws a gel ball: using the item plays a throw sound on both sides, spawns a GelballEntity on
 * the server aimed along the player's look, and takes one from the stack unless the player is in
 * creative mode.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.brarelia.adventure_catalyst.entity.custom.GelballEntity;
import net.brarelia.adventure_catalyst.sound.ModSounds;

public class GelBallItem extends class_1792 {
    public GelBallItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Pitch is 0.4 divided by a random 0.8 to 1.2, so it falls between about 0.33 and 0.5;
        // with a null player the sound reaches everyone nearby, the thrower included.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                ModSounds.BALL_THROW, class_3419.field_15254, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));
        if (!world.field_9236) {
            spawnProjectile(world, user, itemStack);
        }
        if (!user.method_31549().field_7477) {
            itemStack.method_7934(1);
        }
        // Returns success on the client and consume on the server.
        return class_1271.method_29237(itemStack, world.method_8608());
    }

    /** On the server: the thrown entity, aimed along the thrower's look. */
    protected void spawnProjectile(class_1937 world, class_1657 user, class_1799 itemStack) {
        class_3857 ball = createBall(world, user);
        ball.method_16940(itemStack);
        // Speed of 1.5, spread of 1.0 and no roll offset.
        ball.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
        world.method_8649(ball);
    }

    /**
     * Hook called by spawnProjectile; an override can return another class_3857 to throw.
     */
    protected class_3857 createBall(class_1937 world, class_1657 user) {
        return new GelballEntity(world, user);
    }
}
