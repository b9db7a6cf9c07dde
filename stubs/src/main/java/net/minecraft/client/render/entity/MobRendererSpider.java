// Stand-in for the game's spider renderer: its main model for layer 0 and its eyes for layer 1.
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobSpider;

import org.useless.dragonfly.models.entity.StaticEntityModel;

public class MobRendererSpider extends MobRenderer<MobSpider> {
    public MobRendererSpider() {
        setModel("main", "geometry.spider", 1.0);
        setModel("eyes", "geometry.spider.eyes", 1.0);
    }

    @Override
    protected StaticEntityModel getAndSetupModelForLayer(MobSpider mob, float brightness, float partialTick, int layer) {
        return layer == 0 ? this.getModel("main") : this.getModel("eyes");
    }
}
