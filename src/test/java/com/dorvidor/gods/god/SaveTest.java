package com.dorvidor.gods.god;

import static com.dorvidor.gods.god.GodRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorvidor.gods.GameTest;
import com.dorvidor.gods.entity.*;
import com.dorvidor.gods.honor.Honor;
import com.dorvidor.gods.honor.HonorAttachments;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;

import org.junit.jupiter.api.Test;

class SaveTest extends GameTest {
    private static List<Object> values(GodState s) {
        return List.of(s.patron(), s.favor(), s.attention(NOTCH), s.attention(HEROBRINE), s.attention(ENTITY_303),
                s.attention(ALEX_STEVE), s.volatility(), s.nextAction(NULL), s.nextAction(HEROBRINE),
                s.nextAction(NOTCH), s.offeringReadyAt(), s.favorDecayAt());
    }

    /** Saves the entity and loads it into a fresh one of its type at (x, 64, 0.5), added to the level. */
    private <T extends Entity> T reload(Entity entity, EntityType<T> type, double x) {
        JsonObject json = new JsonObject();
        entity.saveWithoutId(ValueOutput.of(json));
        entity.discard();
        T fresh = type.create(server.overworld(), EntitySpawnReason.LOAD);
        fresh.setPos(x, 64, 0.5);
        fresh.load(ValueInput.of(json));
        server.overworld().addFreshEntity(fresh);
        return fresh;
    }

    /** Honor and every god state value survive a logout and login. */
    @Test
    void playerSavedAndLoaded() {
        Honor.set(steve, -35);
        GodState s = steve.getData(HonorAttachments.GODS);
        s.setPatron(NULL);
        s.setFavor(12);
        s.setAttention(NOTCH, 10);
        s.setAttention(HEROBRINE, 55.5f);
        s.setAttention(ENTITY_303, 100);
        s.volatility = 7.25f;
        s.setNextAction(NULL, 1234);
        s.setNextAction(HEROBRINE, 99);
        s.setOfferingReadyAt(5000);
        s.setFavorDecayAt(6000);
        List<Object> before = values(s);
        server.logout(steve);
        ServerPlayer back = server.login("Steve", true);
        assertEquals(before, values(back.getData(HonorAttachments.GODS)));
        assertEquals(List.of(-35, -35), List.of(Honor.get(back), back.client.getData(HonorAttachments.HONOR)));
    }

    /** Missing fields take their defaults; an unknown patron reads as none. */
    @Test
    void partialRecord() {
        GodState s = GodState.CODEC.decode(JsonParser.parseString("{\"attention\":{\"notch\":40},\"patron\":\"zeus\"}"));
        assertEquals(List.of(Optional.empty(), 0, 40f, 0f, 0f, 0f, 0f, 0L, 0L, 0L, 0L, 0L), values(s));
        assertFalse(s.follows(NULL));
    }

    /** The respawned player keeps honor and god state, and his client hears of the honor. */
    @Test
    void respawnKeeps() {
        Honor.set(steve, -35);
        GodState s = steve.getData(HonorAttachments.GODS);
        s.setPatron(NULL);
        s.setFavor(12);
        ServerPlayer back = server.respawn(steve);
        s = back.getData(HonorAttachments.GODS);
        assertEquals(List.of(-35, -35, NULL, 12),
                List.of(Honor.get(back), back.client.getData(HonorAttachments.HONOR), s.patron().get(), s.favor()));
    }

    /** A reloaded zombie villager still credits its curer when it converts. */
    @Test
    void curerSurvives() {
        var zombie = EntityTypes.ZOMBIE_VILLAGER.create(server.overworld(), EntitySpawnReason.EVENT);
        zombie.setData(HonorAttachments.CURER, steve.getUUID());
        var loaded = reload(zombie, EntityTypes.ZOMBIE_VILLAGER, 3);
        NeoForge.EVENT_BUS.post(new LivingConversionEvent.Post(loaded,
                EntityTypes.VILLAGER.create(server.overworld(), EntitySpawnReason.EVENT)));
        assertEquals(10, Honor.get(steve));
    }

    /** A reloaded Entity 303, far beyond his follow range, still hunts his summoner on his first tick. */
    @Test
    void entity303KeepsSummoner() {
        var type = GodsEntities.ENTITY_303.get();
        var loaded = reload(GodBossEntity.spawnNear(type, steve), type, 200);
        server.tick();
        assertSame(steve, loaded.getTarget());
    }

    /** Killing a reloaded twin heals its partner and makes her speak, not the last-twin defeat. */
    @Test
    void twinKeepsPartner() {
        TwinEntity alex = GodsEntities.ALEX.get().create(server.overworld(), EntitySpawnReason.EVENT);
        TwinEntity twin = GodsEntities.STEVE.get().create(server.overworld(), EntitySpawnReason.EVENT);
        twin.setPos(4, 64, 0.5);
        server.overworld().addFreshEntity(twin);
        TwinEntity.link(alex, twin);
        twin.setHealth(50);
        Honor.set(steve, 40);
        reload(alex, GodsEntities.ALEX.get(), 3).die(steve.damageSources().playerAttack(steve));
        assertEquals(160f, twin.getHealth());
        assertTrue(saw(steve, "chat: Steve: \"Alex! The balance will be restored!\""));
        assertFalse(saw(steve, "chat: The twins have fallen"));
    }
}
