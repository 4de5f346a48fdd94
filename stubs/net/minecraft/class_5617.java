// Stand-in for the game's EntityRendererFactory (client only).
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 context);

    /** Stand-in for the game's EntityRendererFactory.Context: the dispatcher, held-item renderer and model loader. */
    class class_5618 {
        private final class_898 renderDispatcher;
        private final class_759 heldItemRenderer;
        private final class_5599 modelLoader;

        /**
         * Unlike the game's constructor, this one takes no item renderer, block render manager,
         * resource manager or text renderer.
         */
        public class_5618(class_898 renderDispatcher, class_759 heldItemRenderer, class_5599 modelLoader) {
            this.renderDispatcher = renderDispatcher;
            this.heldItemRenderer = heldItemRenderer;
            this.modelLoader = modelLoader;
        }

        public class_898 method_32166() {
            return renderDispatcher;
        }

        public class_759 method_43338() {
            return heldItemRenderer;
        }

        public class_5599 method_32170() {
            return modelLoader;
        }

        public class_630 method_32167(class_5601 layer) {
            return modelLoader.method_32072(layer);
        }
    }
}
