// Stand-in for the game's options menu: the toggle of an on/off option.
package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.OptionBoolean;
import net.minecraft.core.lang.I18n;

public class BooleanOptionComponent {
    public final OptionBoolean option;

    public BooleanOptionComponent(OptionBoolean option) {
        this.option = option;
    }

    /** A player's click on the toggle. */
    public void click() {
        option.value = !option.value;
    }

    @Override
    public String toString() {
        return I18n.translate("options." + option.key) + ": " + (option.value ? "ON" : "OFF");
    }
}
