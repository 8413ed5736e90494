/*
 * Checks the client side: the honor popup's merging, place and fade, the honor bar and how it
 * lifts the HUD, the fake crash screen, inverted movement, and each boss renderer's textures,
 * layers and glitch. Each test drives the server or the client, then reads what
 * Minecraft.renderFrame drew.
 */
package com.dorvidor.gods.client;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsEffects;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.honor.*;
import com.dorvidor.gods.network.FakeCrashPayload;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Util;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec2;
import net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GodsClientTest extends GameTest {
    private Minecraft mc;

    @BeforeEach
    void client() {
        mc = Minecraft.getInstance();
    }

    /**
     * The first text of a fresh frame, which in these tests is the popup, or null when no text is
     * drawn.
     */
    private Text popup() {
        List<Text> texts = mc.renderFrame().texts;
        return texts.isEmpty() ? null : texts.getFirst();
    }

    /** Honor sync sets the client's honor; the popup merges within 400 ms, sits by the marker and fades. */
    @Test
    void honorSyncAndPopup() {
        // Starting 2000 ms in the past leaves no earlier popup open to merge with, so the change
        // below starts its own.
        HonorPopups.startMillis = Util.getMillis() - 2000;
        run("honor add Steve 25");
        assertEquals(25, steve.client.getData(HonorAttachments.HONOR));
        Text fresh = popup();
        assertEquals("+25", fresh.text());
        // The marker for +25 sits 23 right of the middle, 160; the bar numbers here fit 91 pixels
        // per 100 honor, rounded (25 × 0.91 = 22.75), and the text starts 7 further on.
        assertEquals(160 + 23 + 7, fresh.x());
        assertTrue(fresh.color() >>> 24 > 240 && fresh.y() >= 199);
        // 750 ms on, the popup has faded below alpha 200 and risen; 1500 ms on, it is gone.
        HonorPopups.startMillis -= 750;
        Text later = popup();
        assertTrue(later.color() >>> 24 < 200 && later.y() < fresh.y());
        HonorPopups.startMillis -= 750;
        assertNull(popup());
        // Two changes in a row merge into one popup of -8, drawn in the same red as a negative
        // bar.
        run("honor add Steve -5");
        run("honor add Steve -3");
        assertEquals("-8", popup().text());
        assertEquals(0xB3121B, popup().color() & 0xFFFFFF);
        // 500 ms is past the 400 ms merge window, so +4 replaces -8 instead of adding to it; 500
        // ms later a sync with no change leaves the delta at 4.
        HonorPopups.startMillis -= 500;
        Honor.change(steve, 4, HonorReason.OTHER);
        assertEquals("+4", popup().text());
        HonorPopups.startMillis -= 500;
        Honor.sync(steve);
        assertEquals(4, HonorPopups.delta);
    }

    /** The bar is 182 wide, filled from the middle to the marker, skull on the marker; HUD lifted by 5. */
    @Test
    void honorBar() {
        // Each row holds honor, fill start, fill end and fill color: at -35 the fill runs from 128
        // to the middle 160, at 50 from 160 to 206, while the black border spans 68 to 252, 184
        // wide.
        for (int[] c : new int[][] {{-35, 128, 160, 0xFFB3121B}, {50, 160, 206, 0xFFF2F2F2}}) {
            Honor.set(steve, c[0]);
            GuiGraphicsExtractor g = mc.renderFrame();
            assertEquals(new Fill(68, 205, 252, 210, 0xFF000000), g.fills.getFirst());
            assertTrue(g.fills.contains(new Fill(c[1], 206, c[2], 209, c[3])));
            // The marker is the end of the fill away from the middle, and the skull item sits 5
            // left of it at y 202.
            int marker = c[0] < 0 ? c[1] : c[2];
            assertEquals(List.of(marker - 5f, 202f), List.of(g.items.getFirst().x(), g.items.getFirst().y()));
            // Both HUD heights are 44, five above the 39 seen when the bar is not drawn.
            assertEquals(List.of(44, 44), List.of(mc.gui.hud.leftHeight, mc.gui.hud.rightHeight));
        }
        // First the HUD is hidden, then shown again in creative; either way nothing is drawn and
        // the left height stays at 39.
        for (int i = 0; i < 2; i++) {
            mc.gui.hud.setHidden(i == 0);
            if (i == 1) steve.setGameMode(GameType.CREATIVE);
            GuiGraphicsExtractor g = mc.renderFrame();
            assertTrue(g.fills.isEmpty() && g.items.isEmpty() && g.texts.isEmpty());
            assertEquals(39, mc.gui.hud.leftHeight);
        }
    }

    /** The fake crash screen opens from its payload, ignores Escape and closes on its last tick. */
    @Test
    void fakeCrash() {
        PacketDistributor.sendToPlayer(steve, new FakeCrashPayload(3));
        Screen screen = mc.gui.screen;
        assertInstanceOf(FakeCrashScreen.class, screen);
        // 256 is the Escape key code; the screen returns false instead of closing.
        assertFalse(screen.keyPressed(256));
        assertTrue(mc.renderFrame().texts.stream().anyMatch(t -> t.text().equals("Connection Lost")));
        // The payload's 3 is the screen's life in client ticks: it is still open after two and
        // closed after the third.
        mc.tick();
        mc.tick();
        assertSame(screen, mc.gui.screen);
        mc.tick();
        assertNull(mc.gui.screen);
    }

    /** Inverted swaps forward/back and left/right and negates the move vector; without it nothing changes. */
    @Test
    void invertedMovement() {
        var input = steve.client.input;
        // The flags are forward, backward, left, right, jump, shift and sprint.
        Input keys = new Input(true, false, true, false, true, false, true);
        input.keyPresses = keys;
        input.moveVector = new Vec2(0.5f, 1f);
        mc.tick();
        assertEquals(keys, input.keyPresses);
        assertEquals(1f, input.moveVector.y);
        steve.addEffect(new MobEffectInstance(GodsEffects.INVERTED, 100, 0));
        mc.tick();
        // Forward and left become backward and right; jump and sprint are kept.
        assertEquals(new Input(false, true, false, true, true, false, true), input.keyPresses);
        assertEquals(List.of(-0.5f, -1f), List.of(input.moveVector.x, input.moveVector.y));
    }

    /** Each boss renderer names its skin (shipped), an eyes layer only for the three, and the Null glitches sideways. */
    @Test
    void bossRenderers() {
        for (var type : List.of(GodsEntities.HEROBRINE, GodsEntities.NULL, GodsEntities.ENTITY_303,
                GodsEntities.NOTCH, GodsEntities.ALEX, GodsEntities.STEVE)) {
            String id = type.getId().path(), dir = "gods:textures/entity/" + id + "/" + id;
            var renderer = (GodHumanoidRenderer<?>) RegisterRenderers.create(type.get());
            HumanoidRenderState state = renderer.createRenderState();
            assertEquals(dir + ".png", renderer.getTextureLocation(state).toString());
            // The cast expects every layer to be an eyes layer, so any other layer fails the test.
            List<String> eyes = renderer.getLayers().stream()
                    .map(l -> ((EyesLayer<?, ?>) l).renderType().texture().toString()).toList();
            boolean glows = List.of("herobrine", "null", "entity303").contains(id);
            assertEquals(glows ? List.of(dir + "_eyes.png") : List.of(), eyes);
            // The textures must exist as resources on the classpath, not only as names.
            for (String png : glows ? List.of(".png", "_eyes.png") : List.of(".png"))
                assertNotNull(getClass().getResource("/assets/gods/textures/entity/" + id + "/" + id + png));
            for (int age : new int[] {0, 1, 5}) {
                PoseStack pose = new PoseStack();
                state.ageInTicks = age;
                renderer.render(state, pose);
                // Only the Null moves, on both x and z and only at ages 0 and 1; nothing moves on
                // y, and the message names the id and age.
                assertEquals(id.equals("null") && age < 2, pose.x != 0 && pose.z != 0, id + age);
                assertEquals(0f, pose.y);
            }
        }
    }
}
