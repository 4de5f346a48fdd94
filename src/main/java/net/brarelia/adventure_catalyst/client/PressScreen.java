package net.brarelia.adventure_catalyst.client;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.brarelia.adventure_catalyst.screen.PressScreenHandler;

/**
 * Screen for PressScreenHandler. The handler lays its five slots and the player inventory out like
 * a hopper, so the vanilla hopper background is drawn behind them.
 */
public class PressScreen extends class_465<PressScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960("textures/gui/container/hopper.png");

    public PressScreen(PressScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The hopper background is 133 pixels tall; the inventory label sits 94 above its bottom.
        this.field_2779 = 133;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }
}
