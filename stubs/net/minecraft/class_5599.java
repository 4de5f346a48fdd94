// Stand-in for the game's EntityModelLoader (client only): builds a layer's parts from its model data.
package net.minecraft;

import java.util.Map;

public class class_5599 {
    private final Map<class_5601, class_5607> modelParts;

    public class_5599(Map<class_5601, class_5607> modelParts) {
        this.modelParts = modelParts;
    }

    public class_630 method_32072(class_5601 layer) {
        class_5607 data = modelParts.get(layer);
        if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
        return data.method_32109();
    }
}
