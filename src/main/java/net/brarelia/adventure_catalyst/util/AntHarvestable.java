/*
 * Holds one ant-harvestable entry as an immutable record, with a Codec that reads entries from
 * data using the field names below. Keys live in ModRegistries.ANT_HARVESTABLE under the
 * adventure_catalyst namespace. registerKey and getFromItem build keys the same way, so an item
 * finds an entry only when the item's toString() text equals the key path.
 */
package net.brarelia.adventure_catalyst.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6646;
import net.minecraft.class_6880;
import net.minecraft.class_7871;

public record AntHarvestable(class_2680 blockState, class_6646 blockPredicate, class_2960 lootTableID, boolean canReplant, class_2680 babyBlockState) {

    /**
     * block_state, block_predicate and loot_table must be present. A missing can_replant decodes
     * as false, and a missing replanted_block_state decodes as the default state of
     * class_2246.field_10124.
     */
    public static final Codec<AntHarvestable> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group (
                            class_2680.field_24734.fieldOf("block_state").forGetter(AntHarvestable::blockState),
                            class_6646.field_35054.fieldOf("block_predicate").forGetter(AntHarvestable::blockPredicate),
                            class_2960.field_25139.fieldOf("loot_table").forGetter(AntHarvestable::lootTableID),
                            Codec.BOOL.optionalFieldOf("can_replant", false).forGetter(AntHarvestable::canReplant),
                            class_2680.field_24734.optionalFieldOf("replanted_block_state", class_2246.field_10124.method_9564()).forGetter(AntHarvestable::babyBlockState)
            ).apply(instance, AntHarvestable::new)
    );

    public static class_5321<AntHarvestable> registerKey(String name){
        return class_5321.method_29179(ModRegistries.ANT_HARVESTABLE, new class_2960("adventure_catalyst", name));
    }

    /**
     * The id argument only gates the call; the key's namespace is still adventure_catalyst. When
     * that mod is absent the caller gets null instead of a key and must check for it.
     */
    public static class_5321<AntHarvestable> registerKeyOtherMod(String id, String name){
        if(!FabricLoader.getInstance().isModLoaded(id)) return null;
        return class_5321.method_29179(ModRegistries.ANT_HARVESTABLE, new class_2960("adventure_catalyst", name));
    }

    private static AntHarvestable register(class_2378<AntHarvestable> registry, class_5321<AntHarvestable> key, class_2680 blockState, class_6646 blockPredicate, class_2960 itemDrops, boolean replantable, class_2680 babyBlockState){
        return class_2378.method_39197(registry, key, new AntHarvestable(blockState, blockPredicate, itemDrops, replantable, babyBlockState));
    }

    public static class_6880.class_6883<AntHarvestable> getFromItem(class_7871<AntHarvestable> registry, class_1792 item){
        // Returns null rather than an empty result when no entry is registered under the item's
        // text.
        return registry.method_46746(AntHarvestable.registerKey(item.toString())).orElse(null);
    }
}
