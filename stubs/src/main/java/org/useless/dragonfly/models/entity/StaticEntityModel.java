// Stand-in for dragonfly: a model set on a renderer, built from a cached geometry (null when none was cached).
package org.useless.dragonfly.models.entity;

import com.google.gson.JsonObject;

import org.useless.dragonfly.data.entity.mojang.EntityGeometryMojangData;

public final class StaticEntityModel {
    public final String geometryId;
    public final JsonObject geometry;

    public StaticEntityModel(String geometryId, double scale) {
        this.geometryId = geometryId;
        this.geometry = EntityGeometryMojangData.Cache.get(geometryId);
    }

    @Override
    public String toString() {
        return geometryId + (geometry == null ? " (not cached)" : "");
    }
}
