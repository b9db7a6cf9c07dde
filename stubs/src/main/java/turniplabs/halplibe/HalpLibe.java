// Stand-in for halplibe: keeps the ids of the registered mods.
package turniplabs.halplibe;

import java.util.LinkedHashSet;
import java.util.Set;

public final class HalpLibe {
    public static final Set<String> MOD_IDS = new LinkedHashSet<>();

    public static String registerMod(String modId) {
        MOD_IDS.add(modId);
        return modId;
    }
}
