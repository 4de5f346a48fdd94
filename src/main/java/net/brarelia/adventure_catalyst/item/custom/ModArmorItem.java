package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * Armour piece for the slickstep boots and the gelfist gauntlet. Their behaviour is keyed on the
 * item itself elsewhere.
 */
public class ModArmorItem extends class_1738 {
    public ModArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
}
