// Stand-in for Minecraft, written for Gamerule Menu: a game rule's id, value type and default.
package net.minecraft.world.level.gamerules;

import net.minecraft.resources.Identifier;

public record GameRule<T>(Identifier id, Class<T> valueClass, T defaultValue) {
    public Identifier getIdentifier() {
        return id;
    }
}
