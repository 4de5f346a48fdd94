// Stand-in for the game's InGameHud (client only).
package net.minecraft;

public class class_329 {
    private final class_310 field_2035;
    private int field_2040;

    public class_329(class_310 client) {
        this.field_2035 = client;
    }

    public void method_1753(class_332 context, float tickDelta) {
        // Draws nothing and only fires the HUD render callback.
        net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }

    public void method_1754(class_332 context, int x) {
    }
}
