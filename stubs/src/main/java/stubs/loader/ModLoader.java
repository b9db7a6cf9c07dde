// Stand-in for the mod loader: reads every fabric.mod.json on the classpath, and creates and calls the entrypoints it lists.
package stubs.loader;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ModLoader {
    /**
     * Only the entrypoints and mixins of each fabric.mod.json are read; unlike the Fabric loader,
     * no mod id, version or dependency is read or checked.
     */
    public static final class Mod {
        public Map<String, List<String>> entrypoints = Map.of();
        public List<String> mixins = List.of();
    }

    private static List<Mod> mods;
    private static final Map<String, Object> ENTRYPOINTS = new HashMap<>();

    public static synchronized List<Mod> mods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(new Gson().fromJson(reader, Mod.class));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mods;
    }

    /** Calls each entrypoint listed under the key; each class is created once and serves all its keys. */
    public static <T> void invoke(String key, Class<T> type, Consumer<T> call) {
        for (Mod mod : mods()) {
            for (String className : mod.entrypoints.getOrDefault(key, List.of())) {
                call.accept(type.cast(ENTRYPOINTS.computeIfAbsent(className, ModLoader::create)));
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
