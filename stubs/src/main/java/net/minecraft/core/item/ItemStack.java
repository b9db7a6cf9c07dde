// Stand-in for the game's item stack: one item.
package net.minecraft.core.item;

public class ItemStack {
    public final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return item.key;
    }
}
