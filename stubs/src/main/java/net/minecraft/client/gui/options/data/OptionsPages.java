// Stand-in for the game's options menu: the pages it shows.
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

public final class OptionsPages {
    public static final List<OptionsPage> PAGES = new ArrayList<>();

    public static void register(OptionsPage page) {
        PAGES.add(page);
    }
}
