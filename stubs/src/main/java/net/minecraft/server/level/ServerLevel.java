// Stand-in for Minecraft, written for Gamerule Menu: a world that holds its game rules.
package net.minecraft.server.level;

import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel {
    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() {
        return gameRules;
    }
}
