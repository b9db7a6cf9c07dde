// Stand-in for the loader's API: the common entrypoint, called by the stand-in loader under the key "main".
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
