/*
 * Exercises the altars: gifts and the wait between them, refusals for the wrong item or too little
 * honor, pledging and renouncing by sneaking with an empty hand, the status shown on a plain
 * empty-hand use, and loading offerings from JSON.
 */
package com.dorvidor.gods.altar;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsBlocks;
import com.dorvidor.gods.god.GodRegistry;
import com.dorvidor.gods.honor.HonorAttachments;
import com.google.gson.JsonParser;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AltarBlockTest extends GameTest {
    /** Places the altar and right-clicks it with this stack in the selected slot. */
    private void use(Block altar, ItemStack held) {
        // Puts the altar at 3, 64, 0, fills slot 0, then clicks: the block first gets the held
        // stack, and only when it answers TRY_WITH_EMPTY_HAND is the empty-hand use run; this
        // relies on slot 0 being the selected slot.
        BlockPos pos = new BlockPos(3, 64, 0);
        var level = server.overworld();
        level.setBlockAndUpdate(pos, altar.defaultBlockState());
        steve.getInventory().setItem(0, held);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), pos);
        BlockState state = level.getBlockState(pos);
        if (state.useItemOn(steve.getInventory().getSelectedItem(), level, steve, InteractionHand.MAIN_HAND, hit)
                == InteractionResult.TRY_WITH_EMPTY_HAND) state.useWithoutItem(level, steve, hit);
    }

    private float notchAttention() {
        return steve.getData(HonorAttachments.GODS).attention(GodRegistry.NOTCH);
    }

    @Test
    void offeringsPledgesAndStatus() {
        Block notch = GodsBlocks.NOTCH_ALTAR.get();
        run("honor set Steve 10");
        ItemStack gold = new ItemStack(Items.GOLD_INGOT, 3);
        // The first gift also pledges Steve to Notch, awards Devoted and takes one ingot, 3 to 2.
        use(notch, gold);
        assertTrue(saw(steve, "chat: You now follow Notch."));
        assertTrue(saw(steve, "action bar: Notch took your gift. Favor: 1/100"));
        assertTrue(saw(steve, "advancement: Devoted"));
        assertEquals(2, gold.getCount());
        use(notch, gold);
        assertTrue(saw(steve, "action bar: The altar is not ready yet."));
        // Right after a gift the altar refuses; 60 ticks later it takes one again.
        tick(60);
        use(notch, gold);
        assertTrue(saw(steve, "action bar: Notch took your gift. Favor: 2/100"));
        use(notch, new ItemStack(Items.BREAD));
        assertTrue(saw(steve, "action bar: Notch will not take "));
        run("honor set Steve -10");
        use(notch, gold);
        assertTrue(saw(steve, "action bar: Notch will not hear you: your honor is too low."));
        // The low-honor refusal takes nothing: the count is still 1 after two accepted gifts.
        assertEquals(1, gold.getCount());

        float before = notchAttention();
        // Sneaking with an empty hand at another god's altar renounces Notch and pledges Steve to
        // Herobrine, and leaving Notch adds 30 to Notch's attention.
        steve.setShiftKeyDown(true);
        use(GodsBlocks.HEROBRINE_ALTAR.get(), ItemStack.EMPTY);
        assertTrue(saw(steve, "chat: You renounced Notch."));
        assertTrue(saw(steve, "chat: You now follow Herobrine."));
        assertEquals(before + 30, notchAttention());
        steve.setShiftKeyDown(false);
        // Without sneaking, an empty hand only reports whose altar it is and whom Steve follows.
        use(notch, ItemStack.EMPTY);
        assertTrue(saw(steve, "action bar: An altar of Notch. You follow Herobrine."));
        run("honor set Steve 40");
        // An offering at a third god's altar is refused while Steve follows Herobrine.
        use(GodsBlocks.ALEX_STEVE_ALTAR.get(), new ItemStack(Items.BREAD));
        assertTrue(saw(steve, "action bar: You already follow Herobrine."));
    }

    @Test
    void reloadDropsOfferingForUnknownGod() {
        // The loader receives the two files through the lambda; the one naming the unknown god
        // ghost is dropped, while the other, whose item is given as a list, still lets Notch take
        // bread.
        new Offerings().reload((root, folder) -> Map.of(
                Identifier.fromNamespaceAndPath("t", "ghost"), JsonParser.parseString("{\"god\":\"ghost\",\"item\":\"minecraft:bread\"}"),
                Identifier.fromNamespaceAndPath("t", "bread"), JsonParser.parseString("{\"god\":\"notch\",\"item\":[\"minecraft:bread\"]}")));
        use(GodsBlocks.NOTCH_ALTAR.get(), new ItemStack(Items.BREAD));
        assertTrue(saw(steve, "action bar: Notch took your gift. Favor: 1/100"));
    }
}
