// Stand-in for the game's ParticleEffectArgumentType: reads a particle by its id.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2223 {
    public static class_2394 method_9418(StringReader reader, class_7225<class_2396<?>> registry) throws CommandSyntaxException {
        String id = reader.getRemaining().trim();
        class_2396<?> type = registry.method_46746(class_5321.method_29179(class_7924.field_41210, new class_2960(id)))
                .map(class_6880.class_6883::comp_349).orElse(null);
        // Types needing parameters fail here; the game parses those after the id.
        if (type instanceof class_2394 effect) return effect;
        throw new CommandSyntaxException("Unknown particle: " + id);
    }
}
