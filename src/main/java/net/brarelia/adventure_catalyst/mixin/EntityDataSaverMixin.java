/*
 * Gives each instance of the mixed-in class its own class_2487, created lazily by
 * ac$getPersistentData, and keeps it across saves through two head hooks. When method_5647 runs,
 * any existing compound is stored in the passed class_2487 under "adventure_catalyst.custom_data".
 * When method_5651 runs, that key is read back into the field. Callers of the getter always
 * receive a non-null compound.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityDataSaverMixin implements IEntityDataSaver {

    /**
     * Stays null until the getter or a read fills it, so an instance that was never touched writes
     * no key.
     */
    @Unique
    private class_2487 persistentData;

    @Override
    public class_2487 ac$getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new class_2487();
        }
        return this.persistentData;
    }

    @Inject(method = "method_5647", at = @At("HEAD"))
    protected void injectWriteMethod(class_2487 nbt, CallbackInfoReturnable<class_2487> info) {
        if (persistentData != null) {
            nbt.method_10566("adventure_catalyst.custom_data", persistentData);
        }
    }

    @Inject(method = "method_5651", at = @At("HEAD"))
    protected void injectReadMethod(class_2487 nbt, CallbackInfo info) {
        // The field is replaced only when the key holds the tag type checked here; otherwise its
        // earlier value is kept.
        if (nbt.method_10573("adventure_catalyst.custom_data", 10)) {
            this.persistentData = nbt.method_10562("adventure_catalyst.custom_data");
        }
    }
}
