/*
 * Wraps one game rule so the menu can show its name, tell whether it holds a boolean or an
 * integer, and read its live value through GameRuleHelper on every call instead of caching it.
 */
package com.example.gamerule;

import net.minecraft.world.level.gamerules.GameRule;

public class GameRuleEntry {
    private final GameRule<?> rule;
    
    public GameRuleEntry(GameRule<?> rule) {
        this.rule = rule;
    }
    
    public String getName() {
        return rule.getIdentifier().getPath();
    }
    
    public GameRule<?> getRule() {
        return rule;
    }
    
    public boolean isBoolean() {
        return rule.valueClass() == Boolean.class;
    }
    
    public boolean isInteger() {
        return rule.valueClass() == Integer.class;
    }
    
    public String getCurrentValue() {
        return String.valueOf(GameRuleHelper.getValue(rule));
    }
    
    public boolean getBooleanValue() {
        Object value = GameRuleHelper.getValue(rule);
        return value instanceof Boolean b && b;
    }
    
    public int getIntValue() {
        Object value = GameRuleHelper.getValue(rule);
        // Any non-integer value reads as 0, including the value of a boolean rule.
        return value instanceof Integer i ? i : 0;
    }
}
