/*
 * Common entrypoint that registers the mod with HalpLibe and exposes its id and logger to the rest
 * of the mod.
 */
package com.bellevio.betterwitharachnophobia;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import turniplabs.halplibe.HalpLibe;
import turniplabs.halplibe.util.GameStartEntrypoint;

public class BetterWithArachnophobiaMod implements ModInitializer, GameStartEntrypoint {
    /**
     * Registration runs during static initialisation, on first access to this class.
     */
    public static final String MOD_ID = HalpLibe.registerMod("betterwitharachnophobia");

    /**
     * Declared after MOD_ID, so the id is already set when the logger is named.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Better With Arachnophobia initialized (meow).");
    }

    @Override
    public void beforeGameStart() {
    }

    @Override
    public void afterGameStart() {
    }
}
