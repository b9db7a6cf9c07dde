// Stand-in for the game's item: only its name.
package net.minecraft.core.item;

public class Item {
    public final String key;

    public Item(String key) {
        this.key = key;
    }
}
