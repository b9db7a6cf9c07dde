package com.bellevio.betterwitharachnophobia;

import static com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder.ENABLED;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.StandInGame;

class SpiderSoundTest {
    private final World world = new World();
    private final MobSpider spider = new MobSpider(world);

    @BeforeAll
    static void start() {
        StandInGame.start();
    }

    @AfterEach
    void enable() {
        ENABLED.value = true;
    }

    private List<String> voice() {
        // Clearing the list means only these three plays are returned: living, then hurt, then
        // death.
        world.sounds.clear();
        for (String id : List.of(spider.getLivingSound(), spider.getHurtSound(), spider.getDeathSound())) {
            world.playSoundAtEntity(null, spider, id, 1.0f, 1.0f);
        }
        return world.sounds.stream().map(World.Sound::id).toList();
    }

    @Test
    void voiceIsTheModsWhileOnAndTheGamesWhileOff() {
        assertEquals(List.of("betterwitharachnophobia:mob.spider.say", "betterwitharachnophobia:mob.spider.hurt",
                "betterwitharachnophobia:mob.spider.death"), voice());
        // A null file means no .ogg was found; for example, betterwitharachnophobia:mob.spider.say
        // resolves to /assets/betterwitharachnophobia/sounds/mob/spider/say.ogg.
        world.sounds.forEach(sound -> assertNotNull(sound.file(), sound.id()));
        ENABLED.value = false;
        assertEquals(List.of("mob.spider", "mob.spider", "mob.spider.death"), voice());
    }

    @Test
    void walkingSpiderStepsAtOnceThenEverySevenToTenTicks() {
        // Just above the 0.14 that stays silent below, so the step threshold lies between the two.
        spider.walkAnimSpeed = 0.15f;
        List<Integer> steps = new ArrayList<>();
        for (int tick = 0; tick < 100; tick++) {
            // A tick counts once, however many sounds it added.
            int played = world.sounds.size();
            spider.tick();
            if (world.sounds.size() > played) steps.add(tick);
        }
        assertEquals(0, steps.get(0));
        for (int i = 1; i < steps.size(); i++) {
            int gap = steps.get(i) - steps.get(i - 1);
            // Gaps of at most 10 from tick 0 give at least 10 steps in 100 ticks.
            assertTrue(gap >= 7 && gap <= 10, "gap " + gap);
        }
        for (World.Sound sound : world.sounds) {
            assertEquals("betterwitharachnophobia:mob.spider.step", sound.id());
            assertNotNull(sound.file());
            assertEquals(0.35f, sound.volume());
            // Pitch may differ from step to step, so only its range is checked.
            assertTrue(sound.pitch() >= 0.9f && sound.pitch() < 1.1f, "pitch " + sound.pitch());
        }
    }

    @Test
    void slowSpidersOtherMobsAndSpidersWhileOffAreSilent() {
        Mob other = new Mob(world);
        other.walkAnimSpeed = 1.0f;
        spider.walkAnimSpeed = 0.14f;
        for (int tick = 0; tick < 20; tick++) {
            spider.tick();
            other.tick();
        }
        ENABLED.value = false;
        spider.walkAnimSpeed = 1.0f;
        for (int tick = 0; tick < 20; tick++) spider.tick();
        // None of the 40 spider ticks or the 20 ticks of the fast plain Mob may add a sound.
        assertEquals(List.of(), world.sounds);
    }
}
