/*
 * Holds the model layer ids shared by the mod's entity models and renderers, each built from an
 * adventure_catalyst entity path plus a layer name.
 */
package net.brarelia.adventure_catalyst.entity.layer;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

/**
 * Paired entries share one path with "main" and "outer", so only the layer name tells them apart;
 * drenched and dragonfly define only "main".
 */
public class ModModelLayers {
    public static final class_5601 OOZE = new class_5601(new class_2960("adventure_catalyst", "ooze"), "main");
    public static final class_5601 OOZE_OUTER = new class_5601(new class_2960("adventure_catalyst", "ooze"), "outer");

    public static final class_5601 BOOMER = new class_5601(new class_2960("adventure_catalyst", "boomer"), "main");
    public static final class_5601 BOOMER_OUTER = new class_5601(new class_2960("adventure_catalyst", "boomer"), "outer");

    public static final class_5601 BABY_BOOMER = new class_5601(new class_2960("adventure_catalyst", "baby_boomer"), "main");
    public static final class_5601 BABY_BOOMER_OUTER = new class_5601(new class_2960("adventure_catalyst", "baby_boomer"), "outer");

    public static final class_5601 AMBER_ANT = new class_5601(new class_2960("adventure_catalyst", "amber_ant"), "main");
    public static final class_5601 AMBER_ANT_OUTER = new class_5601(new class_2960("adventure_catalyst", "amber_ant"), "outer");


    public static final class_5601 DRENCHED = new class_5601(new class_2960("adventure_catalyst", "drenched"), "main");

    public static final class_5601 DRAGONFLY = new class_5601(new class_2960("adventure_catalyst", "dragonfly"), "main");


}
