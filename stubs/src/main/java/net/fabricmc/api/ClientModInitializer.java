// Stand-in for Fabric Loader, written for Gamerule Menu: a mod's "client" entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
