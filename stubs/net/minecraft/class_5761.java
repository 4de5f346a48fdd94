// Stand-in for the game's Bucketable: picking a mob up with a water bucket.
package net.minecraft;

import java.util.Optional;

public interface class_5761 {
    boolean method_6453();

    void method_6454(boolean fromBucket);

    void method_6455(class_1799 stack);

    void method_35170(class_2487 nbt);

    class_1799 method_6452();

    class_3414 method_35171();

    static void method_35167(class_1308 entity, class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        if (entity.method_5701()) nbt.method_10556("Silent", true);
        if (entity.method_5740()) nbt.method_10556("NoGravity", true);
        // Only Silent, NoGravity and Health are written, while the game's method also saves the
        // custom name and further flags.
        nbt.method_10548("Health", entity.method_6032());
    }

    static void method_35168(class_1308 entity, class_2487 nbt) {
        if (nbt.method_10545("NoGravity")) entity.method_5875(nbt.method_10577("NoGravity"));
        if (nbt.method_10545("Silent")) entity.method_5803(nbt.method_10577("Silent"));
        if (nbt.method_10545("Health")) entity.method_6033(nbt.method_10583("Health"));
    }

    static <T extends class_1309 & class_5761> Optional<class_1269> method_35169(class_1657 player, class_1268 hand, T entity) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7909() == class_1802.field_8705 && entity.method_5805()) {
            entity.method_5783(entity.method_35171(), 1.0F, 1.0F);
            class_1799 bucket = entity.method_6452();
            entity.method_6455(bucket);
            // Creative players keep the water bucket here, unlike the game, which swaps it in
            // every mode and also fires the filled-bucket trigger.
            if (!player.method_7337()) {
                stack.method_7934(1);
                if (stack.method_7960()) player.method_6122(hand, bucket);
                else if (!player.method_31548().method_7394(bucket)) player.method_7328(bucket, false);
            } else if (!player.method_31548().method_7394(bucket)) {
                player.method_7328(bucket, false);
            }
            entity.method_31472();
            return Optional.of(entity.method_37908().method_8608() ? class_1269.field_5812 : class_1269.field_21466);
        }
        return Optional.empty();
    }
}
