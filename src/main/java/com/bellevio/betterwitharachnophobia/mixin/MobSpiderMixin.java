/*
 * Replaces the three spider sound keys while the arachnophobia setting is on. Each injector runs
 * at the head of its getter, and setting a return value on the cancellable callback skips the
 * original body. When the setting is off, nothing is set and the vanilla key is returned.
 */
package com.bellevio.betterwitharachnophobia.mixin;

import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder;

import net.minecraft.core.entity.monster.MobSpider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides the spider sound keys so our own sounds play whenever the setting
 * is enabled.
 */
@Mixin(value = MobSpider.class, remap = false)
public abstract class MobSpiderMixin {

    /**
     * setReturnValue on a cancellable callback cancels the target, so the vanilla key is never
     * computed.
     */
    @Inject(method = "getLivingSound", at = @At("HEAD"), cancellable = true)
    private void bwa$catSay(CallbackInfoReturnable<String> cir) {
        // The flag is read on every call, so toggling the setting changes the next sound played.
        if (ArachnophobiaGameSettingsHolder.ENABLED.value) {
            cir.setReturnValue("betterwitharachnophobia:mob.spider.say");
        }
    }

    @Inject(method = "getHurtSound", at = @At("HEAD"), cancellable = true)
    private void bwa$catHurt(CallbackInfoReturnable<String> cir) {
        if (ArachnophobiaGameSettingsHolder.ENABLED.value) {
            cir.setReturnValue("betterwitharachnophobia:mob.spider.hurt");
        }
    }

    @Inject(method = "getDeathSound", at = @At("HEAD"), cancellable = true)
    private void bwa$catDeath(CallbackInfoReturnable<String> cir) {
        if (ArachnophobiaGameSettingsHolder.ENABLED.value) {
            cir.setReturnValue("betterwitharachnophobia:mob.spider.death");
        }
    }
}
