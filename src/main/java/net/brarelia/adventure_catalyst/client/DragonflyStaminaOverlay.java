/*
 * Draws a stamina bar for a DragonflyEntity at the bottom centre of the HUD. It draws only when
 * client.field_1724 is set, the option flag field_1842 is false, and field_1724.method_5854()
 * returns a DragonflyEntity. onHudRender works out the fill width from the stamina, and
 * staminaBarBossColorOrdinal picks a colour through the Color enum. The two draw helpers then
 * place 5-pixel strips from bars.png and bars_overlay.png. Both textures are laid out in 10-pixel
 * bands per colour or style, each band holding a background strip followed by a fill strip.
 */
package net.brarelia.adventure_catalyst.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;

public class DragonflyStaminaOverlay implements HudRenderCallback {
    private static final class_2960 BARS_TEXTURE = new class_2960("adventure_catalyst", "textures/gui/bars.png");
    private static final class_2960 BARS_OVERLAY_TEXTURE = new class_2960("adventure_catalyst", "textures/gui/bars_overlay.png");
    private static final int WIDTH = 182;
    private static final int HEIGHT_PER_BAR = 5;
    private static final int HEIGHT_PER_COLOR = 10;

    /**
     * Picks the style band of bars_overlay.png, computed once from the ordinal of
     * class_1259.class_1261.field_5791, minus one.
     */
    private static final int BAR_STYLE_ORDINAL = class_1259.class_1261.field_5791.ordinal() - 1;

    /**
     * Copies a width-by-5 strip starting at texture row barColorOrdinal*10 + row*5. For example,
     * GREEN (ordinal 1) with row 1 reads from row 15, and row 0 is the unfilled background.
     */
    private static void drawBar(class_332 context, int x, int y, int width, int row, int barColorOrdinal) {
        int barRow = row * HEIGHT_PER_BAR;
        int colorRow = barColorOrdinal * HEIGHT_PER_COLOR;
        context.method_25302(BARS_TEXTURE, x, y, 0, colorRow + barRow, width, HEIGHT_PER_BAR);
    }

    /**
     * Works like drawBar, but the band is fixed by BAR_STYLE_ORDINAL rather than by the
     * dragonfly's colour.
     */
    private static void drawNotchedOverlay(class_332 context, int x, int y, int width, int row) {
        int barRow = row * HEIGHT_PER_BAR;
        int styleRow = BAR_STYLE_ORDINAL * HEIGHT_PER_COLOR;
        context.method_25302(BARS_OVERLAY_TEXTURE, x, y, 0, styleRow + barRow, width, HEIGHT_PER_BAR);
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && !client.field_1690.field_1842) {
            if (client.field_1724.method_5854() instanceof DragonflyEntity dragonfly) {
                int screenWidth = context.method_51421();
                int screenHeight = context.method_51443();
                // Subtracting 91, half of WIDTH, centres the 182-pixel bar horizontally.
                int x = screenWidth / 2 - 91;
                int y = screenHeight - 29;

                float percent = dragonfly.getStamina();
                // getStamina is scaled as a fraction, so 0.5 gives (int)(91.5) = 91 filled pixels.
                // The fill strip is skipped when the result is 0.
                int fillWidth = (int)(percent * 183.0F);
                int barColor = staminaBarBossColorOrdinal(dragonfly);
                drawBar(context, x, y, WIDTH, 0, barColor);
                if (fillWidth > 0) {
                    drawBar(context, x, y, fillWidth, 1, barColor);
                }

                // Blending is switched on only while the overlay strips are drawn over the bar,
                // and it is switched off again before other HUD drawing.
                RenderSystem.enableBlend();
                drawNotchedOverlay(context, x, y, WIDTH, 0);
                if (fillWidth > 0) {
                    drawNotchedOverlay(context, x, y, fillWidth, 1);
                }
                RenderSystem.disableBlend();
            }
        }
    }

    /**
     * Maps each variant from method_47827 to a Color ordinal, which in turn selects the texture
     * band. ALBINO and BLUE_EYES_WHITE share WHITE. Reordering the Color constants would shift
     * every band.
     */
    private static int staminaBarBossColorOrdinal(DragonflyEntity dragonfly) {
        return switch (dragonfly.method_47827()) {
            case BLUE -> Color.BLUE.ordinal();
            case GREEN -> Color.GREEN.ordinal();
            case GOLD -> Color.GOLD.ordinal();
            case PURPLE -> Color.PURPLE.ordinal();
            case RED -> Color.RED.ordinal();
            case ALBINO, BLUE_EYES_WHITE -> Color.WHITE.ordinal();
        };
    }

    public enum Color {
        BLUE("blue", class_124.field_1075),
        GREEN("green", class_124.field_1060),
        GOLD("gold", class_124.field_1065),
        RED("red", class_124.field_1079),
        PURPLE("purple", class_124.field_1064),
        WHITE("white", class_124.field_1068);

        private final String name;
        private final class_124 format;

        private Color(String name, class_124 format) {
            this.name = name;
            this.format = format;
        }

        public class_124 getTextFormat() {
            return this.format;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Searches linearly by the exact name string. Unknown names and null both fall back to
         * WHITE.
         */
        public static Color byName(String name) {
            for (Color color : values()) {
                if (color.name.equals(name)) {
                    return color;
                }
            }

            return WHITE;
        }
    }
}
