// Stand-in for the game's entity renderer: records each texture bound and keeps the models set on it by key.
package net.minecraft.client.render.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.useless.dragonfly.models.entity.StaticEntityModel;

public abstract class EntityRenderer<T> {
    public final List<String> boundTextures = new ArrayList<>();
    private final Map<String, StaticEntityModel> models = new HashMap<>();

    protected void bindTexture(String path) {
        boundTextures.add(path);
    }

    public void setModel(String key, String geometryId, double scale) {
        models.put(key, new StaticEntityModel(geometryId, scale));
    }

    public StaticEntityModel getModel(String key) {
        return models.get(key);
    }
}
