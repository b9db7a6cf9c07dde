// Stand-in for the game's options menu: a part of an options page.
package net.minecraft.client.gui.options.components;

public interface OptionsComponent {
}
