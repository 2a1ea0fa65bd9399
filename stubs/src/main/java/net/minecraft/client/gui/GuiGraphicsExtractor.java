// Stand-in for Minecraft's renderer, written for Gamerule Menu: draws nothing, but records each text
// as a line "x y text", so that a person or a test can read the screen.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final StringBuilder texts = new StringBuilder();

    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.append(x).append(' ').append(y).append(' ').append(text).append('\n');
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    @Override
    public String toString() {
        return texts.toString();
    }
}
