// Stand-in for the game's start: starts it with the mods, then ticks and draws a few mobs with the toggle on, off, on.
package stubs;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;
import net.minecraft.core.world.World;

import stubs.loader.ModLoader;
import turniplabs.halplibe.util.ClientStartEntrypoint;
import turniplabs.halplibe.util.GameStartEntrypoint;

public final class StandInGame {
    private static boolean started;

    /** Starts the game with its mods once; later calls do nothing. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        ModLoader.invoke("main", ModInitializer.class, ModInitializer::onInitialize);
        ModLoader.invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        ModLoader.invoke("beforeGameStart", GameStartEntrypoint.class, GameStartEntrypoint::beforeGameStart);
        ModLoader.invoke("beforeClientStart", ClientStartEntrypoint.class, ClientStartEntrypoint::beforeClientStart);
        ModLoader.invoke("afterGameStart", GameStartEntrypoint.class, GameStartEntrypoint::afterGameStart);
        ModLoader.invoke("afterClientStart", ClientStartEntrypoint.class, ClientStartEntrypoint::afterClientStart);
        EntityRendererDispatcher.instance.reload();
    }

    public static void main(String[] args) {
        start();
        EntityRendererDispatcher dispatcher = EntityRendererDispatcher.instance;
        dispatcher.viewLerpYaw = 30.0f;
        dispatcher.viewLerpPitch = 15.0f;
        World world = new World();
        MobSpider walking = new MobSpider(world);
        MobSpider hurt = new MobSpider(world);
        Mob other = new Mob(world);
        walking.walkAnimSpeed = other.walkAnimSpeed = 0.5f;
        walking.yaw = walking.pitch = 20.0f;
        hurt.hurtTime = 5;
        OptionsPage page = OptionsPages.PAGES.get(0);
        for (int round = 0; round < 3; round++) {
            System.out.println("\n== options page: " + page);
            world.sounds.clear();
            for (Mob mob : List.of(walking, hurt, other)) {
                for (int tick = 0; tick < 20; tick++) mob.tick();
                dispatcher.renderEntity(mob, 1.0, 2.0, 3.0, 45.0f, 0.0f);
                System.out.println("drew " + mob + ": " + dispatcher.getRenderer(mob.getClass()));
            }
            for (String sound : List.of(hurt.getLivingSound(), hurt.getHurtSound(), hurt.getDeathSound())) {
                world.playSoundAtEntity(null, hurt, sound, 1.0f, 1.0f);
            }
            world.sounds.forEach(System.out::println);
            ((BooleanOptionComponent) ((OptionsCategory) page.components.get(0)).components.get(0)).click();
        }
    }
}
