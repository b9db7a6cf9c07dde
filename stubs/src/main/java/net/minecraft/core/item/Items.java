// Stand-in for the game's item list: only the item the mod names.
package net.minecraft.core.item;

public final class Items {
    public static final Item RECORD_CAT = new Item("item.record.cat");
}
