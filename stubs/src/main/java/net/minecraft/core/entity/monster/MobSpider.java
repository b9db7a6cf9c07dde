// Stand-in for the game's spider: its own sound ids and texture.
package net.minecraft.core.entity.monster;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.world.World;

public class MobSpider extends Mob {
    public MobSpider(World world) {
        super(world);
    }

    public String getLivingSound() {
        return "mob.spider";
    }

    public String getHurtSound() {
        return "mob.spider";
    }

    public String getDeathSound() {
        return "mob.spider.death";
    }

    @Override
    public String getEntityTexture() {
        return "/assets/minecraft/textures/mob/spider/0.png";
    }
}
