// Stand-in for the game's Vibrations.
package net.minecraft;

public interface class_8514 {
    class_8515 method_51298();

    class_5719 method_51299();

    /**
     * Holds no state, unlike the game's listener data.
     */
    class class_8515 {
    }

    interface class_5719 {
        int method_49797();

        class_5716 method_51300();

        boolean method_32970(class_3218 world, class_2338 pos, class_5712 event, class_5712.class_7397 emitter);

        void method_32969(class_3218 world, class_2338 pos, class_5712 event, class_1297 sourceEntity, class_1297 entity, float distance);
    }

    class class_8516 implements class_5714 {
        private final class_8514 receiver;

        public class_8516(class_8514 receiver) {
            this.receiver = receiver;
        }

        @Override
        public class_5716 method_32946() {
            return receiver.method_51299().method_51300();
        }

        @Override
        public int method_32948() {
            return receiver.method_51299().method_49797();
        }
    }
}
