// Stand-in for the game's on/off option.
package net.minecraft.client.option;

public class OptionBoolean {
    public final String key;
    public boolean value;

    public OptionBoolean(String key, boolean value) {
        this.key = key;
        this.value = value;
    }
}
