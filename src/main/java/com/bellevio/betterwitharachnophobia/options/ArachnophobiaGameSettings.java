package com.bellevio.betterwitharachnophobia.options;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;

/**
 * The singleton Arachnophobia game settings.
 * <p>
 * This provides a {@link #init()} method that should be called as early as
 * possible (e.g. in your client entrypoint) in order to setup the game
 * settings.
 * <p>
 * This class consumes {@link ArachnophobiaGameSettingsHolder} and provides an
 * extra {@link OptionsPage} to register the options to the options menu.
 */
@Environment(EnvType.CLIENT)
public final class ArachnophobiaGameSettings {
    /**
     * Constructor is private in order to make the class uninstantiable.
     */
    private ArachnophobiaGameSettings() {
    }

    /**
     * Flag if this class was already initialized.
     */
    private static boolean hasInit = false;

    /**
     * Initializes the game settings for this mod.
     * <p>
     * This method creates the game settings dependent on the specific mod.
     */
    public static void init() {
        /*
         * Prevent double initialization. Calling this method multiple times
         * would simply create copies of the same options page with component,
         * which we do not want to.
         */
        if (hasInit) {
            // Returning here keeps OptionsPages.register from running a second time, so the menu
            // never shows two copies of the page. The flag is a plain static with no locking, so
            // this guard only holds when init is called from a single thread.
            return;
        }
        /*
         * Flag this class as being initialized.
         */
        hasInit = true;

        /*
         * Create the options page and arrange the various components in
         * categories as we want.
         */
        final OptionsPage page = new OptionsPage(
                /* language translation key */ "gui.options.page.arachnophobia.title",
                /* itemstack for page display */ new ItemStack(Items.RECORD_CAT)
        ).withComponent(
                new OptionsCategory("gui.options.page.arachnophobia.category.general")
                        .withComponent(new BooleanOptionComponent(
                                /* option boolean */ ArachnophobiaGameSettingsHolder.ENABLED
                        ))
        );

        /*
         * Finally, we can register the extra page.
         */
        OptionsPages.register(page);
    }
}
