// Stand-in for Fabric API's FabricItemSettings.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_4174;

public class FabricItemSettings extends class_1792.class_1793 {
    @Override
    public FabricItemSettings method_19265(class_4174 foodComponent) {
        return (FabricItemSettings) super.method_19265(foodComponent);
    }

    @Override
    public FabricItemSettings method_7889(int maxCount) {
        return (FabricItemSettings) super.method_7889(maxCount);
    }

    @Override
    public FabricItemSettings method_7895(int maxDamage) {
        return (FabricItemSettings) super.method_7895(maxDamage);
    }

    @Override
    public FabricItemSettings method_7896(class_1792 recipeRemainder) {
        return (FabricItemSettings) super.method_7896(recipeRemainder);
    }

    @Override
    public FabricItemSettings method_7894(class_1814 rarity) {
        return (FabricItemSettings) super.method_7894(rarity);
    }

    @Override
    public FabricItemSettings method_24359() {
        return (FabricItemSettings) super.method_24359();
    }
}
