/*
 * Drives the god bosses through a live test server. Each test spawns or summons a boss near Steve,
 * advances game ticks, and checks boss-bar progress, chat lines, effects, sounds and blocks that
 * the player records. Every assertion therefore depends on how many ticks have run since the boss
 * was added. Enraged behavior is reached by dealing enough player-attack damage to drop a boss
 * below half health.
 */
package com.dorvidor.gods.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.GodsBlocks;
import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.client.FakeCrashScreen;
import com.dorvidor.gods.god.GodRegistry;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BossTest extends GameTest {
    /**
     * Places the boss at x on the line y 64, z 0.5 before adding it, so x alone sets how far it
     * starts from Steve and which ranged effects reach him.
     */
    private <T extends GodBossEntity> T spawn(EntityType<T> type, double x) {
        T boss = type.create(server.overworld(), EntitySpawnReason.EVENT);
        boss.setPos(x, 64, 0.5);
        server.overworld().addFreshEntity(boss);
        return boss;
    }

    private DamageSource hit() {
        return steve.damageSources().playerAttack(steve);
    }

    private long count(String line) {
        return steve.seen.stream().filter(line::equals).count();
    }

    /** Null blocks around Steve's block, none in the 3x3 columns over him. */
    private int corrupted() {
        // Scans the 9 by 3 by 9 box from (-4,64,-4) to (4,66,4), 243 positions. Any null block
        // with both |x| and |z| at most 1 fails the test at once.
        int n = 0;
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-4, 64, -4), new BlockPos(4, 66, 4))) {
            if (server.overworld().getBlockState(p).getBlock() == GodsBlocks.NULL_BLOCK.get()) {
                assertTrue(Math.abs(p.getX()) > 1 || Math.abs(p.getZ()) > 1, p::toString);
                n++;
            }
        }
        return n;
    }

    /** Issue 12, every boss: bar, progress, enrage once below half, immunities, no despawn, killer's attention. */
    @Test
    void bossBarEnrageImmunityAndDeath() {
        ServerLevel level = server.overworld();
        HerobrineEntity boss = spawn(GodsEntities.HEROBRINE.get(), 8.5);
        assertTrue(saw(steve, "boss bar: Herobrine") && boss.bossEvent.getPlayers().contains(steve));
        for (var type : List.of(DamageTypes.LIGHTNING_BOLT, DamageTypes.FALL, DamageTypes.IN_WALL, DamageTypes.DROWN)) {
            assertFalse(boss.hurtServer(level, boss.damageSources().source(type), 50));
        }
        assertEquals(300, boss.getHealth());
        // 150 of 300 leaves exactly half, so progress is 0.5, and no enrage line appears yet
        // because enraging needs health below half.
        boss.hurtServer(level, hit(), 150);
        tick(1);
        assertEquals(0.5f, boss.bossEvent.getProgress());
        assertFalse(saw(steve, "chat: Herobrine's eyes"));
        // 60 more drops health to 90, below half, which brings the enrage line. The further 30
        // leaves 60 of 300, progress 0.2, and the count of 1 shows the line is not sent twice.
        boss.hurtServer(level, hit(), 60);
        tick(3);
        boss.hurtServer(level, hit(), 30);
        tick(1);
        assertEquals(1, count("chat: Herobrine's eyes burn brighter."));
        assertEquals(0.2f, boss.bossEvent.getProgress(), 1e-6);
        assertFalse(boss.removeWhenFarAway(1e6));
        // Setting attention to 50 lets the later query show that the kill cleared it. The 100
        // damage exceeds the remaining 60, and the query then returns 0.
        run("gods attention Steve herobrine 50");
        boss.hurtServer(level, hit(), 100);
        assertTrue(boss.isRemoved() && saw(steve, "boss bar gone: Herobrine"));
        assertTrue(saw(steve, "chat: Herobrine is gone."));
        assertEquals(0, run("gods attention Steve herobrine"));
    }

    /** Issue 12, Herobrine: darkness within 32 blocks, teleport behind the target, lightning (3 bolts enraged). */
    @Test
    void herobrineDarkensTeleportsAndStrikes() {
        ServerPlayer alex = server.login("Alex", false);
        alex.teleportTo(-40, 64, 0.5);
        HerobrineEntity boss = spawn(GodsEntities.HEROBRINE.get(), 8.5);
        tick(20);
        assertTrue(saw(steve, "effect: minecraft:darkness 6s") && !saw(alex, "effect: minecraft:darkness"));
        tick(140);
        assertEquals(0, boss.position().distanceTo(new Vec3(0.5, 64, -2)), 1e-9);
        List<LightningBolt> bolts = server.overworld().getEntities(EntityTypes.LIGHTNING_BOLT, e -> true);
        assertTrue(bolts.isEmpty());
        tick(80);
        bolts = server.overworld().getEntities(EntityTypes.LIGHTNING_BOLT, e -> true);
        assertEquals(1, bolts.size());
        assertTrue(Math.abs(bolts.get(0).getX() - 0.5) <= 1.5 && Math.abs(bolts.get(0).getZ() - 0.5) <= 1.5);
        // 200 damage leaves 100 of 300, below half, so the strikes after this are enraged ones.
        // After 240 more ticks the level must hold 4 bolts in all.
        boss.hurtServer(server.overworld(), hit(), 200);
        tick(240);
        assertEquals(4, server.overworld().getEntities(EntityTypes.LIGHTNING_BOLT, e -> true).size());
    }

    /** Issue 12, Herobrine: fades after 200 ticks without a target under the day sky, not at night. */
    @Test
    void herobrineFadesByDayWithoutTarget() {
        steve.setGameMode(GameType.CREATIVE);
        // Creative mode leaves the boss without a target. From day time 23900, day begins 100
        // ticks in, so the 200 targetless daylight ticks run out on the 299th tick and not by the
        // 298th.
        server.overworld().setDayTime(23900);
        HerobrineEntity boss = spawn(GodsEntities.HEROBRINE.get(), 8.5);
        tick(298);
        assertFalse(boss.isRemoved());
        tick(1);
        assertTrue(boss.isRemoved() && saw(steve, "chat: Herobrine fades in the daylight."));
    }

    /** Issues 12 and 5, Null: a hit brings nausea, blinks, inverts, corrupts air around the target. */
    @Test
    void nullHitsBlinksInvertsAndCorrupts() {
        // The large absorption pool takes the hit so the damage reads off exactly: 1000 falling to
        // 992 after one tick means one hit of 8.
        steve.setAbsorptionAmount(1000);
        NullEntity boss = spawn(GodsEntities.NULL.get(), 1.5);
        tick(1);
        assertTrue(saw(steve, "effect: minecraft:nausea 6s") && steve.getAbsorptionAmount() == 992);
        tick(59);
        assertTrue(boss.getX() != 1.5 && Math.abs(boss.getX() - 0.5) <= 6 && Math.abs(boss.getZ() - 0.5) <= 6);
        assertTrue(saw(steve, "sound: entity.enderman.teleport"));
        tick(20);
        assertTrue(saw(steve, "effect: gods:inverted 5s"));
        // Corruption starts exactly at tick 160, with none after 159 ticks, and it keeps spreading
        // to more than 10 blocks by tick 800.
        tick(79);
        assertEquals(0, corrupted());
        tick(1);
        assertTrue(corrupted() > 0);
        tick(640);
        assertTrue(corrupted() > 10);
    }

    /** Issue 12, Null enraged: fake crash to players within 32 blocks, hidden and untouchable 60 ticks, reconnects. */
    @Test
    void enragedNullFakesACrash() {
        ServerPlayer alex = server.login("Alex", false);
        alex.teleportTo(-40, 64, 0.5);
        ServerLevel level = server.overworld();
        NullEntity boss = spawn(GodsEntities.NULL.get(), 10.5);
        // 130 damage leaves the 120 checked later, which is below half, so the Null is enraged.
        boss.hurtServer(level, hit(), 130);
        tick(39);
        assertTrue(saw(steve, "chat: null is not responding.") && !boss.isInvisible());
        tick(1);
        assertInstanceOf(FakeCrashScreen.class, Minecraft.getInstance().gui.screen);
        assertTrue(boss.isInvisible() && saw(steve, "advancement: Connection Lost?"));
        assertFalse(saw(alex, "advancement: Connection Lost?"));
        // The hidden boss refuses damage, which is why its health is still 120 after it returns.
        assertFalse(boss.hurtServer(level, hit(), 50));
        // It stays hidden for 60 ticks. It is still invisible at tick 99 and back at tick 100,
        // with the crash screen closed.
        tick(59);
        assertTrue(boss.isInvisible() && !saw(steve, "chat: null reconnected."));
        tick(1);
        assertFalse(boss.isInvisible());
        assertNull(Minecraft.getInstance().gui.screen);
        assertTrue(saw(steve, "chat: null reconnected.") && boss.distanceTo(steve) < 4.3);
        assertEquals(120, boss.getHealth());
        tick(40);
        assertTrue(saw(steve, "effect: gods:inverted 8s"));
    }

    /** Issue 12 done-when: `gods trigger Steve null boss`; Herobrine comes only at night unless forced. */
    @Test
    void godsSummonTheirBosses() {
        // With the bosses switch off, a direct summon fails, yet the trigger command still returns
        // 1 and spawns the Null 11 to 21 blocks away.
        GodsConfig.BOSSES_ENABLED.set(false);
        assertFalse(GodRegistry.NULL.summonBoss(steve, false));
        assertEquals(1, run("gods trigger Steve null boss"));
        assertTrue(saw(steve, "chat: null joined the game") && saw(steve, "chat: something joined the game."));
        NullEntity boss = server.overworld().getEntities(GodsEntities.NULL.get(), e -> true).get(0);
        assertTrue(boss.distanceTo(steve) > 11 && boss.distanceTo(steve) < 21 && boss.getTarget() == steve);
        assertEquals(0, run("gods trigger Steve null boss"));
        assertFalse(GodRegistry.HEROBRINE.summonBoss(steve, false));
        server.overworld().setDayTime(13000);
        assertTrue(GodRegistry.HEROBRINE.summonBoss(steve, false) && saw(steve, "chat: Herobrine is here."));
    }
}
