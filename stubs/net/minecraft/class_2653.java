// Stand-in for the game's ScreenHandlerSlotUpdateS2CPacket.
package net.minecraft;

/**
 * Unlike the game's packet, it has no getters and cannot be serialised.
 */
public class class_2653 implements class_2596<Object> {
    private final int syncId;
    private final int revision;
    private final int slot;
    private final class_1799 stack;

    public class_2653(int syncId, int revision, int slot, class_1799 stack) {
        this.syncId = syncId;
        this.revision = revision;
        this.slot = slot;
        this.stack = stack.method_7972();
    }
}
