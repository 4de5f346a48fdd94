/*
 * Checks what the client start registered, using the client from ClientTestSupport.join. It covers
 * the block render layers and press screen factory, a particle factory for every particle type in
 * the mod's namespace, the sunken flies' movement, and a renderer for every entity type in that
 * namespace. The registry loops keep only ids in the MOD namespace, and fixed counts and package
 * names tie the results to the mod's own classes.
 */
package net.brarelia.adventure_catalyst.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.client.DragonflyRenderer;
import net.brarelia.adventure_catalyst.entity.client.OozeRenderer;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.screen.ModScreenHandlers;
import net.brarelia.adventure_catalyst.screen.PressScreenHandler;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2400;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_5617;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_759;
import net.minecraft.class_7923;
import net.minecraft.class_898;
import net.minecraft.class_953;
import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

class ClientStartTest {
    private static final String MOD = "adventure_catalyst";

    @Test
    void renderLayersAndPressScreenAreRegistered() {
        class_310 client = ClientTestSupport.join();
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.layerOf(ModBlocks.AMBER_BEAD));
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.layerOf(ModBlocks.AMBER_BLOCK));
        // The press must have no entry in the layer map, unlike the two amber blocks.
        assertNull(BlockRenderLayerMap.layerOf(ModBlocks.PRESS_BLOCK));

        class_1661 inventory = new class_1661(client.field_1724);
        // A handler is built from the registered type with 1 and a fresh inventory for the local
        // player, then passed to the screen factory the client registered for that type.
        PressScreenHandler handler = ModScreenHandlers.PRESS_SCREEN_HANDLER.method_17358(1, inventory);
        assertInstanceOf(PressScreen.class, class_3929.method_17540(ModScreenHandlers.PRESS_SCREEN_HANDLER)
                .create(handler, inventory, class_2561.method_43470("Press")));
    }

    @Test
    void everyModParticleTypeBuildsTheModsParticle() {
        class_310 client = ClientTestSupport.join();
        int types = 0;
        for (class_2960 id : class_7923.field_41180.method_10235()) {
            if (!id.method_12836().equals(MOD)) continue;
            types++;
            class_2400 type = (class_2400) class_7923.field_41180.method_10223(id);
            class_707<class_2400> factory = ParticleFactoryRegistry.getInstance().createFactory(type);
            Object particle = null;
            for (int i = 0; particle == null && i < 500; i++) { // a factory may skip a spawn (sunken flies: 1 in 26)
                particle = factory.method_3090(type, client.field_1687, 0.5, 64.0, 0.5, 0.0, 0.0, 0.0);
            }
            // If all 500 tries return null, particle stays null and getClass throws, so the test
            // fails for that id; the id is passed as the message so the failing type is named.
            assertEquals("net.brarelia.adventure_catalyst.particle", particle.getClass().getPackageName(), id.toString());
        }
        // Exactly 14 particle ids must be in the mod's namespace, so adding or removing a particle
        // type means changing this count.
        assertEquals(14, types);
    }

    @Test
    void sunkenFliesTakeNewHeadingsAtTheirCommentsSpeed() throws ReflectiveOperationException {
        class_310 client = ClientTestSupport.join();
        class_703 fly = null;
        // Creation is retried with no cap until the factory returns a particle, since this factory
        // may skip a spawn.
        while (fly == null) {
            fly = ParticleFactoryRegistry.getInstance().createFactory(ModParticles.SUNKEN_FLIES)
                    .method_3090(ModParticles.SUNKEN_FLIES, client.field_1687, 0.5, 64.0, 0.5, 0.0, 0.0, 0.0);
        }
        // The two fields are not accessible here, so reflection reads them by their runtime names
        // after every tick.
        Field x = class_703.class.getDeclaredField("field_3852"), z = class_703.class.getDeclaredField("field_3850");
        x.setAccessible(true);
        z.setAccessible(true);
        double top = 0.0;
        for (int i = 0; i < 1000; i++) {
            fly.method_3070();
            top = Math.max(top, Math.hypot(x.getDouble(fly), z.getDouble(fly)));
        }
        // The largest magnitude of the two fields over 1000 ticks must fall between 0.6 and 0.7,
        // and the failure message reports the value found.
        assertTrue(top > 0.6 && top < 0.7, "top speed " + top);
    }

    @Test
    void everyModEntityGetsARendererBuiltFromTheRegisteredLayers() {
        ClientTestSupport.join();
        // The context uses new dispatchers and a model loader built from the layers registered
        // through EntityModelLayerRegistry, so renderers that bake models draw on the mod's
        // layers.
        class_5617.class_5618 context = new class_5617.class_5618(new class_898(), new class_759(),
                EntityModelLayerRegistry.createModelLoader());
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            if (!id.method_12836().equals(MOD)) continue;
            Object renderer = EntityRendererRegistry.createRenderer(class_7923.field_41177.method_10223(id), context);
            String owner = renderer.getClass().getPackageName();
            // Each mod entity's renderer must come from the mod's client package or be an instance
            // of class_953, the one outside renderer that is accepted.
            assertTrue(owner.equals("net.brarelia.adventure_catalyst.entity.client") || renderer instanceof class_953, id + ": " + renderer);
        }
        // On top of the package check, these two types are pinned to their exact renderer classes.
        assertInstanceOf(OozeRenderer.class, EntityRendererRegistry.createRenderer(ModEntities.OOZE, context));
        assertInstanceOf(DragonflyRenderer.class, EntityRendererRegistry.createRenderer(ModEntities.DRAGONFLY, context));
    }
}
