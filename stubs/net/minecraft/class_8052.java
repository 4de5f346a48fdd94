// Stand-in for the game's SmithingTemplateItem.
package net.minecraft;

import java.util.List;

public class class_8052 extends class_1792 {
    private final class_2561 appliesToText;
    private final class_2561 ingredientsText;
    private final class_2561 titleText;
    private final class_2561 baseSlotDescriptionText;
    private final class_2561 additionsSlotDescriptionText;
    private final List<class_2960> emptyBaseSlotTextures;
    private final List<class_2960> emptyAdditionsSlotTextures;

    public class_8052(class_2561 appliesToText, class_2561 ingredientsText, class_2561 titleText, class_2561 baseSlotDescriptionText, class_2561 additionsSlotDescriptionText, List<class_2960> emptyBaseSlotTextures, List<class_2960> emptyAdditionsSlotTextures) {
        super(new class_1792.class_1793());
        this.appliesToText = appliesToText;
        this.ingredientsText = ingredientsText;
        this.titleText = titleText;
        this.baseSlotDescriptionText = baseSlotDescriptionText;
        this.additionsSlotDescriptionText = additionsSlotDescriptionText;
        this.emptyBaseSlotTextures = emptyBaseSlotTextures;
        this.emptyAdditionsSlotTextures = emptyAdditionsSlotTextures;
    }

    public static class_8052 method_48418(class_5321<class_8056> pattern) {
        return method_48420(pattern.method_29177());
    }

    public static class_8052 method_48420(class_2960 patternId) {
        // The base and additions slot texture lists are empty here, unlike the game, which lists
        // armor and trim material slot icons; the game's texts also carry colour formatting.
        return new class_8052(
                class_2561.method_43471("item.minecraft.smithing_template.armor_trim.applies_to"),
                class_2561.method_43471("item.minecraft.smithing_template.armor_trim.ingredients"),
                class_2561.method_43471(class_156.method_646("trim_pattern", patternId)),
                class_2561.method_43471("item.minecraft.smithing_template.armor_trim.base_slot_description"),
                class_2561.method_43471("item.minecraft.smithing_template.armor_trim.additions_slot_description"),
                List.of(),
                List.of());
    }

    public class_2561 method_48415() {
        return titleText;
    }

    public List<class_2960> method_48416() {
        return emptyBaseSlotTextures;
    }

    public List<class_2960> method_48417() {
        return emptyAdditionsSlotTextures;
    }
}
