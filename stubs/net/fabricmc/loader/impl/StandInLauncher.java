// Stand-in for the Fabric loader's game start: runs the mod's entrypoints and prints what it registered and which mixins applied.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class StandInLauncher {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();

    private StandInLauncher() {
    }

    public static void main(String[] args) {
        StandInLoader fabric = StandInLoader.INSTANCE;
        String modId = fabric.modJson().get("id").getAsString();
        System.out.println("start " + modId + " as " + fabric.getEnvironmentType().name().toLowerCase()
                + (StandInAgent.started() ? "" : " (no agent: mixins not applied)"));
        boolean failed = !start();

        failed |= !printRegistries(modId);

        Map<String, String> notLoaded = forceLoadTargets();
        System.out.println("mixins applied:");
        Map<String, List<String>> applied = StandInAgent.appliedMixins();
        List<String> appliedNames = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : new TreeMap<>(applied).entrySet()) {
            System.out.println("  " + e.getKey() + " <- " + String.join(", ", e.getValue()));
            appliedNames.addAll(e.getValue());
        }
        List<String> notApplied = new ArrayList<>(StandInAgent.configuredMixins());
        notApplied.removeAll(appliedNames);
        System.out.println("mixins not applied:" + (notApplied.isEmpty() ? " none" : ""));
        for (String mixin : notApplied) {
            System.out.println("  " + mixin + (notLoaded.containsKey(mixin) ? " (" + notLoaded.get(mixin) + ")" : ""));
        }
        if (!StandInAgent.errors().isEmpty()) {
            System.out.println("mixin errors: " + StandInAgent.errors().size() + " (printed above)");
            failed = true;
        }
        if (failed) {
            System.exit(1);
        }
    }

    private static boolean started;
    private static boolean startedWell;

    /**
     * The game's start, once: the game's bootstrap, then each entrypoint of fabric.mod.json for this side
     * ("main", and "client" on a client). False when an entrypoint failed.
     */
    public static synchronized boolean start() {
        if (started) return startedWell;
        started = true;
        StandInLoader fabric = StandInLoader.INSTANCE;
        boolean failed = false;
        try {
            // The game fills its own registries before it starts the mods.
            Class.forName("net.minecraft.class_2966", true, LOADER).getMethod("method_12851").invoke(null);
        } catch (ReflectiveOperationException e) {
            System.out.println("game bootstrap: " + e);
        }
        JsonObject entrypoints = fabric.modJson().getAsJsonObject("entrypoints");
        List<String> kinds = fabric.getEnvironmentType() == EnvType.CLIENT ? List.of("main", "client") : List.of("main");
        for (String kind : kinds) {
            if (entrypoints == null || !entrypoints.has(kind)) {
                continue;
            }
            // Fabric's loader also lets an entry pick a language adapter and name a static field
            // or method as Class::member; here each entry is a class name, built with its
            // no-argument constructor.
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                String name = entry.isJsonPrimitive() ? entry.getAsString()
                        : entry.getAsJsonObject().get("value").getAsString();
                failed |= !runEntrypoint(kind, name);
            }
        }
        startedWell = !failed;
        return startedWell;
    }

    private static boolean runEntrypoint(String kind, String name) {
        Class<?> type;
        try {
            type = Class.forName(name, false, LOADER);
        } catch (ClassNotFoundException e) {
            System.out.println("entrypoint " + kind + " " + name + ": not built");
            // A class that is not found counts as success here, whereas Fabric's loader stops the
            // game on an entrypoint it cannot load.
            return true;
        }
        try {
            Object instance = type.getDeclaredConstructor().newInstance();
            if (kind.equals("client")) {
                ((ClientModInitializer) instance).onInitializeClient();
            } else {
                ((ModInitializer) instance).onInitialize();
            }
            System.out.println("entrypoint " + kind + " " + name + ": done");
            return true;
        } catch (Throwable t) {
            System.out.println("entrypoint " + kind + " " + name + ": failed");
            t.printStackTrace();
            return false;
        }
    }

    /** One line per registry of class_7923 holding ids in the mod's namespace. */
    private static boolean printRegistries(String modId) {
        Class<?> registries;
        try {
            registries = Class.forName("net.minecraft.class_7923", true, LOADER);
        } catch (ClassNotFoundException e) {
            return true;
        } catch (Throwable t) {
            System.out.println("registries: failed");
            t.printStackTrace();
            return false;
        }
        List<String> lines = new ArrayList<>();
        try {
            for (Field field : registries.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object registry = field.get(null);
                Method getIds = registry == null ? null : method(registry, "method_10235");
                if (getIds == null) {
                    continue;
                }
                int count = 0;
                for (Object id : (Set<?>) getIds.invoke(registry)) {
                    if (modId.equals(method(id, "method_12836").invoke(id))) {
                        count++;
                    }
                }
                if (count > 0) {
                    lines.add("  " + label(registry, field.getName()) + " " + count);
                }
            }
            System.out.println("registered:" + (lines.isEmpty() ? " none" : ""));
            lines.forEach(System.out::println);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    private static String label(Object registry, String fallback) {
        try {
            Object key = method(registry, "method_30517").invoke(registry);
            return method(key, "method_29177").invoke(key).toString();
        } catch (Throwable t) {
            return fallback;
        }
    }

    private static Method method(Object target, String name) {
        try {
            Method method = target.getClass().getMethod(name);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Loads (without initializing) each configured mixin's @Mixin targets, so every mixin that can apply has. */
    private static Map<String, String> forceLoadTargets() {
        Map<String, String> notLoaded = new TreeMap<>();
        for (String mixin : StandInAgent.configuredMixins()) {
            ClassNode node;
            try {
                node = StandInMixinService.readClassNode(mixin);
            } catch (Exception e) {
                notLoaded.put(mixin, "not built");
                continue;
            }
            for (String target : targetsOf(node)) {
                try {
                    Class.forName(target, false, LOADER);
                } catch (ClassNotFoundException | LinkageError e) {
                    notLoaded.put(mixin, "target " + target + " not loadable: " + e);
                }
            }
        }
        return notLoaded;
    }

    private static List<String> targetsOf(ClassNode node) {
        List<String> targets = new ArrayList<>();
        List<AnnotationNode> annotations = node.invisibleAnnotations == null ? List.of() : node.invisibleAnnotations;
        for (AnnotationNode annotation : annotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || annotation.values == null) {
                continue;
            }
            for (int i = 0; i < annotation.values.size(); i += 2) {
                String key = (String) annotation.values.get(i);
                if (!key.equals("value") && !key.equals("targets")) {
                    continue;
                }
                for (Object value : (List<?>) annotation.values.get(i + 1)) {
                    targets.add(value instanceof Type type ? type.getClassName() : ((String) value).replace('/', '.'));
                }
            }
        }
        return targets;
    }
}
