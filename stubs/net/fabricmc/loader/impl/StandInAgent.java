// Stand-in for the Fabric loader's Knot launcher start: applies the mod's mixins with sponge-mixin as a Java agent.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.EnvType;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.injection.struct.MemberInfo;
import org.spongepowered.asm.mixin.transformer.ext.Extensions;
import org.spongepowered.asm.mixin.transformer.ext.IExtension;
import org.spongepowered.asm.mixin.transformer.ext.ITargetClassContext;
import org.spongepowered.asm.util.Annotations;

public final class StandInAgent {
    private static final Map<String, List<String>> APPLIED = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> CONFIGURED = new ArrayList<>();
    private static final List<String> MIXIN_PACKAGES = new ArrayList<>();
    private static volatile boolean started;

    private StandInAgent() {
    }

    /** {@code -javaagent:loader-agent.jar=client} or {@code =server} (the default). */
    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        EnvType side = "client".equalsIgnoreCase(args == null ? "" : args.trim()) ? EnvType.CLIENT : EnvType.SERVER;
        StandInLoader.side = side;

        MixinBootstrap.init();
        for (JsonElement entry : StandInLoader.INSTANCE.modJson().getAsJsonArray("mixins")) {
            String config;
            String environment = "*";
            if (entry.isJsonPrimitive()) {
                config = entry.getAsString();
            } else {
                config = entry.getAsJsonObject().get("config").getAsString();
                if (entry.getAsJsonObject().has("environment")) {
                    environment = entry.getAsJsonObject().get("environment").getAsString();
                }
            }
            if (environment.equals("*") || environment.equalsIgnoreCase(side.name())) {
                Mixins.addConfiguration(config);
                CONFIGURED.addAll(mixinsOf(config, side));
            }
        }
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(
                side == EnvType.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ((Extensions) StandInMixinService.transformer.getExtensions()).add(new AppliedMixins());
        // Only classes under net/minecraft/ and the configs' mixin packages pass through mixin
        // here, whereas Fabric's loader transforms the other classes it loads too, so a mixin into
        // a library class does not apply.
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                // The game's classes, and the mixin packages (accessor interfaces with static invokers).
                if (name == null || redefined != null
                        || !(name.startsWith("net/minecraft/") || MIXIN_PACKAGES.stream().anyMatch(name::startsWith))) {
                    return null;
                }
                return StandInAgent.transform(name.replace('/', '.'), bytes);
            }
        });
        started = true;
    }

    private static synchronized byte[] transform(String name, byte[] bytes) {
        try {
            return StandInMixinService.transformer.transformClassBytes(name, name, bytes);
        } catch (Throwable t) {
            // E.g. a missing @Shadow/@Accessor/@Invoker target, or a listed mixin not built: the class loads without mixins.
            System.err.println("[loader] mixins failed on " + name + ":");
            t.printStackTrace();
            ERRORS.add(t);
            return null;
        }
    }

    /** The mixin class names a config lists for this side (its package + "mixins", + "client" or "server"). */
    private static List<String> mixinsOf(String config, EnvType side) {
        JsonObject json = StandInLoader.readJson(config);
        String pkg = json.get("package").getAsString();
        MIXIN_PACKAGES.add(pkg.replace('.', '/') + "/");
        List<String> names = new ArrayList<>();
        for (String key : List.of("mixins", side == EnvType.CLIENT ? "client" : "server")) {
            if (json.has(key)) {
                for (JsonElement name : json.getAsJsonArray(key)) {
                    names.add(pkg + "." + name.getAsString());
                }
            }
        }
        return names;
    }

    /** Records, for each class mixins applied to, which they were (the target context's mixin set). */
    private static final class AppliedMixins implements IExtension {
        @Override
        public boolean checkActive(MixinEnvironment environment) {
            return true;
        }

        @Override
        public void preApply(ITargetClassContext context) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void postApply(ITargetClassContext context) {
            List<String> mixins = new ArrayList<>();
            try {
                Field field = context.getClass().getDeclaredField("mixins");
                field.setAccessible(true);
                for (IMixinInfo mixin : (Set<IMixinInfo>) field.get(context)) {
                    mixins.add(mixin.getClassName());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Collections.sort(mixins);
            APPLIED.put(context.getClassInfo().getName().replace('/', '.'), mixins);
            checkInjectedMethods(context.getClassNode(), mixins);
        }

        /** With require 0 sponge-mixin skips an injector whose method is missing; here that is an error. */
        private static void checkInjectedMethods(ClassNode target, List<String> mixins) {
            for (String mixin : mixins) {
                ClassNode node;
                try {
                    node = StandInMixinService.readClassNode(mixin);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                for (MethodNode handler : node.methods) {
                    List<AnnotationNode> annotations = new ArrayList<>();
                    if (handler.visibleAnnotations != null) {
                        annotations.addAll(handler.visibleAnnotations);
                    }
                    if (handler.invisibleAnnotations != null) {
                        annotations.addAll(handler.invisibleAnnotations);
                    }
                    for (AnnotationNode annotation : annotations) {
                        if (!annotation.desc.startsWith("Lorg/spongepowered/asm/mixin/injection/")
                                && !annotation.desc.startsWith("Lcom/llamalad7/mixinextras/injector/")) {
                            continue;
                        }
                        List<String> selectors = Annotations.getValue(annotation, "method");
                        for (String selector : selectors == null ? List.<String>of() : selectors) {
                            MemberInfo member = MemberInfo.parse(selector, null);
                            if (target.methods.stream().noneMatch(m -> member.matches(target.name, m.name, m.desc).isMatch())) {
                                String message = mixin + "." + handler.name + ": injected method " + selector
                                        + " not found in " + target.name.replace('/', '.');
                                System.err.println("[loader] " + message);
                                ERRORS.add(new IllegalStateException(message));
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void export(MixinEnvironment environment, String name, boolean force, ClassNode node) {
        }
    }

    /** Whether the JVM was started with this agent. */
    public static boolean started() {
        return started;
    }

    /** Target class name -> names of the mixins applied to it, for the classes loaded so far. */
    public static Map<String, List<String>> appliedMixins() {
        synchronized (APPLIED) {
            return new LinkedHashMap<>(APPLIED);
        }
    }

    /** Errors thrown while applying mixins (the classes concerned loaded without their mixins). */
    public static List<Throwable> errors() {
        synchronized (ERRORS) {
            return new ArrayList<>(ERRORS);
        }
    }

    /** Every mixin the added configs list for this side. */
    public static List<String> configuredMixins() {
        return Collections.unmodifiableList(CONFIGURED);
    }
}
