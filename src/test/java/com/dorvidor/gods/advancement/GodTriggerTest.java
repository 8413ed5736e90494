/*
 * Checks when the god advancement trigger fires: honor reaching 100 awards Paragon, an omen forced
 * by command awards nothing while one picked by the periodic check does, an enraged Null's fake
 * crash awards its own, and Instance.matches is held to its bounds, god and kind.
 */
package com.dorvidor.gods.advancement;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.entity.GodsEntities;
import java.util.Optional;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class GodTriggerTest extends GameTest {
    @Test
    void honorAndTickerOmenAwardButForcedOmenDoesNot() {
        run("honor set Steve 99");
        assertFalse(saw(steve, "advancement: Paragon"));
        run("honor set Steve 100");
        assertTrue(saw(steve, "advancement: Paragon"));
        run("gods trigger Steve notch omen");
        assertFalse(saw(steve, "advancement: A Sign"));
        // Chance 1.0 and attention 40 make the check after one CHECK_INTERVAL act, and that act's
        // omen is what awards A Sign.
        GodsConfig.ACTION_CHANCE.set(1.0);
        run("gods attention Steve notch 40");
        tick(GodsConfig.CHECK_INTERVAL.get());
        assertTrue(saw(steve, "advancement: A Sign"));
    }

    @Test
    void enragedNullFakeCrashAwards() {
        LivingEntity nul = GodsEntities.NULL.get().create(server.overworld(), EntitySpawnReason.EVENT);
        nul.setPos(8, 64, 0.5);
        server.overworld().addFreshEntity(nul);
        // Lowered from full health so the Null is enraged; within 45 ticks its fake crash reaches
        // Steve.
        nul.setHealth(100);
        tick(45);
        assertTrue(saw(steve, "advancement: Connection Lost?"));
    }

    @Test
    void boundsInclusiveAndGodExact() {
        // Bounds 5 and 10 are inclusive, so 5 and 10 match while 4 and 11 fail; god and kind must
        // match exactly, so "Notch" and "offering" fail.
        var in = new GodTrigger.Instance(Optional.empty(), "favor", Optional.of("notch"), Optional.of(5), Optional.of(10));
        assertTrue(in.matches("favor", "notch", 5) && in.matches("favor", "notch", 10));
        assertFalse(in.matches("favor", "notch", 4) || in.matches("favor", "notch", 11)
                || in.matches("favor", "Notch", 7) || in.matches("offering", "notch", 7));
    }
}
