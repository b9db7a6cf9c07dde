// Stand-in for the game's translations: looks a key up in the en_US.lang of each mod registered with halplibe.
package net.minecraft.core.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import turniplabs.halplibe.HalpLibe;

public final class I18n {
    public static String translate(String key) {
        for (String modId : HalpLibe.MOD_IDS) {
            try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modId + "/lang/en_US.lang")) {
                if (in == null) continue;
                Properties lang = new Properties();
                lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                if (lang.containsKey(key)) return lang.getProperty(key);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return key;
    }
}
