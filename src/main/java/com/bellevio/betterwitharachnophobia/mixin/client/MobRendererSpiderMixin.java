package com.bellevio.betterwitharachnophobia.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bellevio.betterwitharachnophobia.BetterWithArachnophobiaClientMod;
import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder;

import net.minecraft.client.render.entity.MobRendererSpider;
import net.minecraft.core.entity.monster.MobSpider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.useless.dragonfly.models.entity.StaticEntityModel;

/**
 * Swaps the spider's main model for the cat model and skips its second layer
 * while the setting is enabled.
 */
@Mixin(value = MobRendererSpider.class, remap = false)
public abstract class MobRendererSpiderMixin {

    /**
     * When the setting is live and the "main" model is requested, return the cat
     * model instead, falling back to the original model if the cat one is missing.
     */
    @WrapOperation(
            method = "getAndSetupModelForLayer",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/MobRendererSpider;getModel(Ljava/lang/String;)Lorg/useless/dragonfly/models/entity/StaticEntityModel;")
    )
    private StaticEntityModel bwa$swapModel(MobRendererSpider self, String name, Operation<StaticEntityModel> original) {
        // Only the "main" lookup is redirected; other layer names still resolve to their own
        // models.
        if (ArachnophobiaGameSettingsHolder.ENABLED.value && "main".equals(name)) {
            // The cat model is fetched through the same getModel call, under the key that the
            // client reload hook registers.
            StaticEntityModel cat = original.call(self, BetterWithArachnophobiaClientMod.CAT_MODEL_KEY);
            // A null result means the cat model was not registered, for example because the
            // renderer was missing at reload, so the original model is used instead.
            if (cat != null) return cat;
        }
        return original.call(self, name);
    }

    /** Skip layer 1 (the spider's eye layer) when the setting is enabled. */
    @Inject(method = "getAndSetupModelForLayer", at = @At("HEAD"), cancellable = true)
    private void bwa$skipEyeLayer(MobSpider entity, float brightness, float partialTick, int layer, CallbackInfoReturnable<StaticEntityModel> cir) {
        if (!ArachnophobiaGameSettingsHolder.ENABLED.value) return;
        if (layer == 1) {
            // A null return is taken to mean the layer is not drawn, and the cancel also skips the
            // model swap for that layer.
            cir.setReturnValue(null);
        }
    }
}
