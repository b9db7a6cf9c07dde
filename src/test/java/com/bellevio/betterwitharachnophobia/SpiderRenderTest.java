package com.bellevio.betterwitharachnophobia;

import static com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder.ENABLED;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.entity.MobRenderer;
import net.minecraft.client.render.entity.MobRendererSpider;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;
import net.minecraft.core.world.World;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.useless.dragonfly.models.entity.StaticEntityModel;

import stubs.StandInGame;
import turniplabs.halplibe.event.defs.ClientEvents;

class SpiderRenderTest {
    private static final EntityRendererDispatcher DISPATCHER = EntityRendererDispatcher.instance;
    private final MobSpider spider = new MobSpider(new World());

    @BeforeAll
    static void start() {
        StandInGame.start();
        // These angles give the expected billboard below: a yaw of 180-30=150 degrees and a pitch
        // of -15.
        DISPATCHER.viewLerpYaw = 30.0f;
        DISPATCHER.viewLerpPitch = 15.0f;
    }

    @AfterEach
    void enable() {
        ENABLED.value = true;
    }

    private static MobRenderer<?> draw(Mob mob) {
        // Nonzero angles and hurtTime separate the game's values (20 and the red overlay) from the
        // zeros that the cat draw must give.
        mob.yaw = mob.pitch = 20.0f;
        mob.hurtTime = 5;
        // Position (1,2,3) and yaw 45 give a plain draw a translate to (1,2,3) and a rotateY of
        // 180-45=135 degrees.
        DISPATCHER.renderEntity(mob, 1.0, 2.0, 3.0, 45.0f, 0.5f);
        return (MobRenderer<?>) DISPATCHER.getRenderer(mob.getClass());
    }

    private static String lastBound(EntityRenderer<?> renderer) {
        // Throws IndexOutOfBoundsException if nothing was bound, because size-1 is then -1.
        return renderer.boundTextures.get(renderer.boundTextures.size() - 1);
    }

    @Test
    void everyReloadSetsTheCatModelOnTheFreshSpiderRenderer() {
        // Each reload builds fresh renderers, so the second round shows that the model is set on
        // every reload.
        for (int reload = 0; reload < 2; reload++) {
            DISPATCHER.reload();
            StaticEntityModel cat = DISPATCHER.getRenderer(MobSpider.class).getModel("cat_main");
            assertEquals("geometry.cat_spider", cat.geometryId);
            // geometry is non-null only if the dragonfly cache holds geometry.cat_spider, so this
            // also checks that the cat geometry was loaded.
            assertNotNull(cat.geometry);
        }
        // A dispatcher without a spider renderer is only logged.
        ClientEvents.ENTITY_RENDERER_RELOAD.fire(new EntityRendererDispatcher());
    }

    @Test
    void spiderIsDrawnAsACatBillboardWithItsOwnTextureVariant() {
        // floorMod keeps the variant in 0..2 even for a negative hash; for example, a hash of -7
        // gives 2.
        String texture = "/assets/betterwitharachnophobia/textures/mob/spider/" + Math.floorMod(spider.hashCode(), 3) + ".png";
        // A second frame shows that draws do not stack transforms or change the variant, since
        // render resets the matrix to identity first.
        for (int frame = 0; frame < 2; frame++) {
            MobRenderer<?> renderer = draw(spider);
            assertEquals(texture, lastBound(renderer));
            // Move to (1,2,3), scale by 1/16, then face the camera with yaw 150 and pitch -15.
            Matrix4f billboard = new Matrix4f().translate(1, 2, 3).scale(0.0625f)
                    .rotateY((float) Math.toRadians(150)).rotateX((float) Math.toRadians(-15));
            // A 1e-5 tolerance absorbs float rounding in the rotations.
            assertTrue(billboard.equals(GLRenderer.modelM4f(), 1e-5f));
            // The billboard ignores the 20-degree angles and hurtTime 5 that draw set.
            assertEquals(List.of(0.0f, 0.0f, 0.0f, 0), List.of(renderer.bodyYaw, renderer.headYaw, renderer.headPitch, renderer.overlayColor));
            // Layer 1, where the spider renderer would return its eyes, must be skipped.
            assertEquals(Arrays.asList(renderer.getModel("cat_main"), null), renderer.layers);
        }
        assertNotNull(getClass().getResource(texture));
        // A renderer made outside reload has no cat_main model, so the draw must fall back to
        // main, still without eyes.
        MobRendererSpider withoutCat = new MobRendererSpider();
        withoutCat.render(spider, 0, 0, 0, 0, 0);
        assertEquals(Arrays.asList(withoutCat.getModel("main"), null), withoutCat.layers);
    }

    @Test
    void spiderTexturesInEveryPathFormAreTakenFromTheModsNamespace() {
        // The subclass exposes the protected bindTexture and returns the path that was actually
        // recorded.
        var renderer = new EntityRenderer<Mob>() {
            String bind(String path) {
                bindTexture(path);
                return lastBound(this);
            }
        };
        String swapped = "/assets/betterwitharachnophobia/textures/mob/spider/1.png";
        // Paths with or without the minecraft prefix or the leading slash, and one already in the
        // mod's namespace, all end at the same path.
        for (String path : List.of("/assets/minecraft/textures/mob/spider/1.png", "/textures/mob/spider/1.png", "textures/mob/spider/1.png", swapped)) {
            assertEquals(swapped, renderer.bind(path));
        }
        for (String path : List.of("/assets/minecraft/textures/mob/char.png", "/other/spider.png")) {
            assertEquals(path, renderer.bind(path));
        }
        ENABLED.value = false;
        assertEquals("/textures/mob/spider/1.png", renderer.bind("/textures/mob/spider/1.png"));
    }

    private static void assertDrawnAsTheGameDraws(Mob mob) {
        MobRenderer<?> renderer = draw(mob);
        assertEquals(mob.getEntityTexture(), lastBound(renderer));
        assertTrue(new Matrix4f().translate(1, 2, 3).rotateY((float) Math.toRadians(135)).equals(GLRenderer.modelM4f(), 1e-5f));
        assertEquals(List.of(20.0f, 20.0f, 20.0f, 0x99FF0000), List.of(renderer.bodyYaw, renderer.headYaw, renderer.headPitch, renderer.overlayColor));
        assertSame(renderer.getModel("main"), renderer.layers.get(0));
    }

    @Test
    void otherMobsAndSpidersWhileOffAreDrawnAsTheGameDraws() {
        assertDrawnAsTheGameDraws(new Mob(new World()));
        ENABLED.value = false;
        assertDrawnAsTheGameDraws(spider);
        // While off, the spider's eyes layer is drawn again.
        assertNotNull(draw(spider).layers.get(1));
    }
}
