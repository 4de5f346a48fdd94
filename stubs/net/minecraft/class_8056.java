// Stand-in for the game's ArmorTrimPattern.
package net.minecraft;

/**
 * Unlike the game's record, equals compares identity, not fields.
 */
public final class class_8056 {
    private final class_2960 assetId;
    private final class_6880<class_1792> templateItem;
    private final class_2561 description;

    public class_8056(class_2960 assetId, class_6880<class_1792> templateItem, class_2561 description) {
        this.assetId = assetId;
        this.templateItem = templateItem;
        this.description = description;
    }

    public class_2960 comp_1213() {
        return assetId;
    }

    public class_6880<class_1792> comp_1214() {
        return templateItem;
    }

    public class_2561 comp_1215() {
        return description;
    }
}
