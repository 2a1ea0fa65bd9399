// Stand-in for Minecraft, written for Gamerule Menu: a namespaced id such as minecraft:keep_inventory.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // There is no character check here, unlike Minecraft, which throws on invalid ids.
        return new Identifier(namespace, path);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
