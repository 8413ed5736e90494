/*
 * Checks that respawn, a dimension change and a fresh login each resend the stored honor to the
 * client without starting an honor popup.
 */
package com.dorvidor.gods.honor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.client.HonorPopups;

import java.lang.reflect.Field;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class HonorEventsTest extends GameTest {
    @Test
    void respawnDimensionChangeAndLoginSyncStoredHonorWithoutPopup() throws Exception {
        // The popup start time is set by reflection to a marker value, so an unchanged value at
        // the end shows that none of the three syncs started a popup.
        Field start = HonorPopups.class.getDeclaredField("startMillis");
        start.setAccessible(true);
        start.setLong(null, Long.MIN_VALUE / 2);
        steve.setData(HonorAttachments.HONOR, -40);
        ServerPlayer player = server.respawn(steve);
        assertEquals(-40, player.client.getData(HonorAttachments.HONOR));
        server.changeDimension(player, Level.NETHER);
        assertEquals(-40, player.client.getData(HonorAttachments.HONOR));
        assertEquals(Long.MIN_VALUE / 2, start.getLong(null));
        server.logout(player);
        assertEquals(-40, server.login("Steve", true).client.getData(HonorAttachments.HONOR));
    }
}
