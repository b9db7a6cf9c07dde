// Stand-in for the game's options menu: a named group of components, shown by its translated name.
package net.minecraft.client.gui.options.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.lang.I18n;

public class OptionsCategory {
    public final String translationKey;
    public final List<Object> components = new ArrayList<>();

    public OptionsCategory(String translationKey) {
        this.translationKey = translationKey;
    }

    public OptionsCategory withComponent(Object component) {
        components.add(component);
        return this;
    }

    @Override
    public String toString() {
        return I18n.translate(translationKey) + " " + components;
    }
}
