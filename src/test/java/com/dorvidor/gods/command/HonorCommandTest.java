/*
 * Checks the honor command end to end: permission, the result each subcommand returns, clamping,
 * argument range errors, the honor Steve's client receives, the popup delta, and which replies are
 * echoed to other operators.
 */
package com.dorvidor.gods.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.client.HonorPopups;
import com.dorvidor.gods.honor.HonorAttachments;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class HonorCommandTest extends GameTest {
    /** Runs the line with no popup showing; asserts its result, Steve's client honor and the popup delta it shows. */
    private void check(String line, int result, int clientHonor, int popup) throws Exception {
        Field start = HonorPopups.class.getDeclaredField("startMillis"), delta = HonorPopups.class.getDeclaredField("delta");
        start.setAccessible(true);
        delta.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the popup start far in the past without overflowing when it is
        // subtracted from the current time, so no earlier popup merges; delta 0 clears the last
        // one.
        start.setLong(null, Long.MIN_VALUE / 2);
        delta.setInt(null, 0);
        assertEquals(result, run(line));
        assertEquals(clientHonor, steve.client.getData(HonorAttachments.HONOR));
        assertEquals(popup, delta.getInt(null));
    }

    @Test
    void setAddQueryThroughTheDispatcher() throws Exception {
        ServerPlayer alex = server.login("Alex", false);
        // Alex is not yet an operator, so the command fails and returns 0.
        assertEquals(0, server.getCommands().performPrefixedCommand(server.sourceOf(alex), "honor set Steve 5"));
        server.getPlayerList().op("Alex");
        check("honor set Steve 80", 80, 80, 80);
        // From 80, adding 30 clamps at 100, so the result and the popup are both the applied 20.
        check("honor add Steve 30", 20, 100, 20);
        check("honor query Steve", 100, 100, 0);
        // Out-of-range arguments fail parsing, return 0 and leave the honor and the popup alone.
        check("honor set Steve 150", 0, 100, 0);
        check("honor add Steve -201", 0, 100, 0);
        assertEquals(List.of("chat: Set Steve's honor to 80", "chat: Changed honor by 20 for Steve, now 100",
                "chat: Steve has 100 honor", "chat: error: Integer must not be more than 100, found 150",
                "chat: error: Integer must not be less than -200, found -201"),
                steve.seen.stream().filter(l -> l.startsWith("chat")).toList());
        // Alex, now an operator, sees the set and add replies echoed; the query reply is not sent
        // to him.
        assertEquals(List.of("chat: [Steve: Set Steve's honor to 80]",
                "chat: [Steve: Changed honor by 20 for Steve, now 100]"),
                alex.seen.stream().filter(l -> l.contains("[Steve")).toList());
    }
}
