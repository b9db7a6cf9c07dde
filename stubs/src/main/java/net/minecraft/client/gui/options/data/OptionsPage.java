// Stand-in for the game's options menu: a page with a title, an icon and its components.
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;

public class OptionsPage {
    public final String titleKey;
    public final ItemStack icon;
    public final List<Object> components = new ArrayList<>();

    public OptionsPage(String titleKey, ItemStack icon) {
        this.titleKey = titleKey;
        this.icon = icon;
    }

    public OptionsPage withComponent(Object component) {
        components.add(component);
        return this;
    }

    @Override
    public String toString() {
        return I18n.translate(titleKey) + " (icon " + icon + ") " + components;
    }
}
