/*
 * Runs the gods command as Steve and checks its results: attention set and query, every god's omen
 * and event, Herobrine's torch dousing and forced boss, Notch's crop growth, and what the Null and
 * Entity 303 do to the inventory, with griefing off and on.
 */
package com.dorvidor.gods.command;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.entity.GodsEntities;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class GodsCommandTest extends GameTest {
    private ServerLevel level() {
        return server.overworld();
    }

    /** Attention is set and reported with its stage; an unknown god is refused. */
    @Test
    void attention() {
        // Both the set and the query return the attention, 70, and at 70 the reply names the stage
        // as event.
        assertEquals(70, run("gods attention Steve herobrine 70"));
        assertEquals(70, run("gods attention Steve herobrine"));
        assertEquals("chat: Herobrine's attention on Steve: 70.0 (event)", steve.seen.getLast());
        // An unknown god makes the command return 0 and reply with an error.
        assertEquals(0, run("gods attention Steve zeus"));
        assertEquals("chat: error: Unknown god: zeus", steve.seen.getLast());
    }

    /** Every god's omen and event shows Steve something besides the reply. */
    @Test
    void everyGodActs() {
        for (God god : GodRegistry.all())
            for (String arm : List.of("omen", "event")) {
                // More than one new line means the god did something beyond the reply.
                int before = steve.seen.size();
                assertEquals(1, run("gods trigger Steve " + god.id() + " " + arm));
                assertEquals("chat: Triggered " + god.name().render() + " " + arm + " for Steve", steve.seen.getLast());
                assertTrue(steve.seen.size() > before + 1, god.id() + " " + arm);
            }
    }

    /** Herobrine's event douses up to 8 torches only with griefing on; his forced boss comes by day. */
    @Test
    void herobrine() {
        // Nine torches in a row at z 3, x from -4 to 4.
        for (int x = -4; x <= 4; x++) level().setBlockAndUpdate(new BlockPos(x, 64, 3), Blocks.TORCH.defaultBlockState());
        GodsConfig.ALLOW_GRIEFING.set(false);
        run("gods trigger Steve herobrine event");
        // With griefing off none are touched; with it on 8 go out and 1 is left.
        assertEquals(9, torches());
        GodsConfig.ALLOW_GRIEFING.set(true);
        run("gods trigger Steve herobrine event");
        assertEquals(1, torches());
        assertEquals(1, run("gods trigger Steve herobrine boss"));
        // The forced boss is counted within 64 blocks of Steve.
        assertEquals(1, level().getEntities(GodsEntities.HEROBRINE.get(), steve.getBoundingBox().inflate(64), e -> true).size());
        assertTrue(saw(steve, "chat: Herobrine is here."));
    }

    private long torches() {
        return IntStream.rangeClosed(-4, 4)
                .filter(x -> level().getBlockState(new BlockPos(x, 64, 3)).getBlock() == Blocks.TORCH).count();
    }

    /** Notch's omen grows at most four of the crops around Steve. */
    @Test
    void notchOmenGrowsCrops() {
        // Fills a 17 by 7 by 17 box, 2023 wheat blocks at age 0; the omen must grow between 1 and
        // 4 of them.
        Iterable<BlockPos> box = BlockPos.betweenClosed(new BlockPos(-8, 61, -8), new BlockPos(8, 67, 8));
        for (BlockPos p : box) level().setBlockAndUpdate(p, Blocks.WHEAT.getStateForAge(0));
        run("gods trigger Steve notch omen");
        int grown = 0;
        for (BlockPos p : box) if (level().getBlockState(p).age() > 0) grown++;
        assertTrue(grown > 0 && grown <= 4, "grew " + grown);
    }

    /** Null's event reorders the same nine hotbar stacks; Entity 303's makes Steve drop his held stack, unless griefing is off. */
    @Test
    void inventoryEvents() {
        Inventory inventory = steve.getInventory();
        List<ItemStack> before = new ArrayList<>(), after = new ArrayList<>();
        for (int i = 0; i < 9; i++) inventory.setItem(i, new ItemStack(Items.GOLD_INGOT, i + 1));
        for (int i = 0; i < 9; i++) before.add(inventory.getItem(i));
        run("gods trigger Steve null event");
        for (int i = 0; i < 9; i++) after.add(inventory.getItem(i));
        assertNotEquals(before, after);
        // The set holds the same nine stacks before and after, so the event only reordered them,
        // adding and losing none.
        assertEquals(Set.copyOf(before), Set.copyOf(after));

        ItemStack held = inventory.getSelectedItem();
        GodsConfig.ALLOW_GRIEFING.set(false);
        run("gods trigger Steve entity303 event");
        // With griefing off the same stack stays in hand; with it on the hand empties, and exactly
        // one item entity of the same count lands within 4 blocks.
        assertSame(held, inventory.getSelectedItem());
        GodsConfig.ALLOW_GRIEFING.set(true);
        run("gods trigger Steve entity303 event");
        assertTrue(inventory.getSelectedItem().isEmpty());
        var dropped = level().getEntities(EntityTypes.ITEM, steve.getBoundingBox().inflate(4), e -> true);
        assertEquals(1, dropped.size());
        assertEquals(held.getCount(), dropped.get(0).getItem().getCount());
    }
}
