// Stand-in for the game's EntitySpawnS2CPacket.
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    private final int id;
    private final int entityData;

    /**
     * Keeps only the entity id and extra data, unlike the game's packet, which also copies
     * position, velocity, type and UUID.
     */
    public class_2604(class_1297 entity, int entityData) {
        this.id = entity.method_5628();
        this.entityData = entityData;
    }

    public int method_11167() {
        return id;
    }

    public int method_11166() {
        return entityData;
    }
}
