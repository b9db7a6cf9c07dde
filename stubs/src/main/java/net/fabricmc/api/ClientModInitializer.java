// Stand-in for the loader's API: the client entrypoint, called by the stand-in loader under the key "client".
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
