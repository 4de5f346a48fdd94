/*
 * Registers the entity types into class_7923.field_41177 while the static fields initialize. Each
 * type is built with FabricEntityTypeBuilder from a class_1311 constant, a constructor reference
 * and a size from class_4048. registerModEntities then uses class_2315.method_10009 to attach a
 * class_2965 subclass to each of three ModItems items. Each behavior creates the matching
 * projectile entity at the given position and plays a sound at the pointer. Calling
 * registerModEntities first initializes this class, so the entity type fields that the behaviors
 * read are already registered when the behaviors run.
 */
package net.brarelia.adventure_catalyst.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_156;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2342;
import net.minecraft.class_2374;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2965;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.BubbleEntity;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;
import net.brarelia.adventure_catalyst.entity.custom.GelballEntity;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import net.brarelia.adventure_catalyst.entity.custom.OozeProjectileEntity;
import net.brarelia.adventure_catalyst.entity.custom.SlickballEntity;
import net.brarelia.adventure_catalyst.entity.custom.SnarrowEntity;
import net.brarelia.adventure_catalyst.entity.custom.StickyBombProjectileEntity;
import net.brarelia.adventure_catalyst.item.ModItems;

public class ModEntities {
    /**
     * BUBBLE and OOZE take their size from class_4048.method_18384, while every other type here
     * uses method_18385. BUBBLE is also the only type marked fireImmune with tracking set
     * explicitly: a 10-block tracking range and an update rate of 10.
     */
    public static final class_1299<BubbleEntity> BUBBLE = class_2378.method_10230(class_7923.field_41177,
            new class_2960("adventure_catalyst", "bubble"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, BubbleEntity::new)
                    .dimensions(class_4048.method_18384(0.05f, 0.2f)).fireImmune()
                    .trackedUpdateRate(10).trackRangeBlocks(10).build());

    /**
     * DRENCHED, DRAGONFLY and AMBER_ANT are typed with a wildcard, so callers receive class_1299<?
     * extends ...> and need a cast wherever the exact type parameter is required.
     */
    public static final class_1299<? extends DrenchedEntity> DRENCHED = class_2378.method_10230(class_7923.field_41177,
            new class_2960("adventure_catalyst", "drenched"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, DrenchedEntity::new)
                    .dimensions(class_4048.method_18385(0.5f, 0.4f)).build());
    
    /**
     * DRAGONFLY and AMBER_ANT share class_1311.field_6294. DRENCHED, BOOMER, BABY_BOOMER and OOZE
     * use field_6302, and BUBBLE and the projectile types use field_17715.
     */
    public static final class_1299<? extends DragonflyEntity> DRAGONFLY = class_2378.method_10230(class_7923.field_41177,
            new class_2960("adventure_catalyst", "dragonfly"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, DragonflyEntity::new)
                    .dimensions(class_4048.method_18385(1.2f, 1.2f)).build());

    public static final class_1299<? extends AmberAntEntity> AMBER_ANT = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "amber_ant"),
    FabricEntityTypeBuilder.create(class_1311.field_6294, AmberAntEntity::new)
            .dimensions(class_4048.method_18385(0.75f, 0.5f)).build());
    public static final class_1299<BoomerEntity> BOOMER = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "boomer"),
    FabricEntityTypeBuilder.create(class_1311.field_6302, BoomerEntity::new)
            .dimensions(class_4048.method_18385(1.25f, 1.4f)).build());
    public static final class_1299<BabyBoomerEntity> BABY_BOOMER = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "baby_boomer"),
    FabricEntityTypeBuilder.create(class_1311.field_6302, BabyBoomerEntity::new)
            .dimensions(class_4048.method_18385(0.4f, 0.5f)).build());

    public static final class_1299<OozeEntity> OOZE = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "ooze"),
    FabricEntityTypeBuilder.create(class_1311.field_6302, OozeEntity::new)
            .dimensions(class_4048.method_18384(2.04f, 2.04f)).build());
    /**
     * The explicit type argument on create fixes the builder's type, so build() yields
     * class_1299<SnarrowEntity>, which matches the field. The four projectile types below do the
     * same.
     */
    public static final class_1299<SnarrowEntity> SNARROW = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "snarrow"),
    FabricEntityTypeBuilder.<SnarrowEntity>create(class_1311.field_17715, SnarrowEntity::new)
            .dimensions(class_4048.method_18385(0.25F, 0.25F)).build());
    public static final class_1299<OozeProjectileEntity> OOZE_PROJECTILE = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "ooze_projectile"),
    FabricEntityTypeBuilder.<OozeProjectileEntity>create(class_1311.field_17715, OozeProjectileEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 0.5f)).build());
    public static final class_1299<SlickballEntity> SLICKBALL = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "slickball"),
    FabricEntityTypeBuilder.<SlickballEntity>create(class_1311.field_17715, SlickballEntity::new)
            .dimensions(class_4048.method_18385(0.1f, 0.1f)).build());
    public static final class_1299<GelballEntity> GELBALL = class_2378.method_10230(class_7923.field_41177,
    new class_2960("adventure_catalyst", "gelball"),
    FabricEntityTypeBuilder.<GelballEntity>create(class_1311.field_17715, GelballEntity::new)
            .dimensions(class_4048.method_18385(0.1f, 0.1f)).build());
    /**
     * forceTrackedVelocityUpdates(true) is set only on this type, so the server keeps sending its
     * velocity updates to clients that track it.
     */
    public static final class_1299<StickyBombProjectileEntity> STICKY_BOMB_PROJECTILE = class_2378.method_10230(class_7923.field_41177,
            new class_2960("adventure_catalyst", "sticky_bomb_projectile"),
            FabricEntityTypeBuilder.<StickyBombProjectileEntity>create(class_1311.field_17715, StickyBombProjectileEntity::new)
                    .forceTrackedVelocityUpdates(true)
                    .dimensions(class_4048.method_18385(0.8F, 0.8F)).build());

    /**
     * Reads ModItems.OOZE_BALL, SLICK_BALL and GEL_BALL, which initializes ModItems if that has
     * not happened yet. Those fields must hold the item instances the behaviors are meant for.
     */
    public static void registerModEntities(){
        class_2315.method_10009(ModItems.OOZE_BALL, new class_2965() {
            // Builds the projectile at the x, y and z of the given position in the given world.
            // method_654 receives the new entity together with a lambda that calls method_16940
            // with the stack in use, and its result is returned as the class_1676.
            protected class_1676 method_12844(class_1937 world, class_2374 position, class_1799 stack) {
                return class_156.method_654(new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, position.method_10216(), position.method_10214(), position.method_10215(), world), (entity) -> {
                    entity.method_16940(stack);
                });
            }

            protected void method_10136(class_2342 pointer) {
                class_3218 serverLevel = pointer.method_10207();
                // Plays class_3417.field_14711 at volume 0.5. Pitch is 0.4 divided by (r * 0.4 +
                // 0.8), where r comes from method_43057; if r lies in [0, 1), the pitch falls
                // between about 0.333 and 0.5. For example, r = 0.5 gives 0.4 / 1.0 = 0.4.
                serverLevel.method_43128(null, pointer.method_10216(), pointer.method_10214(), pointer.method_10215(), class_3417.field_14711, class_3419.field_15245, 0.5F, 0.4F / (serverLevel.method_8409().method_43057() * 0.4F + 0.8F));
            }
        });
        // Same pattern as the OOZE_BALL behavior, but it spawns SLICKBALL entities; the sound is
        // identical.
        class_2315.method_10009(ModItems.SLICK_BALL, new class_2965() {
            protected class_1676 method_12844(class_1937 world, class_2374 position, class_1799 stack) {
                return class_156.method_654(new SlickballEntity(ModEntities.SLICKBALL, position.method_10216(), position.method_10214(), position.method_10215(), world), (entity) -> {
                    entity.method_16940(stack);
                });
            }

            protected void method_10136(class_2342 pointer) {
                class_3218 serverLevel = pointer.method_10207();
                serverLevel.method_43128(null, pointer.method_10216(), pointer.method_10214(), pointer.method_10215(), class_3417.field_14711, class_3419.field_15245, 0.5F, 0.4F / (serverLevel.method_8409().method_43057() * 0.4F + 0.8F));
            }
        });
        // Same pattern again for GEL_BALL, spawning GELBALL entities.
        class_2315.method_10009(ModItems.GEL_BALL, new class_2965() {
            protected class_1676 method_12844(class_1937 world, class_2374 position, class_1799 stack) {
                return class_156.method_654(new GelballEntity(ModEntities.GELBALL, position.method_10216(), position.method_10214(), position.method_10215(), world), (entity) -> {
                    entity.method_16940(stack);
                });
            }

            protected void method_10136(class_2342 pointer) {
                class_3218 serverLevel = pointer.method_10207();
                serverLevel.method_43128(null, pointer.method_10216(), pointer.method_10214(), pointer.method_10215(), class_3417.field_14711, class_3419.field_15245, 0.5F, 0.4F / (serverLevel.method_8409().method_43057() * 0.4F + 0.8F));
            }
        });
    }
}
