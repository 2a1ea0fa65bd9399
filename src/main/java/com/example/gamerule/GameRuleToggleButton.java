/*
 * Wraps a vanilla button for one game rule row: boolean rules show ON or OFF and flip when
 * pressed, integer rules show Edit and open an IntegerInputScreen. The label is rebuilt from the
 * live rule value on every render, so a change queued on the server shows once it has been
 * applied. The owning row sets the button's position and width before each render.
 */
package com.example.gamerule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class GameRuleToggleButton {
    private final GameRuleEntry gameRuleEntry;
    private final Minecraft client;
    private final Button button;

    public GameRuleToggleButton(GameRuleEntry gameRuleEntry, Minecraft client) {
        this.gameRuleEntry = gameRuleEntry;
        this.client = client;
        
        // updateMessage replaces the empty label right away; the row overwrites position and width
        // each frame, while the 24-pixel height stays.
        this.button = Button.builder(Component.literal(""), (b) -> this.onPress())
                .bounds(0, 0, 60, 24)
                .build();
        
        updateMessage();
    }

    private void updateMessage() {
        if (gameRuleEntry.isBoolean()) {
            boolean value = gameRuleEntry.getBooleanValue();
            button.setMessage(Component.literal(value ? "ON" : "OFF"));
        } else if (gameRuleEntry.isInteger()) {
            button.setMessage(Component.literal("Edit"));
        }
    }

    private void onPress() {
        if (gameRuleEntry.isBoolean()) {
            toggleBooleanRule();
        } else if (gameRuleEntry.isInteger()) {
            openIntegerInputScreen();
        }
    }
    
    private void openIntegerInputScreen() {
        // Opens only when the current screen is the game rule screen, which then becomes the input
        // screen's parent.
        if (client.gui.screen() instanceof GameRuleScreen gameRuleScreen) {
            client.gui.setScreen(new IntegerInputScreen(gameRuleScreen, gameRuleEntry));
        }
    }

    private void toggleBooleanRule() {
        if (client.getSingleplayerServer() == null || client.level == null) {
            return;
        }

        // The current value is read fresh from the world's rules, not from the button label.
        boolean newValue = !gameRuleEntry.getBooleanValue();

        boolean ok = GameRuleHelper.updateBooleanRule(gameRuleEntry.getRule(), newValue);
        if (ok) {
            GameRuleMod.LOGGER.info("✓ Updated gamerule {} to {} (without cheats)", gameRuleEntry.getName(), newValue);
        } else {
            GameRuleMod.LOGGER.warn("✗ Failed to update gamerule {}", gameRuleEntry.getName());
        }
    }

    public void setX(int x) {
        button.setX(x);
    }

    public void setY(int y) {
        button.setY(y);
    }

    public void setWidth(int width) {
        button.setWidth(width);
    }

    public void render(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        updateMessage();
        button.extractRenderState(context, mouseX, mouseY, delta);
    }

    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        return button.mouseClicked(click, doubled);
    }
}
