/*
 * Checks the periodic god check on Steve's GodState attachment. Honor, patron favor and honor
 * volatility each add attention to particular gods at every check. Each test sets config and
 * state, runs ticks, then reads attention, favor and volatility back through the attachment.
 */
package com.dorvidor.gods.god;

import static com.dorvidor.gods.god.GodRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.honor.HonorAttachments;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class GodTickerTest extends GameTest {
    private float attention(God god) {
        return state().attention(god);
    }

    private GodState state() {
        return steve.getData(HonorAttachments.GODS);
    }

    /** Honor 100 draws Notch 1.0 a check (omen at 25), not Herobrine; creative or the switch off stops it. */
    @Test
    void honorDrawsAttention() {
        run("honor set Steve 100");
        steve.setGameMode(GameType.CREATIVE);
        tick(100);
        assertEquals(0f, attention(NOTCH));
        steve.setGameMode(GameType.SURVIVAL);
        GodsConfig.GODS_ENABLED.set(false);
        tick(100);
        assertEquals(0f, attention(NOTCH));
        GodsConfig.GODS_ENABLED.set(true);
        // 2000 ticks give 20 attention, 1.0 per check, so a check runs every 100 ticks. The 500
        // further ticks raise it to 25 and fire a single OMEN stage change.
        tick(2000);
        assertEquals(20f, attention(NOTCH), 1e-3);
        assertEquals(0f, attention(HEROBRINE));
        List<GodStageChangeEvent> changes = new ArrayList<>();
        Consumer<GodStageChangeEvent> listener = changes::add;
        NeoForge.EVENT_BUS.addListener(GodStageChangeEvent.class, listener);
        tick(500);
        NeoForge.EVENT_BUS.unregister(listener);
        assertEquals(1, changes.size());
        assertEquals(GodStage.OMEN, changes.get(0).getNewStage());
        assertEquals(NOTCH, changes.get(0).getGod());
    }

    /** Favor falls by 1 once favorDecayTicks are up, then waits again; devotion scales patron and rival pulls. */
    @Test
    void favorDecaysAndDevotionScalesPull() {
        GodsConfig.FAVOR_DECAY_TICKS.set(200);
        run("honor set Steve 100");
        state().setPatron(NOTCH);
        state().setFavor(10);
        state().setFavorDecayAt(200);
        // After one check, the patron NOTCH gets 1.1 instead of 1.0, and ENTITY_303 gets 0.475.
        // Favor holds at 10 until tick 200, then drops to 9 and stays there through tick 300.
        tick(100);
        assertEquals(10, state().favor());
        assertEquals(1.1f, attention(NOTCH), 1e-4);
        assertEquals(0.475f, attention(ENTITY_303), 1e-4);
        tick(100);
        assertEquals(9, state().favor());
        tick(100);
        assertEquals(9, state().favor());
    }

    /** Honor swings either way add volatility, which fades 5% a check; Null is drawn from 25 on. */
    @Test
    void volatilityDrawsNull() {
        // The +20 swing fades 5% at the first check to 19, under 25, so Null gets nothing. The -10
        // swing then adds 10, making 29. The next check gives Null 0.58, which is 29 × 0.02, and
        // then fades volatility to 27.55, which is 29 × 0.95.
        run("honor add Steve 20");
        tick(100);
        assertEquals(0f, attention(NULL));
        run("honor add Steve -10");
        assertEquals(29f, state().volatility(), 1e-4);
        tick(100);
        assertEquals(0.58f, attention(NULL), 1e-4);
        assertEquals(27.55f, state().volatility(), 1e-4);
    }
}
