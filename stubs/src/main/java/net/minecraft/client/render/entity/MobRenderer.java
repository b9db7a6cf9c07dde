// Stand-in for the game's mob renderer: draws a mob in the game's order and records what it used and drew.
package net.minecraft.client.render.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.entity.Mob;

import org.useless.dragonfly.models.entity.StaticEntityModel;

public class MobRenderer<T extends Mob> extends EntityRenderer<T> {
    public float bodyYaw;
    public float headYaw;
    public float headPitch;
    public int overlayColor;
    /** The model drawn for each layer; null where the layer was not drawn. */
    public final List<StaticEntityModel> layers = new ArrayList<>();

    public void render(T mob, double x, double y, double z, float yaw, float partialTick) {
        GLRenderer.modelM4f().identity();
        preRenderTransform(mob, x, y, z, yaw, partialTick);
        bodyYaw = getBodyYaw(mob, partialTick);
        headYaw = getHeadYaw(mob, partialTick);
        headPitch = getHeadPitch(mob, partialTick);
        overlayColor = getOverlayColor(mob, partialTick);
        loadEntityTexture(mob);
        layers.clear();
        for (int layer = 0; layer < 2; layer++) {
            layers.add(getAndSetupModelForLayer(mob, 1.0f, partialTick, layer));
        }
    }

    protected void preRenderTransform(T mob, double x, double y, double z, float yaw, float partialTick) {
        GLRenderer.modelM4f().translate((float) x, (float) y, (float) z).rotateY((float) Math.toRadians(180.0f - yaw));
    }

    protected float getBodyYaw(T mob, float partialTick) {
        return mob.yaw;
    }

    protected float getHeadYaw(T mob, float partialTick) {
        return mob.yaw;
    }

    protected float getHeadPitch(T mob, float partialTick) {
        return mob.pitch;
    }

    protected int getOverlayColor(T mob, float partialTick) {
        return mob.hurtTime > 0 ? 0x99FF0000 : 0;
    }

    protected void loadEntityTexture(T mob) {
        bindTexture(mob.getEntityTexture());
    }

    protected StaticEntityModel getAndSetupModelForLayer(T mob, float brightness, float partialTick, int layer) {
        return layer == 0 ? getModel("main") : null;
    }

    @Override
    public String toString() {
        String texture = boundTextures.get(boundTextures.size() - 1);
        return texture + (getClass().getResource(texture) == null ? " (missing)" : "") + ", yaws " + bodyYaw + " " + headYaw + " " + headPitch
                + ", overlay " + Integer.toHexString(overlayColor) + ", layers " + layers + ", matrix\n" + GLRenderer.modelM4f();
    }
}
