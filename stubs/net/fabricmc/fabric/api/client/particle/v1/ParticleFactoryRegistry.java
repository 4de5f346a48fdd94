// Stand-in for Fabric API's ParticleFactoryRegistry: keeps the factory registered for each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new LinkedHashMap<>();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
        PendingParticleFactory<T> pending = provider -> factory;
        factories.put(type, pending);
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    /** The particle types that have a factory, in registration order. */
    public java.util.Set<class_2396<?>> types() {
        return java.util.Collections.unmodifiableSet(factories.keySet());
    }

    /** Makes the type's factory the way the particle manager does on reload (with an empty sprite set); null if none. */
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_707<T> createFactory(class_2396<T> type) {
        PendingParticleFactory<T> pending = (PendingParticleFactory<T>) factories.get(type);
        return pending == null ? null : pending.create(new FabricSpriteProvider() {
        });
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
