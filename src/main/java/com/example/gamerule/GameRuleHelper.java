/*
 * Reads and writes game rule values in the overworld of the singleplayer integrated server. Reads
 * fall back to the rule's default when there is no server or overworld. Writes check the rule's
 * value class, cast the value and queue the change on the server thread, returning false instead
 * of throwing when something fails.
 */
package com.example.gamerule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

public class GameRuleHelper {
    public static GameRules getGameRules() {
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server == null) return null;
        ServerLevel world = server.overworld();
        if (world == null) return null;
        return world.getGameRules();
    }

    public static Object getValue(GameRule<?> rule) {
        return getValueTyped(rule);
    }

    private static <T> T getValueTyped(GameRule<T> rule) {
        GameRules rules = getGameRules();
        // With no world loaded, callers get default values rather than an error.
        if (rules == null) return rule.defaultValue();
        return rules.get(rule);
    }

    public static boolean updateBooleanRule(GameRule<?> rule, boolean value) {
        if (rule.valueClass() != Boolean.class) return false;
        return setValue(rule, value);
    }

    public static boolean updateIntRule(GameRule<?> rule, int value) {
        if (rule.valueClass() != Integer.class) return false;
        return setValue(rule, value);
    }

    private static boolean setValue(GameRule<?> rule, Object value) {
        try {
            return setValueTyped(rule, value);
        } catch (Exception e) {
            GameRuleMod.LOGGER.error("Failed to update rule: {}", rule.getIdentifier(), e);
            return false;
        }
    }

    private static <T> boolean setValueTyped(GameRule<T> rule, Object value) {
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server == null) return false;
        GameRules rules = getGameRules();
        if (rules == null) return false;
        T casted = rule.valueClass().cast(value);
        // The set runs later on the server thread, so true means the change was queued, not
        // applied; a read right after may still return the old value.
        server.execute(() -> {
            rules.set(rule, casted, server);
        });
        return true;
    }
}
