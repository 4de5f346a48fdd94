/*
 * Gathers the mod's common setup into one entry point, registerModRegistries, which runs its steps
 * in a fixed sequence: composting chances, path node types, two item behaviors, entity default
 * attributes, event listeners, the synced ant registry and point-of-interest type, memory module
 * types, and the sherd map patch. The recipe serializer is not part of that sequence; its static
 * field initializer registers it as soon as the class loads. The join and world-load listeners
 * carry the overworld's subterranean flag to clients and to spawn setup. Client-only render state
 * is kept apart in modifyClientAtlases.
 */
package net.brarelia.adventure_catalyst.util;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.LandPathNodeTypesRegistry;
import net.minecraft.class_1092;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1921;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2374;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_2965;
import net.minecraft.class_3218;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8173;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.command.ReturnHomeCommand;
import net.brarelia.adventure_catalyst.command.SetHomeCommand;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.ModMemoryModuleTypes;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import net.brarelia.adventure_catalyst.entity.custom.SnarrowEntity;
import net.brarelia.adventure_catalyst.entity.custom.StickyBombProjectileEntity;
import net.brarelia.adventure_catalyst.event.AttackBlockHandler;
import net.brarelia.adventure_catalyst.event.BaneArthropodLootHandler;
import net.brarelia.adventure_catalyst.event.PlayerCopyHandler;
import net.brarelia.adventure_catalyst.event.PreservationDeathHandler;
import net.brarelia.adventure_catalyst.event.UseItemHandler;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.recipe.ShapedRecipeWithEnchantments;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanCreationStash;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanSpawnPlacement;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorldState;

public class ModRegistries {
    /**
     * Key for adventure_catalyst:ant_home in registry field_41212. PointOfInterestHelper registers
     * the same id in registerAntStuffs, and ModTags.PointOfInterestTypes.ANT_HOME uses the same
     * registry and id.
     */
    public static final class_5321<class_4158> ANT_HOME = class_5321.method_29179(class_7924.field_41212, new class_2960("adventure_catalyst", "ant_home"));
    /**
     * Key of the data-driven registry that registerAntStuffs creates with AntHarvestable.CODEC, so
     * its entries are loaded from data rather than declared in code.
     */
    public static final class_5321<class_2378<AntHarvestable>> ANT_HARVESTABLE =
            class_5321.method_29180(new class_2960("adventure_catalyst", "ant_harvestable"));
    /**
     * Registered by this initializer when the class loads, not by registerModRegistries, so the
     * serializer exists as soon as anything touches ModRegistries.
     */
    public static final class_1865<ShapedRecipeWithEnchantments> SHAPED_RECIPE_WITH_ENCHANTS =
            class_2378.method_10230(class_7923.field_41189, new class_2960("adventure_catalyst", "crafting_shaped_with_enchants"),
                    new ShapedRecipeWithEnchantments.Serializer());

    /**
     * Texture id used twice by modifyClientAtlases: once to build the render layer and once as the
     * key that maps to the atlas id adventure_catalyst:armor_trims.
     */
    public static final class_2960 MOD_ARMOR_TRIMS_ATLAS_TEXTURE =
            new class_2960("adventure_catalyst", "textures/atlas/armor_trims.png");
    /**
     * Client only: set by modifyClientAtlases, which the client start calls.
     */
    @Environment(EnvType.CLIENT)
    public static class_1921 MOD_ARMOR_TRIMS_RENDER_LAYER;

    /**
     * Each step runs once here. Calling this method again would append every event listener a
     * second time, because Fabric events keep each registered listener. modifyClientAtlases is not
     * part of this chain.
     */
    public static void registerModRegistries() {
        registerComposting();
        registerPathNodeTypes();
        registerDispenserBehaviors();
        registerAttributes();
        registerEvents();
        registerAntStuffs();
        ModMemoryModuleTypes.registerModMemoryModuleTypes();
        modifyAtlases();
    }

    /**
     * The values are chances from 0 to 1 that one inserted item raises the composter level: 0.3
     * gives 30%, 0.5 gives 50%, and 0.1625 gives about 16%.
     */
    private static void registerComposting() {
        CompostingChanceRegistry.INSTANCE.add(ModBlocks.SUNKEN_SEAGRASS, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(ModBlocks.SUNKEN_VINES, 0.5F);
        CompostingChanceRegistry.INSTANCE.add(ModBlocks.FROGBIT, 0.1625F);
    }

    /**
     * Each entry gives the node type used when a mob is in the block, then the type used for mobs
     * next to it. A null second value registers no neighbour type, so only the block itself
     * counts. Both ooze blocks share the same pair.
     */
    private static void registerPathNodeTypes() {
        LandPathNodeTypesRegistry.register(ModBlocks.OOZE_BLOCK, class_7.field_3, class_7.field_9);
        LandPathNodeTypesRegistry.register(ModBlocks.RUNNING_OOZE_BLOCK, class_7.field_3, class_7.field_9);
        LandPathNodeTypesRegistry.register(ModBlocks.OOZE_RESIDUE, class_7.field_9, null);
        LandPathNodeTypesRegistry.register(ModBlocks.ANT_HILL, class_7.field_16, class_7.field_16);
        LandPathNodeTypesRegistry.register(ModBlocks.GIANT_MOATSTOOL_CAP, class_7.field_14, null);
    }

    private static void registerDispenserBehaviors() {
        // Each item gets an anonymous behavior whose method_12844 builds the projectile at the
        // dispense position's x, y and z. The stack argument is never read, so item data does not
        // reach the entity.
        class_2315.method_10009(ModItems.STICKY_BOMB, new class_2965() {
            protected class_1676 method_12844(class_1937 world, class_2374 position, class_1799 stack) {
                return new StickyBombProjectileEntity(world, position.method_10216(), position.method_10214(), position.method_10215());
            }
        });

        class_2315.method_10009(ModItems.SNARROW, new class_2965() {
            protected class_1676 method_12844(class_1937 world, class_2374 position, class_1799 stack) {
                SnarrowEntity snarrowEntity = new SnarrowEntity(world, position.method_10216(), position.method_10214(), position.method_10215());
                // Only the snarrow entity has field_7572 set, to class_1666.field_7592, before it
                // is returned; the sticky bomb is returned exactly as built.
                snarrowEntity.field_7572 = class_1665.class_1666.field_7592;
                return snarrowEntity;
            }
        });
    }

    /**
     * Each entity type is paired with the attribute builder from its own entity class, so a new
     * mob type needs its own line here.
     */
    private static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(ModEntities.OOZE, OozeEntity.createOozeAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.BOOMER, BoomerEntity.createBoomerAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.BABY_BOOMER, BabyBoomerEntity.createBabyBoomerAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.DRENCHED, DrenchedEntity.createDrenchedAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.DRAGONFLY, DragonflyEntity.createDragonflyAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.AMBER_ANT, AmberAntEntity.createAntAttributes());
    }

    private static void registerEvents() {
        // Both death handlers listen on AFTER_DEATH, and for each death they run in the order they
        // are registered here.
        ServerLivingEntityEvents.AFTER_DEATH.register(new BaneArthropodLootHandler());
        ServerLivingEntityEvents.AFTER_DEATH.register(new PreservationDeathHandler());
        UseItemCallback.EVENT.register(new UseItemHandler());
        AttackBlockCallback.EVENT.register(new AttackBlockHandler());
        CommandRegistrationCallback.EVENT.register(SetHomeCommand::register);
        CommandRegistrationCallback.EVENT.register(ReturnHomeCommand::register);
        ServerPlayerEvents.COPY_FROM.register(new PlayerCopyHandler());
        // Runs after every server tick. It is paired with the disconnect listener below, which
        // calls clearPremiumState for the leaving player's entry.
        ServerTickEvents.END_SERVER_TICK.register((ServerTickEvents.EndTick) BaneArthropodLootHandler::tickPremiumStates);
        ServerPlayConnectionEvents.DISCONNECT.register((ServerPlayConnectionEvents.Disconnect) (handler, server) ->
                BaneArthropodLootHandler.clearPremiumState(handler.field_14140));
        // On join, the client gets one boolean, the overworld's subterranean flag, on channel
        // ModNetworking.SUBTERRANEAN_SYNC. If the server has no world for that key, the method
        // returns early and no packet is sent.
        ServerPlayConnectionEvents.JOIN.register((ServerPlayConnectionEvents.Join) (handler, sender, server) -> {
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            if (overworld == null) {
                return;
            }
            boolean subterranean = SubterraneanWorldState.get(overworld).isSubterranean();
            class_2540 buf = PacketByteBufs.create();
            buf.writeBoolean(subterranean);
            ServerPlayNetworking.send(handler.field_14140, ModNetworking.SUBTERRANEAN_SYNC, buf);
        });
        // Only the world keyed field_25179 is handled. A flag stashed under the save's level name,
        // if present, overwrites the saved state, and a true flag also sets the rule field_19401
        // to true. Spawn setup is then scheduled whenever the state reads subterranean, whether
        // the value came from the stash or from an earlier save. For example, no stash entry plus
        // a saved true still schedules setup, while a stashed false clears the state and skips it.
        ServerWorldEvents.LOAD.register((ServerWorldEvents.Load) (server, world) -> {
            if (!world.method_27983().equals(class_1937.field_25179)) return;
            String levelName = server.method_27728().method_150();
            Boolean pending = SubterraneanCreationStash.takePendingForLevelName(levelName);
            if (pending != null) {
                SubterraneanWorldState state = SubterraneanWorldState.get(world);
                state.setSubterranean(pending);
                if (pending) {
                    world.method_8450().method_20746(class_1928.field_19401).method_20758(true, world.method_8503());
                }
            }
            if (SubterraneanWorldState.get(world).isSubterranean()) {
                SubterraneanSpawnPlacement.scheduleInitialize(world);
            }
        });
    }

    private static void registerAntStuffs() {
        // The ant registry is synced to clients, but syncing is skipped when the registry is
        // empty.
        DynamicRegistries.registerSynced(ANT_HARVESTABLE, AntHarvestable.CODEC,
                new DynamicRegistries.SyncOption[] { DynamicRegistries.SyncOption.SKIP_WHEN_EMPTY });

        // The ant hill is the only block of this point-of-interest type, which is registered with
        // 4 tickets and a search distance of 1.
        PointOfInterestHelper.register(new class_2960("adventure_catalyst", "ant_home"), 4, 1, new class_2248[]{ModBlocks.ANT_HILL});
    }

    /**
     * The client-only part: the armor-trim render layer and the atlas map patch. The client start
     * calls this once.
     */
    @Environment(EnvType.CLIENT)
    public static void modifyClientAtlases() {
        // The render layer is built from the same texture id that the map entry below points at
        // adventure_catalyst:armor_trims.
        MOD_ARMOR_TRIMS_RENDER_LAYER = class_1921.method_25448(MOD_ARMOR_TRIMS_ATLAS_TEXTURE);
        // The map is copied into a HashMap before the put so the insert works whatever map type
        // was there before; existing entries carry over into the copy.
        class_1092.field_40574 = new HashMap<>(class_1092.field_40574);
        class_1092.field_40574.put(MOD_ARMOR_TRIMS_ATLAS_TEXTURE, class_2960.method_43902("adventure_catalyst", "armor_trims"));
    }

    /**
     * Map.ofEntries throws if two entries share an item. putAll then replaces any pattern key an
     * item already had in field_42798.
     */
    private static void modifyAtlases() {
        Map<class_1792, class_5321<String>> modPotterySherds = Map.<class_1792, class_5321<String>>ofEntries(
                Map.entry(ModItems.BABY_POTTERY_SHERD, ModItems.BABY_POTTERY_PATTERN_KEY),
                Map.entry(ModItems.CUBE_POTTERY_SHERD, ModItems.CUBE_POTTERY_PATTERN_KEY),
                Map.entry(ModItems.BREATH_POTTERY_SHERD, ModItems.BREATH_POTTERY_PATTERN_KEY)
        );
        // Replaced by a mutable copy first, so the putAll succeeds even if the original map is
        // immutable.
        class_8173.field_42798 = new HashMap<>(class_8173.field_42798);
        class_8173.field_42798.putAll(modPotterySherds);
    }
}
