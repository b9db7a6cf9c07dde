/*
 * Adds throttled footstep sounds to spiders. After every Mob tick, non-spiders return at once. For
 * a spider, a per-spider countdown in a shared map is decremented, and once it reaches zero a step
 * sound plays if the spider is walking fast enough. The countdown is then reset.
 */
package com.bellevio.betterwitharachnophobia.mixin;

import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder;

import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;
import net.minecraft.core.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Plays our spider footstep sound on a short cooldown whenever a spider is walking.
 * Hooks Mob.tick() and gates on walkAnimSpeed + an internal cooldown counter.
 */
@Mixin(value = Mob.class, remap = false)
public abstract class MobTickMixin {

    /**
     * Static and shared by all spiders; weak keys let an entry go once its spider is no longer
     * referenced elsewhere.
     */
    private static final WeakHashMap<MobSpider, Integer> BWA$STEP_COOLDOWN = new WeakHashMap<>();

    @Inject(method = "tick", at = @At("TAIL"))
    private void bwa$spiderStepSound(CallbackInfo ci) {
        Mob self = (Mob) (Object) this;
        if (!(self instanceof MobSpider)) return;
        // While the setting is off, countdowns are not decremented and keep their values.
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;

        World world = self.world;
        if (world == null) return;

        MobSpider spider = (MobSpider) self;
        // A spider with no entry counts as 0, so it can step on its first eligible tick.
        int cooldown = BWA$STEP_COOLDOWN.getOrDefault(spider, 0);
        // After a reset to 6, the next six ticks only count down (6 to 0), and the sound can play
        // on the seventh.
        if (cooldown > 0) {
            BWA$STEP_COOLDOWN.put(spider, cooldown - 1);
            return;
        }

        // Below the speed threshold the countdown stays at 0, so a sound plays on the first tick
        // the spider moves fast enough.
        if (self.walkAnimSpeed < 0.15f) return;

        // Pitch is uniform in [0.9, 1.1).
        float pitch = 0.9f + ThreadLocalRandom.current().nextFloat() * 0.2f;
        world.playSoundAtEntity(null, self, "betterwitharachnophobia:mob.spider.step", 0.35f, pitch);
        // Randomised cooldown of 6-9 ticks before the next step sound.
        BWA$STEP_COOLDOWN.put(spider, 6 + ThreadLocalRandom.current().nextInt(4));
    }
}
