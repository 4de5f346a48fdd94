// Stand-in for the game's EntityData (data passed through MobEntity.initialize).
package net.minecraft;

public interface class_1315 {
}
