/*
 * Drives each boss through commands and ticks, then checks its moves, rewards and messages in
 * Steve's level. The helpers find the single entity of a type, spawn one at y 64 and deal 1000
 * player damage from Steve; most tests count ticks up to the exact one on which an attack or
 * departure must happen.
 */
package com.dorvidor.gods.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsBlocks;
import com.dorvidor.gods.GodsConfig;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Entity 303, Notch, the twins Alex and Steve, and the creative tab with the spawn eggs. */
class BossPairTest extends GameTest {

    /**
     * Fails unless exactly one entity of the type is in Steve's level, then returns it.
     */
    private <T extends Entity> T one(EntityType<T> type) {
        List<T> all = steve.level().getEntities(type, e -> true);
        assertEquals(1, all.size());
        return all.get(0);
    }

    private <T extends Entity> T add(EntityType<T> type, double x, double z) {
        T e = type.create(steve.level(), EntitySpawnReason.EVENT);
        e.setPos(x, 64, z);
        steve.level().addFreshEntity(e);
        return e;
    }

    private void kill(LivingEntity e) {
        // The damage is credited to Steve as a player attack, so a boss's reactions to being
        // killed by him apply.
        e.hurtServer(steve.level(), steve.damageSources().playerAttack(steve), 1000);
    }

    @Test
    void entity303HuntsHisSummonerAndFiresSkulls() {
        assertEquals(1, run("gods trigger Steve entity303 boss"));
        assertTrue(saw(steve, "chat: Entity 303 has come for"));
        Entity303Entity boss = one(GodsEntities.ENTITY_303.get());
        // Steve is moved to x 100.5 and the target cleared; one tick later the boss has picked his
        // summoner again.
        steve.teleportTo(100.5, 64, 0.5);
        boss.setTarget(null);
        tick(1);
        assertSame(steve, boss.getTarget());
        // Through tick 59 he stays over 70 blocks off; on tick 60 he teleports within 10 blocks
        // with the enderman sound, and 40 ticks after that three wither skulls appear at once.
        tick(58);
        assertTrue(boss.distanceTo(steve) > 70);
        tick(1);
        assertTrue(boss.distanceTo(steve) < 10);
        assertTrue(saw(steve, "sound: entity.enderman.teleport"));
        tick(39);
        assertTrue(steve.level().getEntities(EntityTypes.WITHER_SKULL, e -> true).isEmpty());
        tick(1);
        assertEquals(3, steve.level().getEntities(EntityTypes.WITHER_SKULL, e -> true).size());
    }

    @Test
    void entity303HitWithersAndEnragedCallsAtMostFourMinions() {
        // Two wither skeletons already stand nearby, and health 150 enrages the boss; a count of 4
        // within 24 blocks shows he calls only enough servants to reach four, not four more.
        add(EntityTypes.WITHER_SKELETON, 4.5, 4.5);
        add(EntityTypes.WITHER_SKELETON, -3.5, 4.5);
        Entity303Entity boss = add(GodsEntities.ENTITY_303.get(), 1.5, 0.5);
        boss.setHealth(150);
        tick(1);
        assertTrue(steve.hasEffect(MobEffects.WITHER) && steve.hasEffect(MobEffects.UNLUCK));
        // One tick after the boss appears, Steve is down to 8 health, with wither and bad luck.
        assertEquals(8, steve.getHealth());
        assertTrue(saw(steve, "chat: Entity 303 calls his servants!"));
        assertEquals(4, steve.level().getEntitiesOfClass(WitherSkeleton.class, boss.getBoundingBox().inflate(24)).size());
    }

    @Test
    void entity303FollowsIntoTheNetherKeepingHealthAndRage() {
        run("gods trigger Steve entity303 boss");
        Entity303Entity old = one(GodsEntities.ENTITY_303.get());
        // Lowered to 150 and ticked once, so the boss is enraged before Steve leaves.
        old.setHealth(150);
        tick(1);
        // Changing dimension removes the overworld boss and puts one in the Nether within 21
        // blocks, still at 150 health and enraged.
        server.changeDimension(steve, Level.NETHER);
        Entity303Entity follower = one(GodsEntities.ENTITY_303.get());
        assertTrue(old.isRemoved());
        assertTrue(server.overworld().getEntities(GodsEntities.ENTITY_303.get(), e -> true).isEmpty());
        assertEquals(150, follower.getHealth());
        assertTrue(follower.isEnraged());
        assertTrue(follower.distanceTo(steve) < 21);
        assertTrue(saw(steve, "chat: No world is far enough. He followed you."));
        assertTrue(saw(steve, "advancement: No Escape"));
    }

    @Test
    void entity303LeavesAfter1200TicksWithoutTarget() {
        run("gods trigger Steve entity303 boss");
        Entity303Entity boss = one(GodsEntities.ENTITY_303.get());
        // In creative Steve gives the boss no target, so the 1200-tick count runs; the boss is
        // still there on tick 1199 and leaves with a message on tick 1200.
        steve.setGameMode(GameType.CREATIVE);
        boss.setTarget(null);
        tick(1199);
        assertFalse(boss.isRemoved());
        tick(1);
        assertTrue(boss.isRemoved());
        assertTrue(saw(steve, "chat: Entity 303 has lost your trail. For now."));
    }

    @Test
    void notchPillarsHurtAndALethalOneIsSpared() {
        assertEquals(1, run("gods trigger Steve notch boss"));
        assertTrue(saw(steve, "chat: Notch descends to test you."));
        NotchEntity notch = one(GodsEntities.NOTCH.get());
        // The first pillar lands on tick 90 for 8 damage, taking Steve from 20 to 12.
        tick(89);
        assertEquals(20, steve.getHealth());
        tick(1);
        assertEquals(12, steve.getHealth());
        // At 5 health the next pillar would kill, so Steve is left at 1, Notch leaves, and Spared
        // is awarded.
        steve.setHealth(5);
        tick(120);
        assertEquals(1, steve.getHealth());
        assertTrue(notch.isRemoved());
        assertTrue(saw(steve, "chat: Notch spares you. You were not ready."));
        assertTrue(saw(steve, "advancement: Spared"));
    }

    @Test
    void notchShockwaveHealsHimAndPushesNearbyPlayersAway() {
        run("gods trigger Steve notch boss");
        NotchEntity notch = one(GodsEntities.NOTCH.get());
        // Notch stands at x 3.5 with health 200; nothing changes through tick 299, and by tick 301
        // the shockwave has healed 15 and pushed Steve west of x -0.5.
        notch.teleportTo(3.5, 64, 0.5);
        notch.setHealth(200);
        tick(299);
        assertEquals(200, notch.getHealth());
        tick(2);
        assertEquals(215, notch.getHealth());
        assertTrue(steve.getX() < -0.5);
    }

    @Test
    void notchForfeitsWhenTheChallengerLeaves() {
        run("gods trigger Steve notch boss");
        NotchEntity notch = one(GodsEntities.NOTCH.get());
        // Alex stays logged in to receive the withdrawal message once Steve is gone.
        ServerPlayer alex = server.login("Alex", false);
        server.logout(steve);
        server.tick();
        assertTrue(notch.isRemoved());
        assertTrue(saw(alex, "chat: Notch withdraws. The trial is over."));
    }

    @Test
    void notchDefeatRewardsTheChallenger() {
        run("gods trigger Steve notch boss");
        NotchEntity notch = one(GodsEntities.NOTCH.get());
        kill(notch);
        assertTrue(notch.isRemoved());
        assertTrue(saw(steve, "chat: Notch bows. You have passed his trial."));
        assertTrue(steve.hasEffect(MobEffects.REGENERATION) && steve.hasEffect(MobEffects.ABSORPTION));
    }

    @Test
    void twinsArriveLinkedAndTheLastFallCostsHalfTheHonor() {
        // KILL_BOSS at 0 keeps the kills from changing honor, so only the twins' penalty shows:
        // none on the first death, and 80 halves to 40 on the second.
        GodsConfig.KILL_BOSS.set(0);
        run("honor set Steve 80");
        assertEquals(1, run("gods trigger Steve alex_steve boss"));
        assertTrue(saw(steve, "chat: Alex arrives to restore the balance."));
        assertTrue(saw(steve, "chat: Steve stands at Alex's side."));
        AlexEntity alex = one(GodsEntities.ALEX.get());
        SteveEntity him = one(GodsEntities.STEVE.get());
        for (TwinEntity twin : List.of(alex, him)) {
            // Both twins arrive between 11 and 21 blocks from Steve.
            assertTrue(twin.distanceTo(steve) > 11 && twin.distanceTo(steve) < 21);
        }
        // Steve the twin is at 50 health; Alex's death enrages him and sets his health to 160.
        him.setHealth(50);
        kill(alex);
        assertTrue(saw(steve, "chat: Steve: \"Alex! The balance will be restored!\""));
        assertTrue(saw(steve, "chat: Steve grows stronger in his anger!"));
        assertEquals(160, him.getHealth());
        assertEquals(80, run("honor query Steve"));
        kill(him);
        assertEquals(40, run("honor query Steve"));
        assertTrue(saw(steve, "chat: The twins have fallen. The balance is broken."));
        assertTrue(saw(steve, "advancement: Broken Balance"));
    }

    @Test
    void steveLeapsOnlyAtFourToFourteenBlocksAndSlams() {
        // At x 16.5 he never leaps in 80 ticks; moved to x 8.5, he leaps on the next tick with
        // upward speed 0.75 and a roar, and slams within 30 ticks.
        SteveEntity boss = add(GodsEntities.STEVE.get(), 16.5, 0.5);
        tick(80);
        assertEquals(0, boss.getDeltaMovement().y);
        boss.teleportTo(8.5, 64, 0.5);
        tick(1);
        assertEquals(0.75, boss.getDeltaMovement().y);
        assertTrue(saw(steve, "sound: entity.ravager.roar"));
        tick(30);
        assertTrue(saw(steve, "sound: entity.generic.explode"));
    }

    @Test
    void creativeTabListsAltarsThenEggsThatMakeTheirBosses() {
        // The tab lists the five altars, then the six eggs in the same order as the kinds below.
        List<String> ids = GodsBlocks.TAB.get().getDisplayItems().stream().map(String::valueOf).toList();
        assertEquals(List.of("gods:notch_altar", "gods:alex_steve_altar", "gods:herobrine_altar", "gods:null_altar",
                "gods:entity303_altar", "gods:herobrine_spawn_egg", "gods:null_spawn_egg", "gods:entity303_spawn_egg",
                "gods:notch_spawn_egg", "gods:alex_spawn_egg", "gods:steve_spawn_egg"), ids);
        List<Class<?>> kinds = List.of(HerobrineEntity.class, NullEntity.class, Entity303Entity.class,
                NotchEntity.class, AlexEntity.class, SteveEntity.class);
        for (int i = 0; i < 6; i++) {
            // Eggs start at index 5, after the altars, and each must create its own boss class.
            EntityType<?> type = ((SpawnEggItem) GodsBlocks.TAB.get().getDisplayItems().get(5 + i)).getType();
            assertInstanceOf(kinds.get(i), type.create(steve.level(), EntitySpawnReason.SPAWN_ITEM_USE));
        }
    }
}
