/*
 * Shows a centered panel for editing one integer game rule. The field is flanked by -10 and +10
 * buttons, with Done and Cancel buttons below it. The responder checks text as it is typed. Done
 * parses the field and hands the number to GameRuleHelper, then returns to the parent screen.
 * errorMessage is shared state: the responder and button handlers write it, and each frame's
 * render reads it.
 */
package com.example.gamerule;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class IntegerInputScreen extends Screen {
    private final Screen parent;
    private final GameRuleEntry gameRuleEntry;
    private EditBox valueField;
    private Button doneButton;
    private Button cancelButton;
    private Button incrementButton;
    private Button decrementButton;
    /**
     * An empty string means no error line is drawn. Every edit to the field clears it first.
     */
    private String errorMessage = "";
    
    public IntegerInputScreen(Screen parent, GameRuleEntry gameRuleEntry) {
        // The title is built from the formatted rule name, so "doFireTick" gives "Edit Do Fire
        // Tick".
        super(Component.literal("Edit " + formatGameRuleName(gameRuleEntry.getName())));
        this.parent = parent;
        this.gameRuleEntry = gameRuleEntry;
    }
    
    @Override
    protected void init() {
        super.init();
        
        // The field is 20 pixels tall, so starting 10 above the middle centers it vertically.
        int fieldY = this.height / 2 - 10;
        
        // Create edit box for value input
        this.valueField = new EditBox(this.font, 
            this.width / 2 - 100, fieldY, 
            200, 20, 
            Component.literal("Value"));
        // Ten characters fits any positive int up to 2147483647.
        this.valueField.setMaxLength(10);
        this.valueField.setValue(String.valueOf(gameRuleEntry.getIntValue()));
        // Empty text and a lone "-" are accepted as unfinished input. Any other text that fails to
        // parse loses its last character, so "12a" becomes "12", and an overflowing "9999999999"
        // becomes "999999999".
        this.valueField.setResponder(text -> {
            errorMessage = "";
            // Validate input is a number
            if (!text.isEmpty() && !text.equals("-")) {
                try {
                    Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    this.valueField.setValue(text.substring(0, Math.max(0, text.length() - 1)));
                    errorMessage = "Invalid number";
                }
            }
        });
        // addWidget gives the field input but does not put it in the renderable list, so
        // extractRenderState draws it explicitly.
        this.addWidget(this.valueField);
        this.setInitialFocus(this.valueField);
        
        // Increment by 10 button
        this.incrementButton = Button.builder(Component.literal("+10"), button -> {
            try {
                // An empty field counts as 0. A lone "-" throws and shows "Invalid value".
                int current = Integer.parseInt(this.valueField.getValue().isEmpty() ? "0" : this.valueField.getValue());
                this.valueField.setValue(String.valueOf(current + 10));
            } catch (Exception e) {
                errorMessage = "Invalid value";
            }
        })
        .bounds(this.width / 2 + 105, fieldY, 40, 20)
        .build();
        this.addRenderableWidget(incrementButton);
        
        // Decrement by 10 button
        this.decrementButton = Button.builder(Component.literal("-10"), button -> {
            try {
                int current = Integer.parseInt(this.valueField.getValue().isEmpty() ? "0" : this.valueField.getValue());
                // The result is clamped at 0, so 5 becomes 0 and -20 becomes 0, even though
                // negatives can be typed.
                this.valueField.setValue(String.valueOf(Math.max(0, current - 10)));
            } catch (Exception e) {
                errorMessage = "Invalid value";
            }
        })
        .bounds(this.width / 2 - 145, fieldY, 40, 20)
        .build();
        this.addRenderableWidget(decrementButton);
        
        // Done button
        this.doneButton = Button.builder(Component.translatable("gui.done"), button -> {
            // These two in-progress states are rejected here, before parse is tried.
            if (this.valueField.getValue().isEmpty() || this.valueField.getValue().equals("-")) {
                errorMessage = "Please enter a value";
                return;
            }
            
            try {
                int newValue = Integer.parseInt(this.valueField.getValue());
                updateGameRule(newValue);
                // The screen closes whether or not the update happened. Only a parse failure keeps
                // it open.
                this.onClose();
            } catch (NumberFormatException e) {
                errorMessage = "Invalid number format";
            }
        })
        .bounds(this.width / 2 - 105, fieldY + 35, 100, 20)
        .build();
        this.addRenderableWidget(this.doneButton);
        
        // Cancel button
        this.cancelButton = Button.builder(Component.translatable("gui.cancel"), button -> {
            this.onClose();
        })
        .bounds(this.width / 2 + 5, fieldY + 35, 100, 20)
        .build();
        this.addRenderableWidget(this.cancelButton);
    }
    
    private void updateGameRule(int newValue) {
        // The update runs only while an integrated singleplayer server exists. Otherwise nothing
        // is changed or logged.
        if (this.minecraft != null && this.minecraft.getSingleplayerServer() != null) {
            boolean success = GameRuleHelper.updateIntRule(
                gameRuleEntry.getRule(),
                newValue
            );
            
            if (success) {
                GameRuleMod.LOGGER.info("✓ Successfully updated {} to {} (without cheats)", 
                    gameRuleEntry.getName(), newValue);
            } else {
                GameRuleMod.LOGGER.error("✗ Failed to update {}", gameRuleEntry.getName());
            }
        }
    }
    
    private void centeredText(GuiGraphicsExtractor graphics, String text, int centerX, int y, int color) {
        // The x position is centerX minus half the text width. For example, 60-pixel text centered
        // at 200 starts at 170. The final true draws a shadow.
        graphics.text(this.font, text, centerX - this.font.width(text) / 2, y, color, true);
    }
    
    private void centeredText(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
        graphics.text(this.font, text, centerX - this.font.width(text) / 2, y, color, true);
    }
    
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Dark gradient background
        graphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
        
        // Centered panel
        int panelX = this.width / 2 - 160;
        // A 320 by 120 panel centered on screen spans from 60 above the middle to 60 below it. The
        // title, info line and buttons are placed inside that range.
        int panelY = this.height / 2 - 60;
        int panelWidth = 320;
        int panelHeight = 120;
        
        // Panel shadow, background and border
        graphics.fill(panelX + 2, panelY + 2, panelX + panelWidth + 2, panelY + panelHeight + 2, 0x80000000);
        graphics.fill(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xFF2D2D2D);
        drawPanelBorder(graphics, panelX, panelY, panelWidth, panelHeight, 0xFF555555);
        
        // Title
        centeredText(graphics, this.title, this.width / 2, this.height / 2 - 45, 0xFFFFFFFF);
        
        // Current value display
        String currentInfo = "Current: " + gameRuleEntry.getIntValue();
        // This shows the rule's stored value, not the field's current text.
        centeredText(graphics, currentInfo, this.width / 2, this.height / 2 - 28, 0xFFAAAAAA);
        
        // Render the edit box
        this.valueField.extractRenderState(graphics, mouseX, mouseY, delta);
        
        // Error message
        if (!errorMessage.isEmpty()) {
            centeredText(graphics, errorMessage, this.width / 2, this.height / 2 + 12, 0xFFFF5555);
        }
        
        // Render buttons
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        
        // Cheat-free indicator at the bottom
        String cheatFreeText = "✓ Works without cheats enabled";
        centeredText(graphics, cheatFreeText, this.width / 2, this.height / 2 + 52, 0xFF55FF55);
    }
    
    @Override
    public void onClose() {
        if (this.minecraft != null) {
            // Closing returns to the parent screen instead of leaving no screen.
            this.minecraft.gui.setScreen(this.parent);
        }
    }
    
    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
    }
    
    @Override
    public boolean isPauseScreen() {
        return false;
    }
    
    private static void drawPanelBorder(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int color) {
        // The border is four 1-pixel strips. The left and right strips skip the top and bottom
        // rows that the horizontal strips already cover.
        graphics.fill(x, y, x + width, y + 1, color);
        graphics.fill(x, y + height - 1, x + width, y + height, color);
        graphics.fill(x, y + 1, x + 1, y + height - 1, color);
        graphics.fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }
    
    // Turns a camelCase or snake_case rule name into capitalized, space-separated words
    private static String formatGameRuleName(String name) {
        // "doFireTick" becomes "do Fire Tick" and then "Do Fire Tick". "max_entity_cramming"
        // becomes "Max entity cramming". An empty name makes substring(0, 1) throw.
        String formatted = name.replaceAll("([A-Z])", " $1").replaceAll("_", " ").trim();
        return formatted.substring(0, 1).toUpperCase() + formatted.substring(1);
    }
}
