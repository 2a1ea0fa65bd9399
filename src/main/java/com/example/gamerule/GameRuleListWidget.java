/*
 * Builds a scrolling list with one row per game rule entry, each row owning its own toggle button.
 * Rows are created only in the constructor from the given list, so later changes to that list add
 * or remove no rows; the screen builds a new widget instead. Each frame a row draws its
 * background, formatted name, current value and button, and passes clicks on to the button.
 */
package com.example.gamerule;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class GameRuleListWidget extends ObjectSelectionList<GameRuleListWidget.Entry> {
    private final List<GameRuleEntry> gameRuleEntries;

    public GameRuleListWidget(Minecraft minecraftClient, int width, int height, int y, int itemHeight, List<GameRuleEntry> gameRuleEntries) {
        super(minecraftClient, width, height, y, itemHeight);
        this.gameRuleEntries = gameRuleEntries;
        
        for (GameRuleEntry entry : gameRuleEntries) {
            this.addEntry(new Entry(entry, minecraftClient));
        }
    }

    @Override
    public int getRowWidth() {
        // Rows are 40 pixels narrower than the list, so a 400-wide list has 360-wide rows.
        return this.width - 40;
    }

    @Override
    protected int scrollBarX() {
        return this.width - 10;
    }

    public class Entry extends ObjectSelectionList.Entry<Entry> {
        private final GameRuleEntry gameRuleEntry;
        private final Minecraft client;
        private final GameRuleToggleButton toggleButton;

        public Entry(GameRuleEntry gameRuleEntry, Minecraft client) {
            this.gameRuleEntry = gameRuleEntry;
            this.client = client;
            this.toggleButton = new GameRuleToggleButton(gameRuleEntry, client);
        }

        @Override
        public void extractContent(GuiGraphicsExtractor context, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            int x = this.getContentX();
            int y = this.getContentY();
            int entryWidth = this.getContentWidth();
            int entryHeight = this.getContentHeight();

            // Colors are ARGB; hovered rows get a lighter, more opaque gray.
            int bgColor = hovered ? 0x50808080 : 0x30404040;
            context.fill(x, y, x + entryWidth, y + entryHeight, bgColor);

            String name = formatGameRuleName(gameRuleEntry.getName());
            int textX = x + 10;
            int textY = y + 10;
            context.text(client.font, name, textX, textY, 0xFFFFFFFF, false);

            String valueText = "";
            int valueColor = 0xFFFFFFFF;
            // Rules of any other type keep the empty text and skip the value label below.
            if (gameRuleEntry.isBoolean()) {
                boolean value = gameRuleEntry.getBooleanValue();
                valueText = value ? "ON" : "OFF";
                valueColor = value ? 0xFF00FF00 : 0xFFFF0000;
            } else if (gameRuleEntry.isInteger()) {
                valueText = String.valueOf(gameRuleEntry.getIntValue());
                valueColor = 0xFFFFAA00;
            }

            if (!valueText.isEmpty()) {
                // Layout is measured from the row's right edge: on a 360-wide row starting at x
                // 20, the value text starts at 200 and the 70-wide button spans 300 to 370.
                int valueX = x + entryWidth - 180;
                context.text(client.font, valueText, valueX, textY, valueColor, false);
            }

            // Position is set again every frame because scrolling moves the row's content area.
            toggleButton.setX(x + entryWidth - 80);
            toggleButton.setY(y + 5);
            toggleButton.setWidth(70);
            toggleButton.render(context, mouseX, mouseY, tickDelta);
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
            // Clicks go only to the toggle button, which checks its own bounds to decide whether
            // it was hit.
            return toggleButton.mouseClicked(click, doubled);
        }

        @Override
        public Component getNarration() {
            return Component.literal(gameRuleEntry.getName());
        }

        /**
         * Turns '_' and '-' into spaces, upper-cases the first letter of each word and puts a
         * space before inner capitals: "keepInventory" becomes "Keep Inventory",
         * "max_entity-cramming" becomes "Max Entity Cramming".
         */
        private String formatGameRuleName(String name) {
            StringBuilder result = new StringBuilder();
            boolean capitalizeNext = true;
            
            for (char c : name.toCharArray()) {
                if (c == '_' || c == '-') {
                    result.append(' ');
                    capitalizeNext = true;
                } else if (Character.isUpperCase(c) && result.length() > 0) {
                    result.append(' ').append(c);
                    capitalizeNext = false;
                } else {
                    if (capitalizeNext) {
                        result.append(Character.toUpperCase(c));
                        capitalizeNext = false;
                    } else {
                        result.append(c);
                    }
                }
            }
            
            return result.toString();
        }
    }
}
