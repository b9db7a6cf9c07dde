// Stand-in for dragonfly: the cache that keeps each geometry of a Mojang geo file by its identifier.
package org.useless.dragonfly.data.entity.mojang;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class EntityGeometryMojangData {
    public static final class Cache {
        private static final Map<String, JsonObject> GEOMETRIES = new HashMap<>();

        public static void loadModelsFromResource(InputStream stream) {
            JsonObject file = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : file.getAsJsonArray("minecraft:geometry")) {
                JsonObject geometry = element.getAsJsonObject();
                String identifier = geometry.getAsJsonObject("description").get("identifier").getAsString();
                GEOMETRIES.put(identifier, geometry);
            }
        }

        public static JsonObject get(String identifier) {
            return GEOMETRIES.get(identifier);
        }
    }
}
