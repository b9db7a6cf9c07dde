package com.bellevio.betterwitharachnophobia.options;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.OptionBoolean;

/**
 * The static holder class for Arachnophobia specific game settings.
 * <p>
 * This class is a holder for any static instances of the
 * {@link OptionBoolean}s.
 * <p>
 * The {@link ArachnophobiaGameSettings} class should be used as the 'proper GUI
 * hook' for providing the options page to the options menu.
 */
@Environment(EnvType.CLIENT)
public final class ArachnophobiaGameSettingsHolder {
    /**
     * Whether Arachnophobia-mode should be enabled.
     */
    public static final OptionBoolean ENABLED = (OptionBoolean) GameSettings.register(
            new OptionBoolean(/* key */ "arachnophobia.enabled", /* default */ true)
    );

    /**
     * Constructor is private - this makes the class uninstantiable.
     */
    private ArachnophobiaGameSettingsHolder() {
    }
}
