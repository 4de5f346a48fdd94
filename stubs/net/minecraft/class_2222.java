// Stand-in for the game's DeadCoralWallFanBlock.
package net.minecraft;

public class class_2222 extends class_2248 {
    public static final class_2753 field_9933 = class_2383.field_11177;

    /**
     * Adds no facing or waterlogged property, unlike the game's block.
     */
    public class_2222(class_4970.class_2251 settings) {
        super(settings);
    }
}
