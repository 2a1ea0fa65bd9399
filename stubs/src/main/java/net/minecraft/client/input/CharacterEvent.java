// Stand-in for Minecraft, written for Gamerule Menu: a typed character.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint) {
}
