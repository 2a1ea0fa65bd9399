// Stand-in for Minecraft, written for Gamerule Menu: a handful of vanilla rules and a world's values for them.
package net.minecraft.world.level.gamerules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

/**
 * This stub registers only seven rules, where Minecraft registers many more, so availableRules
 * yields just these seven, in the order they are declared.
 */
public class GameRules {
    private static final List<GameRule<?>> RULES = new ArrayList<>();
    public static final GameRule<Boolean> MOB_GRIEFING = register("mob_griefing", Boolean.class, true);
    public static final GameRule<Boolean> KEEP_INVENTORY = register("keep_inventory", Boolean.class, false);
    public static final GameRule<Integer> RANDOM_TICK_SPEED = register("random_tick_speed", Integer.class, 3);
    public static final GameRule<Boolean> PVP = register("pvp", Boolean.class, true);
    public static final GameRule<Integer> MAX_ENTITY_CRAMMING = register("max_entity_cramming", Integer.class, 24);
    public static final GameRule<Boolean> IMMEDIATE_RESPAWN = register("immediate_respawn", Boolean.class, false);
    public static final GameRule<Integer> PLAYERS_SLEEPING_PERCENTAGE = register("players_sleeping_percentage", Integer.class, 100);

    private final Map<GameRule<?>, Object> values = new HashMap<>();

    public GameRules() {
        RULES.forEach(rule -> values.put(rule, rule.defaultValue()));
    }

    private static <T> GameRule<T> register(String path, Class<T> valueClass, T defaultValue) {
        GameRule<T> rule = new GameRule<>(Identifier.fromNamespaceAndPath("minecraft", path), valueClass, defaultValue);
        RULES.add(rule);
        return rule;
    }

    public Stream<GameRule<?>> availableRules() {
        return RULES.stream();
    }

    public <T> T get(GameRule<T> rule) {
        return rule.valueClass().cast(values.get(rule));
    }

    public <T> void set(GameRule<T> rule, T value, MinecraftServer server) {
        values.put(rule, value);
    }
}
