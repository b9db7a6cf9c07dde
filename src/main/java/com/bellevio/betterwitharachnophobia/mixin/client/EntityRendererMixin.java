/*
 * Redirects spider texture paths to the mod's assets when the setting is on. The injector runs at
 * the head of bindTexture, rewrites a matching path, and calls bindTexture again with the new
 * path. A thread-local flag lets that nested call pass straight through, and the original call is
 * then cancelled.
 */
package com.bellevio.betterwitharachnophobia.mixin.client;

import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder;

import net.minecraft.client.render.entity.EntityRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts every bindTexture call inside EntityRenderer so that any path
 * referring to the vanilla spider textures is swapped for the replacement
 * cat-spider textures when the setting is enabled.
 */
@Mixin(value = EntityRenderer.class, remap = false)
public abstract class EntityRendererMixin {

    @Shadow
    protected abstract void bindTexture(String path);

    /**
     * Guards the nested bindTexture call, which re-enters this injector; without it the swapped
     * path would be processed again.
     */
    private static final ThreadLocal<Boolean> BWA$IN_REDIRECT = ThreadLocal.withInitial(() -> false);

    @Inject(method = "bindTexture(Ljava/lang/String;)V", at = @At("HEAD"), cancellable = true)
    private void bwa$redirectSpiderTexture(String path, CallbackInfo ci) {
        if (BWA$IN_REDIRECT.get()) return;
        if (path == null) return;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;

        String lower = path.toLowerCase();
        // The spider match ignores case, but the check below for an already redirected path is
        // case-sensitive.
        if (!lower.contains("spider")) return;
        if (path.contains("betterwitharachnophobia")) return;

        String swapped;
        // E.g. "/assets/minecraft/textures/entity/spider.png" becomes
        // "/assets/betterwitharachnophobia/textures/entity/spider.png"; "/textures/mob/spider.png"
        // becomes "/assets/betterwitharachnophobia/textures/mob/spider.png".
        if (path.contains("/minecraft/")) {
            swapped = path.replaceFirst("/minecraft/", "/betterwitharachnophobia/");
        } else if (path.startsWith("/textures/")) {
            swapped = "/assets/betterwitharachnophobia" + path;
        } else if (path.startsWith("textures/")) {
            swapped = "/assets/betterwitharachnophobia/" + path;
        } else {
            // Paths matching none of the three shapes are bound unchanged.
            return;
        }

        BWA$IN_REDIRECT.set(true);
        try {
            this.bindTexture(swapped);
        } finally {
            // Reset in finally so the flag is cleared even if the nested bind throws.
            BWA$IN_REDIRECT.set(false);
        }
        // Cancelling stops the vanilla path from being bound after the swapped one.
        ci.cancel();
    }
}
