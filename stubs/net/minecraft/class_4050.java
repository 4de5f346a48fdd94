// Stand-in for the game's EntityPose.
package net.minecraft;

public enum class_4050 {
    field_18076, field_18077, field_18078, field_18079, field_18080, field_18081, field_18082, field_30095, field_38099, field_38100, field_39725, field_39726, field_40117, field_42109
}
