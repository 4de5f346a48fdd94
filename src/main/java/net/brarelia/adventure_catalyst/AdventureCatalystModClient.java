/*
 * Client-side setup that runs once at startup. It binds the mod's blocks to render layers,
 * particle types to factories, entity types to model layers and renderers, items to model
 * predicates, and a screen type to its screen. It then registers five end-of-tick updaters, a
 * disconnect hook, five packet receivers and two HUD overlays. The packet receivers and tick hooks
 * feed client-side state holders such as SubterraneanClientWorld, EncoreFovController and
 * PhotosensitiveClientState. Each receiver reads its buffer in the order the sender wrote it, then
 * hands the result to the client thread with client.execute.
 */
package net.brarelia.adventure_catalyst;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_953;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.client.DragonflyStaminaOverlay;
import net.brarelia.adventure_catalyst.client.EncoreFovController;
import net.brarelia.adventure_catalyst.client.GelfistJumpOverlay;
import net.brarelia.adventure_catalyst.client.PhotosensitiveClientState;
import net.brarelia.adventure_catalyst.client.PressScreen;
import net.brarelia.adventure_catalyst.client.RoastedMarshmallowCampfireHintCache;
import net.brarelia.adventure_catalyst.client.sound.DragonflyBuzzController;
import net.brarelia.adventure_catalyst.client.sound.DrillLoopController;
import net.brarelia.adventure_catalyst.client.world.SubterraneanClientWorld;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.client.AmberAntModel;
import net.brarelia.adventure_catalyst.entity.client.AmberAntRenderer;
import net.brarelia.adventure_catalyst.entity.client.BabyBoomerModel;
import net.brarelia.adventure_catalyst.entity.client.BabyBoomerRenderer;
import net.brarelia.adventure_catalyst.entity.client.BoomerModel;
import net.brarelia.adventure_catalyst.entity.client.BoomerRenderer;
import net.brarelia.adventure_catalyst.entity.client.DragonflyModel;
import net.brarelia.adventure_catalyst.entity.client.DragonflyRenderer;
import net.brarelia.adventure_catalyst.entity.client.DrenchedModel;
import net.brarelia.adventure_catalyst.entity.client.DrenchedRenderer;
import net.brarelia.adventure_catalyst.entity.client.OozeModel;
import net.brarelia.adventure_catalyst.entity.client.OozeRenderer;
import net.brarelia.adventure_catalyst.entity.client.SnarrowEntityRenderer;
import net.brarelia.adventure_catalyst.entity.client.StickyBombProjectileEntityRenderer;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.particle.AmberDust;
import net.brarelia.adventure_catalyst.particle.AntPheromones;
import net.brarelia.adventure_catalyst.particle.GlobuleDrip;
import net.brarelia.adventure_catalyst.particle.GlobuleLand;
import net.brarelia.adventure_catalyst.particle.LargeAirBubblePop;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.particle.NymphLotusParticle;
import net.brarelia.adventure_catalyst.particle.OozeAirBubble;
import net.brarelia.adventure_catalyst.particle.OozeAirBubblePop;
import net.brarelia.adventure_catalyst.particle.OozeBreathingBubble;
import net.brarelia.adventure_catalyst.particle.OozeJumpParticle;
import net.brarelia.adventure_catalyst.particle.OozeSplash;
import net.brarelia.adventure_catalyst.particle.OozeSplashDroplets;
import net.brarelia.adventure_catalyst.particle.SunkenFlies;
import net.brarelia.adventure_catalyst.screen.ModScreenHandlers;
import net.brarelia.adventure_catalyst.util.GelfistJumpUser;
import net.brarelia.adventure_catalyst.util.ModNetworking;
import net.brarelia.adventure_catalyst.util.ModRegistries;

/**
 * Client entry point with no fields, so all of its work is the registrations made in
 * onInitializeClient.
 */
public class AdventureCatalystModClient implements ClientModInitializer {

    /**
     * Runs once when the client starts. Nothing in this method runs per tick, per packet or per
     * frame; that work happens in the callbacks it registers.
     */
    @Override
    public void onInitializeClient() {
        ModRegistries.modifyClientAtlases();
        // The gem clusters and buds all use the layer from class_1921.method_23581. A block
        // missing from this map is given neither of the two layers used in this method.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SAPPHIRE_CLUSTER, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LARGE_SAPPHIRE_BUD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MEDIUM_SAPPHIRE_BUD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SMALL_SAPPHIRE_BUD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RUBY_CLUSTER, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LARGE_RUBY_BUD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MEDIUM_RUBY_BUD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SMALL_RUBY_BUD, class_1921.method_23581());

        // The plant blocks in the next groups all use method_23581, like the gem clusters and buds
        // above.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LESSER_LOTUS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.POTTED_LESSER_LOTUS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LOTUS_LILY_PAD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GIANT_LILYPAD, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.NYMPH_LOTUS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.POTTED_NYMPH_LOTUS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.NYMPH_LOTUS_CROP, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MOATSTOOL, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SUNKEN_SEAGRASS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TALL_SUNKEN_SEAGRASS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SUNKEN_VINES, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FROGBIT, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GLOBULE, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STICKY_DRIPSTONE, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.DRILL_BLOCK, class_1921.method_23581());

        // The amber group mixes the two layers. The budding amber block and the amber block,
        // stairs, slab, wall, glass and pane get method_23583. The beads and the ant hill get
        // method_23581. Moving a block between these lines changes which of the two layers it is
        // drawn with.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BUDDING_AMBER_BLOCK, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_BEAD ,class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RED_AMBER_BEAD ,class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LARGE_AMBER_BEAD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MEDIUM_AMBER_BEAD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SMALL_AMBER_BEAD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EXPERIENCE_AMBER_BEAD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ANT_HILL, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_BLOCK, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_STAIRS, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_SLAB, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_WALL, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_GLASS, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AMBER_GLASS_PANE, class_1921.method_23583());

        // The ooze, slick and gel blocks and their residues all use method_23583, the same layer
        // as the solid amber blocks.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.OOZE_BLOCK, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RUNNING_OOZE_BLOCK, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.OOZE_RESIDUE, class_1921.method_23583());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SLICK_BLOCK, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SLICK_SMEAR, class_1921.method_23583());

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GEL_BLOCK, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GEL_RESIDUE, class_1921.method_23583());

        // Each particle type is paired with a factory constructor reference. A type declared in
        // ModParticles but not listed here has no factory on the client.
        ParticleFactoryRegistry.getInstance().register(ModParticles.AMBER_DUST, AmberDust.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.ANT_PHEROMONES, AntPheromones.Factory::new);
        // GLOUBLE_DRIP and GLOUBLE_LAND are the constant names as ModParticles spells them; they
        // are bound to the GlobuleDrip and GlobuleLand factories.
        ParticleFactoryRegistry.getInstance().register(ModParticles.GLOUBLE_DRIP, GlobuleDrip.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.GLOUBLE_LAND, GlobuleLand.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.LARGE_AIR_BUBBLE_POP, LargeAirBubblePop.Factory::new);
        // NymphLotusParticle provides a separate nested factory for each of its two particle
        // types, instead of one shared Factory.
        ParticleFactoryRegistry.getInstance().register(ModParticles.NYMPH_LOTUS_AMBIENT, NymphLotusParticle.NymphLotusAmbientFactory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.NYMPH_LOTUS_BURST, NymphLotusParticle.NymphLotusBurstFactory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.OOZE_AIR_BUBBLE, OozeAirBubble.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.OOZE_AIR_BUBBLE_POP, OozeAirBubblePop.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.OOZE_BREATHING_BUBBLE, OozeBreathingBubble.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.OOZE_JUMP_PARTICLE, OozeJumpParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.OOZE_SPLASH, OozeSplash.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.OOZE_SPLASH_DROPLETS, OozeSplashDroplets.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SUNKEN_FLIES, SunkenFlies.Factory::new);

        // AMBER_ANT, BABY_BOOMER, BOOMER and OOZE each register two layer definitions, one from
        // getTexturedModelData and one from getOuterTexturedModelData. DRAGONFLY and DRENCHED
        // register only the first.
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.AMBER_ANT, AmberAntModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.AMBER_ANT_OUTER, AmberAntModel::getOuterTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.BABY_BOOMER, BabyBoomerModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.BABY_BOOMER_OUTER, BabyBoomerModel::getOuterTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.BOOMER, BoomerModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.BOOMER_OUTER, BoomerModel::getOuterTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DRAGONFLY, DragonflyModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DRENCHED, DrenchedModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.OOZE, OozeModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ModModelLayers.OOZE_OUTER, OozeModel::getOuterTexturedModelData);

        // Only renderer factories are stored here, so renderer constructors run later, when the
        // registry builds renderers with a context, not during this call.
        EntityRendererRegistry.register(ModEntities.AMBER_ANT, AmberAntRenderer::new);
        EntityRendererRegistry.register(ModEntities.BABY_BOOMER, BabyBoomerRenderer::new);
        EntityRendererRegistry.register(ModEntities.BOOMER, BoomerRenderer::new);
        // BUBBLE, GELBALL, OOZE_PROJECTILE and SLICKBALL all share class_953. GELBALL and
        // SLICKBALL use the constructor that takes only the context. BUBBLE passes 1.75F and
        // false, and OOZE_PROJECTILE passes 0.8f and false.
        EntityRendererRegistry.register(ModEntities.BUBBLE, (context) -> new class_953(context, 1.75F,false));
        EntityRendererRegistry.register(ModEntities.DRAGONFLY, DragonflyRenderer::new);
        EntityRendererRegistry.register(ModEntities.DRENCHED,DrenchedRenderer::new);
        EntityRendererRegistry.register(ModEntities.GELBALL,class_953::new);
        EntityRendererRegistry.register(ModEntities.OOZE, OozeRenderer::new);
        EntityRendererRegistry.register(ModEntities.OOZE_PROJECTILE, (context) -> new class_953(context, 0.8f,false));
        EntityRendererRegistry.register(ModEntities.SLICKBALL,class_953::new);
        EntityRendererRegistry.register(ModEntities.SNARROW, SnarrowEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.STICKY_BOMB_PROJECTILE, StickyBombProjectileEntityRenderer::new);

        // The "broken" predicate yields 1 once method_7919 is within 10 of method_7936, and 0
        // otherwise. For example, if method_7936 returns 100, a method_7919 of 90 gives 1 and 89
        // gives 0. GELFIST_GAUNTLET registers the same rule on the next statement.
        class_5272.method_27879(ModItems.SLICKSTEP_BOOTS, new class_2960("broken"), ((stack, world, entity, seed) -> {
            return stack.method_7919() >= stack.method_7936() - 10 ? 1 : 0;
        }));
        class_5272.method_27879(ModItems.GELFIST_GAUNTLET, new class_2960("broken"), ((stack, world, entity, seed) -> {
            return stack.method_7919() >= stack.method_7936() - 10 ? 1 : 0;
        }));
        // Maps the integer "balls" tag onto quarters: 0 gives 0.0, 2 gives 0.5 and 4 gives 1.0.
        // Counts above 4 give values above 1. TARO_BUBBLE_TEA uses the identical mapping.
        class_5272.method_27879(ModItems.MATCHA_BUBBLE_TEA, new class_2960("adventure_catalyst", "balls"), ((stack, world, entity, seed) -> {
            int balls = stack.method_7948().method_10550("balls");
            return balls / 4f;
        }));
        class_5272.method_27879(ModItems.TARO_BUBBLE_TEA, new class_2960("adventure_catalyst", "balls"), ((stack, world, entity, seed) -> {
            int balls = stack.method_7948().method_10550("balls");
            return balls / 4f;
        }));
        // Divides the "RoastLevel" tag by 5, so level 3 gives 0.6 and level 5 gives 1.0. It is
        // registered under the "roast" path, while the tea predicates use "balls".
        class_5272.method_27879(ModItems.MARSHMALLOW, new class_2960("adventure_catalyst", "roast"), ((stack, world, entity, seed) -> {
            int roast = stack.method_7948().method_10550("RoastLevel");
            return roast / 5f;
        }));
        // All four roasted marshmallow stages expose the raw "Cold" integer, widened to float, as
        // the predicate value. Unlike the "balls" and "roast" predicates, it is not scaled.
        class_5272.method_27879(ModItems.ROASTED_MARSHMALLOW_1, new class_2960("adventure_catalyst", "cold"), ((stack, world, entity, seed) -> {
            return stack.method_7948().method_10550("Cold");
        }));
        class_5272.method_27879(ModItems.ROASTED_MARSHMALLOW_2, new class_2960("adventure_catalyst", "cold"), ((stack, world, entity, seed) -> {
            return stack.method_7948().method_10550("Cold");
        }));
        class_5272.method_27879(ModItems.ROASTED_MARSHMALLOW_3, new class_2960("adventure_catalyst", "cold"), ((stack, world, entity, seed) -> {
            return stack.method_7948().method_10550("Cold");
        }));
        class_5272.method_27879(ModItems.ROASTED_MARSHMALLOW_4, new class_2960("adventure_catalyst", "cold"), ((stack, world, entity, seed) -> {
            return stack.method_7948().method_10550("Cold");
        }));

        // These five listeners run after every client tick. Fabric invokes listeners in
        // registration order, so within one tick PhotosensitiveClientState.tick runs before
        // clearIfEffectGone. Reordering these statements changes that sequence.
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(
                DragonflyBuzzController::tick);
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(
                DrillLoopController::tick);
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(
                client -> PhotosensitiveClientState.tick());
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(
                client -> PhotosensitiveClientState.clearIfEffectGone());
        // Like the buzz and drill controllers, this hook receives the client instance. The two
        // photosensitive hooks ignore it.
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(
                RoastedMarshmallowCampfireHintCache::updateFromClientTick);

        // Clears the subterranean flag sent by the server on disconnect, so the value from one
        // connection does not carry over into the next world joined.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> SubterraneanClientWorld.clearRemoteSubterranean());
        // The boolean is read in the receiver, and only the captured value crosses into
        // client.execute. The buffer is not used after the handler returns, and the flag itself is
        // set on the client thread.
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.SUBTERRANEAN_SYNC, (client, handler, buf, responseSender) -> {
            boolean subterranean = buf.readBoolean();
            client.execute(() -> SubterraneanClientWorld.setRemoteSubterranean(subterranean));
        });
        // Reads a float and then a method_10816 integer, matching the sender's write order. It
        // then queues a push of target and duration to EncoreFovController on the client thread.
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.ENCORE_FOV, (client, handler, buf, responseSender) -> {
            float target = buf.readFloat();
            int duration = buf.method_10816();
            client.execute(() -> EncoreFovController.push(target, duration));
        });
        // This packet carries no payload; the receiver only queues the instant reset on the client
        // thread.
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.ENCORE_FOV_RESET, (client, handler, buf, responseSender) -> {
            client.execute(EncoreFovController::resetInstant);
        });

        // PhotosensitiveParams.read consumes the payload, so its field order must match what the
        // sender writes. The parsed object p, not the buffer, is captured by the queued task.
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.PHOTOSENSITIVE_FOG, (client, handler, buf, responseSender) -> {
            var p = PhotosensitiveParams.read(buf);
            client.execute(() -> PhotosensitiveClientState.setParams(p));
        });

        // The payload is four method_10816 integers (charge, cooldown remaining, cooldown
        // duration, punch ticks) followed by a UUID. All five are read before the early return, so
        // nothing touches the buffer afterwards.
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.GELFIST_STATE, (client, handler, buf, responseSender) -> {
            int charge = buf.method_10816();
            int cdRemaining = buf.method_10816();
            int cdDuration = buf.method_10816();
            int punchTicks = buf.method_10816();
            UUID playerUuid = buf.method_10790();
            // Without a local player there is nothing to compare the UUID against, so the packet
            // is dropped. This check also keeps the next line from dereferencing a null
            // field_1724.
            if(client.field_1724 == null) return;
            // State for the local player is applied to field_1724 directly. State for any other
            // player goes through a lookup by UUID in the client world, in the else branch.
            if(playerUuid.equals(client.field_1724.method_5667())) {
                client.execute(() -> {
                    // The instanceof test guards the cast. It also skips the update if field_1724
                    // is null or is not a GelfistJumpUser by the time the queued task runs.
                    if (client.field_1724 instanceof GelfistJumpUser jumpUser) {
                        jumpUser.ac$clientUpdateGelfistState(charge, cdRemaining, cdDuration, punchTicks);
                    }
                });
            }else{
                client.execute(() -> {
                    // Another player's state: look them up in the client world; skipped if not loaded
                    if (client.field_1724 != null && client.field_1724.method_37908().method_18470(playerUuid) instanceof GelfistJumpUser jumpUser) {
                        jumpUser.ac$clientUpdateGelfistState(charge, cdRemaining, cdDuration, punchTicks);
                    }
                });
            }
        });

        // Each overlay is constructed once here, and that single instance handles every HUD render
        // callback for the rest of the session.
        HudRenderCallback.EVENT.register(new GelfistJumpOverlay());
        HudRenderCallback.EVENT.register(new DragonflyStaminaOverlay());

        // Pairs the press screen handler type with the PressScreen constructor, so a PressScreen
        // is built whenever a handler of that type is opened on the client.
        class_3929.method_17542(ModScreenHandlers.PRESS_SCREEN_HANDLER, PressScreen::new);
    }
}
