package com.bellevio.betterwitharachnophobia.mixin.client;

import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder;

import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.entity.MobRenderer;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Spider-specific rendering tweaks layered on top of our geo swap:
 *  - replaces the spider's render transform with a camera-facing billboard and
 *    zeroes its body/head rotations;
 *  - disables the overlay tint;
 *  - picks a stable texture variant per spider.
 */
@Mixin(value = MobRenderer.class, remap = false)
public abstract class MobRendererMixin {

    private static final float BWA_DEG_TO_RAD = (float) (Math.PI / 180.0);

    /**
     * Replaces the transform with a translation to the entity position, a 1/16
     * scale and a rotation that faces the camera. Camera yaw/pitch are read from
     * EntityRendererDispatcher.instance.
     */
    @Inject(
            method = "preRenderTransform(Lnet/minecraft/core/entity/Mob;DDDFF)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bwa$billboardTransform(Mob mob, double x, double y, double z, float yaw, float partialTick, CallbackInfo ci) {
        if (!(mob instanceof MobSpider)) return;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;

        // Cancelling at the end skips vanilla's own translate and rotate, so this method must
        // supply the full transform itself.
        Matrix4f matrix = GLRenderer.modelM4f();
        matrix.translate((float) x, (float) y, (float) z);

        // Uniform 1/16 scale.
        matrix.scale(0.0625f, 0.0625f, 0.0625f);

        // Camera billboard: rotate around Y toward the camera, then pitch it up/down.
        matrix.rotateY((180.0f - EntityRendererDispatcher.instance.viewLerpYaw) * BWA_DEG_TO_RAD);
        // Pitch is negated so the model tilts toward the camera as the view looks up or down.
        matrix.rotateX(-EntityRendererDispatcher.instance.viewLerpPitch * BWA_DEG_TO_RAD);

        ci.cancel();
    }

    /**
     * Force the body yaw to 0 so the spider's orientation comes only from the
     * billboard matrix.
     */
    @Inject(
            method = "getBodyYaw(Lnet/minecraft/core/entity/Mob;F)F",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bwa$zeroBodyYaw(Mob mob, float partialTicks, CallbackInfoReturnable<Float> cir) {
        if (!(mob instanceof MobSpider)) return;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;
        // A non-zero body yaw would stack a second rotation on top of the billboard.
        cir.setReturnValue(0.0f);
    }

    /** Keep the head pointed straight ahead too. */
    @Inject(
            method = "getHeadYaw(Lnet/minecraft/core/entity/Mob;F)F",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bwa$zeroHeadYaw(Mob mob, float partialTicks, CallbackInfoReturnable<Float> cir) {
        if (!(mob instanceof MobSpider)) return;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;
        cir.setReturnValue(0.0f);
    }

    /** Same for pitch — the billboard supplies the vertical tilt. */
    @Inject(
            method = "getHeadPitch(Lnet/minecraft/core/entity/Mob;F)F",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bwa$zeroHeadPitch(Mob mob, float partialTicks, CallbackInfoReturnable<Float> cir) {
        if (!(mob instanceof MobSpider)) return;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;
        cir.setReturnValue(0.0f);
    }

    /**
     * Disable the overlay colour MobRenderer tints spiders with.
     */
    @Inject(
            method = "getOverlayColor(Lnet/minecraft/core/entity/Mob;F)I",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bwa$noOverlay(Mob mob, float partialTicks, CallbackInfoReturnable<Integer> cir) {
        if (!(mob instanceof MobSpider)) return;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;
        // 0 means no tint, which also removes the red flash spiders get when hurt.
        cir.setReturnValue(0);
    }

    /**
     * Replaces the numeric variant in the spider's texture path with one of three
     * variants derived from the mob's hash code, so each spider keeps a stable variant.
     */
    @Redirect(
            method = "loadEntityTexture(Lnet/minecraft/core/entity/Mob;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/core/entity/Mob;getEntityTexture()Ljava/lang/String;")
    )
    private String bwa$uniformSpiderVariant(Mob mob) {
        String base = mob.getEntityTexture();
        // Only spiders are affected; every other mob gets its own texture unchanged.
        if (!(mob instanceof MobSpider)) return base;
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return base;

        // floorMod keeps the variant in 0..2 even when the hash is negative. The identity hash
        // stays fixed for the object's lifetime, but it is not kept across reloads.
        int variant = Math.floorMod(mob.hashCode(), 3);
        // Only a trailing "/<digits>.png" is rewritten; for example ".../spider/4.png" with
        // variant 1 becomes ".../spider/1.png". Paths without one are returned unchanged.
        return base.replaceAll("/\\d+\\.png$", "/" + variant + ".png");
    }
}
