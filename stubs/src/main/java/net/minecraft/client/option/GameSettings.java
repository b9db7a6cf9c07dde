// Stand-in for the game's settings: keeps every option registered.
package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;

public class GameSettings {
    public static final List<Object> OPTIONS = new ArrayList<>();

    public static Object register(Object option) {
        OPTIONS.add(option);
        return option;
    }
}
