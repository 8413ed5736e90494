/*
 * Measures the honor that Steve gains or loses from kills and from deeds posted as NeoForge
 * events. Each helper reads honor before and after an action and returns the difference. The kill
 * helper also checks that the client copy matches the server. HonorChangeEvent listeners can
 * cancel a change or rewrite its delta.
 */
package com.dorvidor.gods.honor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.entity.GodsEntities;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.TradeWithVillagerEvent;

import org.junit.jupiter.api.Test;

class HonorActionsTest extends GameTest {
    /**
     * The bus listener is added only once, in the static block, and forwards to this mutable hook.
     * Tests swap the hook instead of registering listeners that would pile up across runs.
     */
    private static Consumer<HonorChangeEvent> hook = e -> {};

    static {
        NeoForge.EVENT_BUS.addListener((HonorChangeEvent e) -> hook.accept(e));
    }

    private <T extends LivingEntity> T spawn(EntityType<T> type) {
        T e = type.create(server.overworld(), EntitySpawnReason.EVENT);
        e.setPos(2, 64, 2);
        server.overworld().addFreshEntity(e);
        return e;
    }

    /** Steve's honor change from killing the entity by his hand; the client sees the same honor. */
    private int kill(LivingEntity victim) {
        int before = Honor.get(steve);
        // The damage of 1e6 makes sure the victim dies from the one player attack, so the returned
        // delta covers only that kill.
        victim.hurtServer(server.overworld(), steve.damageSources().playerAttack(steve), 1e6f);
        assertEquals(Honor.get(steve), steve.client.getData(HonorAttachments.HONOR));
        return Honor.get(steve) - before;
    }

    private int post(Event event) {
        int before = Honor.get(steve);
        NeoForge.EVENT_BUS.post(event);
        return Honor.get(steve) - before;
    }

    @Test
    void killsCountByKindInBranchOrder() {
        // A tamed wolf counts -15 and a wild wolf -1, so the tamed case is decided before the
        // generic wolf case.
        TamableAnimal pet = spawn(EntityTypes.WOLF);
        pet.setTame(true);
        assertEquals(-15, kill(pet));
        assertEquals(-1, kill(spawn(EntityTypes.WOLF)));
        assertEquals(2, kill(spawn(EntityTypes.PILLAGER)));
        assertEquals(-10, kill(spawn(EntityTypes.VILLAGER)));
        assertEquals(-8, kill(spawn(EntityTypes.IRON_GOLEM)));
        assertEquals(-20, kill(server.login("Alex", false)));
        assertEquals(15, kill(spawn(GodsEntities.HEROBRINE.get())));
        // The monster reward is random: a chance of 1.0 always gives +1, and 0.0 gives nothing in
        // 20 tries.
        GodsConfig.KILL_MONSTER_CHANCE.set(1.0);
        assertEquals(1, kill(spawn(EntityTypes.ZOMBIE)));
        GodsConfig.KILL_MONSTER_CHANCE.set(0.0);
        for (int i = 0; i < 20; i++) assertEquals(0, kill(spawn(EntityTypes.ZOMBIE)));
    }

    @Test
    void deedsAndListeners() {
        assertEquals(1, post(new TradeWithVillagerEvent(steve)));
        assertEquals(1, post(new BabyEntitySpawnEvent(steve)));
        assertEquals(3, post(new AnimalTameEvent(steve)));
        LivingEntity zombie = spawn(EntityTypes.ZOMBIE_VILLAGER);
        steve.getInventory().setItem(steve.getInventory().getSelectedSlot(), new ItemStack(Items.GOLDEN_APPLE));
        // The golden apple alone records no curer, so the conversion is worth 0. With weakness
        // active, the same interaction records Steve, and the conversion then pays 10.
        post(new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND, zombie));
        assertEquals(0, post(new LivingConversionEvent.Post(zombie, spawn(EntityTypes.VILLAGER))));
        zombie.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 0));
        post(new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND, zombie));
        assertEquals(10, post(new LivingConversionEvent.Post(zombie, spawn(EntityTypes.VILLAGER))));
        try {
            // Cancelling blocks the change entirely, while setDelta replaces the usual +1 for a
            // trade with 7. The finally block restores the no-op hook even if an assertion fails.
            hook = e -> e.setCanceled(true);
            assertEquals(0, post(new TradeWithVillagerEvent(steve)));
            hook = e -> e.setDelta(e.getReason() == HonorReason.TRADE ? 7 : 0);
            assertEquals(7, post(new TradeWithVillagerEvent(steve)));
        } finally {
            hook = e -> {};
        }
        // 1 + 1 + 3 + 10 + 7 = 22, the sum of every applied change in this test.
        assertEquals(22, steve.client.getData(HonorAttachments.HONOR));
    }
}
