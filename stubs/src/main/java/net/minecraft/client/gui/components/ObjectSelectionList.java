// Stand-in for Minecraft, written for Gamerule Menu: rows one under another from the list's top,
// all drawn, with no clipping or scrolling; a click goes to the row under it.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();

    protected ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    protected void addEntry(E entry) {
        entries.add(entry);
    }

    public int getRowWidth() {
        return 220;
    }

    protected int scrollBarX() {
        return x + width - 6;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < entries.size(); i++) {
            Entry<E> entry = entries.get(i);
            entry.contentX = x + (width - getRowWidth()) / 2;
            entry.contentY = y + i * itemHeight;
            entry.contentWidth = getRowWidth();
            entry.contentHeight = itemHeight - 4;
            boolean hovered = mouseX >= entry.contentX && mouseX < entry.contentX + entry.contentWidth
                && mouseY >= entry.contentY && mouseY < entry.contentY + itemHeight;
            entry.extractContent(graphics, mouseX, mouseY, hovered, delta);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        // The row comes from the click's height below the list top alone, whereas Minecraft's list
        // also adds its scroll amount. With itemHeight 24, a click 50 pixels below the top lands
        // on row 2.
        int row = (int) Math.floor((click.y() - y) / itemHeight);
        return isMouseOver(click) && row < entries.size() && entries.get(row).mouseClicked(click, doubled);
    }

    public abstract static class Entry<E extends Entry<E>> {
        private int contentX;
        private int contentY;
        private int contentWidth;
        private int contentHeight;

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float delta);

        public abstract Component getNarration();

        public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
            return false;
        }

        public int getContentX() {
            return contentX;
        }

        public int getContentY() {
            return contentY;
        }

        public int getContentWidth() {
            return contentWidth;
        }

        public int getContentHeight() {
            return contentHeight;
        }
    }
}
