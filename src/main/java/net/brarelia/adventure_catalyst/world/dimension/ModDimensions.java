/*
 * Declares three static keys, each built by class_5321.method_29179 from a registry field and an
 * adventure_catalyst identifier, plus bootstrapType, which passes one of those keys with a fixed
 * class_2874 to the context it is given.
 */
package net.brarelia.adventure_catalyst.world.dimension;

import java.util.OptionalLong;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_6019;
import net.minecraft.class_7134;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

public class ModDimensions {
    public static final class_5321<class_5363> KAUPENDIM_KEY = class_5321.method_29179(class_7924.field_41224, new class_2960("adventure_catalyst", "kaupendim"));
    /**
     * Uses the same path "kaupendim" as KAUPENDIM_KEY; only the registry argument (field_41223
     * rather than field_41224) tells the two keys apart.
     */
    public static final class_5321<class_1937> KAUPENDIM_LEVEL_KEY = class_5321.method_29179(class_7924.field_41223, new class_2960("adventure_catalyst", "kaupendim"));
    public static final class_5321<class_2874> KAUPEN_DIM_TYPE = class_5321.method_29179(class_7924.field_41241, new class_2960("adventure_catalyst", "kaupendim_type"));

    /**
     * Each call builds a new class_2874 from constant arguments alone, so repeated calls hand
     * identical arguments to context.method_46838 under KAUPEN_DIM_TYPE.
     */
    public static void bootstrapType(class_7891<class_2874> context){
        context.method_46838(KAUPEN_DIM_TYPE,
                new class_2874(OptionalLong.of(12000), false,
                        false,false,
                        true,1, true,
                        false, 0,
                        256,256,
                        class_3481.field_25588, class_7134.field_37670,
                        1.0f, new class_2874.class_7512(false, false, class_6019.method_35017(0,0),0)));
    }
}
