/*
 * Hooks the client into renderer reloads so a cat geometry replaces the spider model. On each
 * entity renderer reload, onEntityRendererReload loads the geometry JSON from the classpath into
 * dragonfly's model cache, then registers it on the MobSpider renderer under CAT_MODEL_KEY, which
 * MobRendererSpiderMixin looks up. The game settings are initialised separately, once the client
 * has started.
 */
package com.bellevio.betterwitharachnophobia;

import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettings;

import java.io.InputStream;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.core.entity.monster.MobSpider;

import org.useless.dragonfly.data.entity.mojang.EntityGeometryMojangData;

import turniplabs.halplibe.event.defs.ClientEvents;
import turniplabs.halplibe.util.ClientStartEntrypoint;
import turniplabs.halplibe.util.dependency.Key;

@Environment(EnvType.CLIENT)
public class BetterWithArachnophobiaClientMod implements ClientModInitializer, ClientStartEntrypoint {

    private static final String GEO_PATH = "/assets/betterwitharachnophobia/models/entity/spider/cat_spider.geo.json";
    /**
     * Geometry identifier passed to setModel; it must match a geometry loaded into the dragonfly
     * cache for the lookup to succeed.
     */
    private static final String GEO_ID   = "geometry.cat_spider";

    /**
     * Key under which the cat model is registered on the spider renderer.
     */
    public static final String CAT_MODEL_KEY = "cat_main";

    @Override
    public void onInitializeClient() {
        BetterWithArachnophobiaMod.LOGGER.info("Better With Arachnophobia client initialized (purr).");

        // Load and register the cat model whenever entity renderers are reloaded.
        Key key = Key.of(BetterWithArachnophobiaMod.MOD_ID);
        // The listener is added under the mod's key and runs on every reload, so the geometry is
        // loaded and registered again each time.
        ClientEvents.ENTITY_RENDERER_RELOAD.listen(key, (Consumer<EntityRendererDispatcher>) this::onEntityRendererReload);
    }

    /**
     * Loads our cat geometry into dragonfly's model cache, then registers it on the
     * spider renderer under its own key.
     */
    private void onEntityRendererReload(EntityRendererDispatcher dispatcher) {
        // The leading slash resolves the path from the classpath root; try-with-resources closes
        // the stream after loading.
        try (InputStream is = BetterWithArachnophobiaClientMod.class.getResourceAsStream(GEO_PATH)) {
            if (is != null) {
                EntityGeometryMojangData.Cache.loadModelsFromResource(is);
                BetterWithArachnophobiaMod.LOGGER.info("Loaded {} into dragonfly cache.", GEO_ID);
            } else {
                BetterWithArachnophobiaMod.LOGGER.error("Could not find {} on classpath.", GEO_PATH);
            }
        } catch (Exception e) {
            BetterWithArachnophobiaMod.LOGGER.error("Failed to load cat_spider geo", e);
        }

        // The renderer is looked up by entity class and may be null, so registration is skipped
        // with a warning in that case.
        EntityRenderer<?> spiderRenderer = dispatcher.getRenderer(MobSpider.class);
        if (spiderRenderer != null) {
            spiderRenderer.setModel(CAT_MODEL_KEY, GEO_ID, 1.0);
            BetterWithArachnophobiaMod.LOGGER.info("Registered cat model as key '{}' on spider renderer.", CAT_MODEL_KEY);
        } else {
            BetterWithArachnophobiaMod.LOGGER.warn("Could not find MobSpider renderer to register cat model.");
        }
    }

    @Override
    public void beforeClientStart() {
    }

    @Override
    public void afterClientStart() {
        // ArachnophobiaGameSettings.init() runs only after the client has started, not during
        // onInitializeClient.
        ArachnophobiaGameSettings.init();
    }
}
