/*
 * Declares one accessor that returns an implementing object's class_2487 data under the ac$
 * prefix.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_2487;

public interface IEntityDataSaver {
    class_2487 ac$getPersistentData();
}
