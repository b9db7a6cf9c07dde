// Stand-in for the game's mob: the fields that the mod and the renderers read, and the tick the mod hooks.
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class Mob {
    public World world;
    public float walkAnimSpeed;
    public float yaw;
    public float pitch;
    public int hurtTime;

    public Mob(World world) {
        this.world = world;
    }

    public void tick() {
    }

    public String getEntityTexture() {
        return "/assets/minecraft/textures/mob/char.png";
    }
}
