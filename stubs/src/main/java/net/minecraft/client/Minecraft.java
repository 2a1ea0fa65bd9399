// Stand-in for Minecraft, written for Gamerule Menu: the client, in a singleplayer world, a multiplayer world or none.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public Object level;
    public Object player;
    private IntegratedServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    // The host's part: closes any screen and joins a new world: "singleplayer", "multiplayer" or "title" (none).
    public void enterWorld(String world) {
        if (!world.matches("singleplayer|multiplayer|title")) {
            throw new IllegalArgumentException("unknown world: " + world);
        }
        gui.setScreen(null);
        level = world.equals("title") ? null : new Object();
        player = level;
        singleplayerServer = world.equals("singleplayer") ? new IntegratedServer() : null;
    }
}
