/*
 * Registers a keyboard key mapping, G by default, and an end-of-tick listener that opens the game
 * rule screen when that key is pressed while a world and player are loaded. Any failure during
 * registration is logged and rethrown, so client startup stops rather than going on without the
 * key.
 */
package com.example.gamerule;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class GameRuleMenuClient implements ClientModInitializer {
    /**
     * Set in onInitializeClient; until then it is null, and so is the value getOpenGameruleMenuKey
     * returns.
     */
    private static KeyMapping openGameruleMenuKey;

    @Override
    public void onInitializeClient() {
        GameRuleMod.LOGGER.info("=====================================");
        GameRuleMod.LOGGER.info("Initializing Gamerule Menu Client");
        GameRuleMod.LOGGER.info("=====================================");
        
        try {
            // Register keybinding
            GameRuleMod.LOGGER.info("Registering keybinding...");
            openGameruleMenuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.gamerule-menu.open",
                InputConstants.Type.KEYBOARD,
                GLFW.GLFW_KEY_G,
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath(GameRuleMod.MOD_ID, "main"))
            ));
            GameRuleMod.LOGGER.info("✓ Keybinding registered (Key: G)");

            // Register tick event to handle keybinding
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                // consumeClick is drained in a loop so every press queued since the last tick is
                // handled; presses with no world loaded are consumed and dropped.
                while (openGameruleMenuKey.consumeClick()) {
                    if (client.level != null && client.player != null) {
                        GameRuleMod.LOGGER.info("Opening gamerule menu...");
                        client.gui.setScreen(new GameRuleScreen());
                    }
                }
            });

            GameRuleMod.LOGGER.info("✓ Client tick event registered");
            GameRuleMod.LOGGER.info("=====================================");
            GameRuleMod.LOGGER.info("✓ Gamerule Menu Client initialized successfully!");
            GameRuleMod.LOGGER.info("  → Press 'G' key to open gamerule menu");
            GameRuleMod.LOGGER.info("  → Only works in Singleplayer");
            GameRuleMod.LOGGER.info("=====================================");
        } catch (Exception e) {
            GameRuleMod.LOGGER.error("✗ Failed to initialize Gamerule Menu Client", e);
            // Wrapping the exception as a RuntimeException lets it leave onInitializeClient, which
            // declares no checked exceptions.
            throw new RuntimeException("Gamerule Menu Client initialization failed", e);
        }
    }
    
    public static KeyMapping getOpenGameruleMenuKey() {
        return openGameruleMenuKey;
    }
}
