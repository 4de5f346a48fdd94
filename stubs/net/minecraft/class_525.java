// Stand-in for the game's CreateWorldScreen (client only).
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_525 {
    final class_8100 field_42172;

    public class_525(class_8100 worldCreator) {
        this.field_42172 = worldCreator;
    }

    public class_8100 method_48657() {
        return field_42172;
    }

    /**
     * Does nothing in this stub, unlike the game's screen, which goes on to create the world from
     * these arguments.
     */
    public void method_41847(class_31.class_7729 specialProperty, class_7780<class_7659> combinedDynamicRegistries, Lifecycle lifecycle) {
    }

    public class class_8093 {
        private final class_8100 worldCreator;

        public class_8093() {
            this.worldCreator = class_525.this.method_48657();
        }
    }
}
