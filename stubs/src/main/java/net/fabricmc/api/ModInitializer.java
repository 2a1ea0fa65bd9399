// Stand-in for Fabric Loader, written for Gamerule Menu: a mod's "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
