// Stand-in for Fabric API's DynamicRegistries: each registered key gets an empty registry in the
// dynamic registry manager, with the codec its entries are read with.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.Lifecycle;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public final class DynamicRegistries {
    private static final Map<class_5321<?>, Codec<?>> CODECS = new LinkedHashMap<>();

    public static <T> void register(class_5321<? extends class_2378<T>> key, Codec<T> codec) {
        if (CODECS.putIfAbsent(key, codec) != null) {
            throw new IllegalArgumentException("Dynamic registry " + key + " has already been registered!");
        }
        class_5455.DYNAMIC.put(key, new class_2370<>(key, Lifecycle.stable()));
    }

    public static <T> void registerSynced(class_5321<? extends class_2378<T>> key, Codec<T> codec, SyncOption... options) {
        registerSynced(key, codec, codec, options);
    }

    public static <T> void registerSynced(class_5321<? extends class_2378<T>> key, Codec<T> dataCodec, Codec<T> networkCodec, SyncOption... options) {
        register(key, dataCodec);
    }

    /** The dynamic registries registered so far, with their codecs. */
    public static Map<class_5321<?>, Codec<?>> getDynamicRegistries() {
        return java.util.Collections.unmodifiableMap(CODECS);
    }

    public enum SyncOption {
        SKIP_WHEN_EMPTY
    }
}
