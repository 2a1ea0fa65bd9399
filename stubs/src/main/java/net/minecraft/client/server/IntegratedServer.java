// Stand-in for Minecraft, written for Gamerule Menu: the server of a singleplayer world.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
}
