/*
 * Turns gameplay events into honor awards. Each static handler, subscribed on an event bus, checks
 * that a server-side player caused the action, picks a HonorReason and passes the matching config
 * value to award, which forwards it to Honor.change. Curing a zombie villager takes two events:
 * the interaction handler tags the zombie with the player's UUID in the CURER attachment, and the
 * conversion handler later reads that tag to find whom to reward.
 */
package com.dorvidor.gods.honor;

import com.dorvidor.gods.Gods;
import com.dorvidor.gods.GodsConfig;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.TradeWithVillagerEvent;

/** Maps gameplay actions to honor changes. Each value is configurable; 0 disables it. */
public final class HonorActions {

    /**
     * Entity type tag in the mod's namespace; any victim whose type is in it counts as a boss
     * kill.
     */
    public static final TagKey<EntityType<?>> BOSSES =
            TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(Gods.MODID, "bosses"));

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Only kills credited to a server player count, so environmental deaths and kills by mobs
        // return early.
        if (!(event.getSource().getEntity() instanceof ServerPlayer killer)) return;
        LivingEntity victim = event.getEntity();
        // A player whose own damage source killed them earns nothing.
        if (victim == killer) return;

        // Branches are tried in order and only the first match awards. A raider listed in the boss
        // tag earns KILL_BOSS rather than KILL_RAIDER, and a tamed animal earns KILL_PET rather
        // than KILL_PASSIVE.
        if (victim instanceof Player) {
            award(killer, HonorReason.KILL_PLAYER, GodsConfig.KILL_PLAYER);
        } else if (victim.is(BOSSES)) {
            award(killer, HonorReason.KILL_BOSS, GodsConfig.KILL_BOSS);
        } else if (victim instanceof Raider) {
            award(killer, HonorReason.KILL_RAIDER, GodsConfig.KILL_RAIDER);
        } else if (victim instanceof Enemy) {
            // nextDouble is in [0, 1), so a chance of 0.25 awards roughly one monster kill in
            // four, 0 never awards and 1 always does.
            if (killer.getRandom().nextDouble() < GodsConfig.KILL_MONSTER_CHANCE.get()) {
                award(killer, HonorReason.KILL_MONSTER, GodsConfig.KILL_MONSTER);
            }
        } else if (victim instanceof AbstractVillager) {
            award(killer, HonorReason.KILL_VILLAGER, GodsConfig.KILL_VILLAGER);
        } else if (victim instanceof IronGolem) {
            award(killer, HonorReason.KILL_GOLEM, GodsConfig.KILL_GOLEM);
        } else if (victim instanceof TamableAnimal pet && pet.isTame()) {
            award(killer, HonorReason.KILL_PET, GodsConfig.KILL_PET);
        } else if (victim instanceof Animal) {
            // Untamed tamable animals also reach this branch, because the tame check above failed
            // for them.
            award(killer, HonorReason.KILL_PASSIVE, GodsConfig.KILL_PASSIVE);
        }
    }

    @SubscribeEvent
    public static void onTrade(TradeWithVillagerEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) award(player, HonorReason.TRADE, GodsConfig.TRADE);
    }

    @SubscribeEvent
    public static void onBreed(BabyEntitySpawnEvent event) {
        if (event.getCausedByPlayer() instanceof ServerPlayer player) award(player, HonorReason.BREED, GodsConfig.BREED);
    }

    @SubscribeEvent
    public static void onTame(AnimalTameEvent event) {
        if (event.getTamer() instanceof ServerPlayer player) award(player, HonorReason.TAME, GodsConfig.TAME);
    }

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof ZombieVillager zombie
                && event.getEntity() instanceof ServerPlayer player
                && event.getItemStack().is(Items.GOLDEN_APPLE)
                && zombie.hasEffect(MobEffects.WEAKNESS)) {
            // Each qualifying feed overwrites the tag, so the last player to use a golden apple on
            // the weakened zombie gets the credit.
            zombie.setData(HonorAttachments.CURER, player.getUUID());
        }
    }

    @SubscribeEvent
    public static void onConvert(LivingConversionEvent.Post event) {
        if (event.getEntity() instanceof ZombieVillager zombie && zombie.hasData(HonorAttachments.CURER)) {
            UUID curer = zombie.getData(HonorAttachments.CURER);
            // If the lookup finds no matching player, for example because the curer has left, no
            // one is awarded.
            if (zombie.level().getPlayerByUUID(curer) instanceof ServerPlayer player) {
                award(player, HonorReason.CURE_ZOMBIE_VILLAGER, GodsConfig.CURE_ZOMBIE_VILLAGER);
            }
        }
    }

    private static void award(ServerPlayer player, HonorReason reason, ModConfigSpec.IntValue amount) {
        // Honor.change returns before posting its event when the amount is 0, so a zeroed config
        // value does nothing.
        Honor.change(player, amount.get(), reason);
    }

    private HonorActions() {}
}
