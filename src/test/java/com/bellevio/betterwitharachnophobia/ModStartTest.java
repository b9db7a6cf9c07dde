package com.bellevio.betterwitharachnophobia;

import static com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettingsHolder.ENABLED;
import static org.junit.jupiter.api.Assertions.*;

import com.bellevio.betterwitharachnophobia.options.ArachnophobiaGameSettings;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.entity.MobRenderer;
import net.minecraft.client.render.entity.MobRendererSpider;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobSpider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.StandInGame;
import turniplabs.halplibe.HalpLibe;
import turniplabs.halplibe.event.defs.ClientEvents;
import turniplabs.halplibe.util.dependency.Key;

class ModStartTest {
    @BeforeAll
    static void start() {
        StandInGame.start();
    }

    @Test
    void loaderRunsBothEntrypointsAndMixinWeavesEveryTarget() {
        assertTrue(HalpLibe.MOD_IDS.contains("betterwitharachnophobia"));
        assertTrue(ClientEvents.ENTITY_RENDERER_RELOAD.listeners.stream()
                .anyMatch(listener -> listener.getKey().equals(Key.of("betterwitharachnophobia"))));
        // A class counts as woven when any declared method name contains "bwa$"; a class that was
        // not woven fails, and its name is in the message.
        for (Class<?> target : List.of(MobSpider.class, Mob.class, EntityRenderer.class, MobRenderer.class, MobRendererSpider.class)) {
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.getName().contains("bwa$")), target + " is not woven");
        }
    }

    @Test
    void optionsPageIsRegisteredOnceAndItsToggleFlipsTheOption() {
        // If start-up already ran init, this second call must still leave only one page with this
        // title key.
        ArachnophobiaGameSettings.init();
        List<OptionsPage> pages = OptionsPages.PAGES.stream()
                .filter(page -> page.titleKey.equals("gui.options.page.arachnophobia.title")).toList();
        assertEquals(1, pages.size());
        // The title, the category and the option label are translated through the mod's
        // en_US.lang, the icon prints as its item key, and the toggle reads ON.
        assertEquals("Arachnophobia (icon item.record.cat) [General [Arachnophobia Mode: ON]]", pages.get(0).toString());
        BooleanOptionComponent toggle = (BooleanOptionComponent) ((OptionsCategory) pages.get(0).components.get(0)).components.get(0);
        toggle.click();
        assertFalse(ENABLED.value);
        // The second click puts ENABLED back to true, because this class has no reset after each
        // test.
        toggle.click();
        assertTrue(ENABLED.value);
    }
}
