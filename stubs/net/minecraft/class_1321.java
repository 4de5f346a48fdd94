// Stand-in for the game's TameableEntity.
package net.minecraft;

public abstract class class_1321 extends class_1429 {
    private java.util.UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Tamed here only means an owner UUID is set, unlike the game, which reads a separate tracked
     * tamed flag.
     */
    public boolean method_6181() {
        return ownerUuid != null;
    }

    public java.util.UUID method_6139() {
        return ownerUuid;
    }

    public void method_6174(java.util.UUID uuid) {
        this.ownerUuid = uuid;
    }
}
