// Stand-in for the game's entity renderer dispatcher: the camera angles, a renderer per entity class, and the reload.
package net.minecraft.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.entity.MobRenderer;
import net.minecraft.client.render.entity.MobRendererSpider;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;

import turniplabs.halplibe.event.defs.ClientEvents;

public class EntityRendererDispatcher {
    public static final EntityRendererDispatcher instance = new EntityRendererDispatcher();

    public float viewLerpYaw;
    public float viewLerpPitch;
    private final Map<Class<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** Makes fresh renderers, then tells halplibe's listeners. */
    public void reload() {
        renderers.clear();
        renderers.put(Mob.class, new MobRenderer<>());
        renderers.put(MobSpider.class, new MobRendererSpider());
        ClientEvents.ENTITY_RENDERER_RELOAD.fire(this);
    }

    public EntityRenderer<?> getRenderer(Class<?> entityClass) {
        return renderers.get(entityClass);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderEntity(Mob mob, double x, double y, double z, float yaw, float partialTick) {
        ((MobRenderer) getRenderer(mob.getClass())).render(mob, x, y, z, yaw, partialTick);
    }
}
