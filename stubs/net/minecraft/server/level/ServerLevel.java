// Stand-in for the host's API (Minecraft): a server world: ticks its entities, tracks who sees them, sends particles.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        return entities.values().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).filter(filter).toList();
    }

    public @Nullable Entity getEntity(UUID id) { return entities.get(id); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntities(EntityType<T> type, Predicate<? super T> filter) {
        return entities.values().stream().filter(e -> e.getType() == type).map(e -> (T) e).filter(filter).toList();
    }

    /** Shown to players within 32 blocks. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        for (ServerPlayer player : getPlayers(p -> p.position().distanceTo(new net.minecraft.world.phys.Vec3(x, y, z)) <= 32)) {
            sendParticles(player, type, false, false, x, y, z, count, dx, dy, dz, speed);
        }
        // Returns count, where Minecraft returns how many players the particles were sent to.
        return count;
    }

    /**
     * Ignores force, alwaysShow, position and speed and always returns true; in Minecraft this
     * overload checks the player's distance (32 blocks, or 512 when forced) and sends a packet.
     */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer receiver, T type, boolean force, boolean alwaysShow,
                                                             double x, double y, double z, int count,
                                                             double dx, double dy, double dz, double speed) {
        receiver.see("particles", type.getType() + " x" + count);
        return true;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        track(entity);
        return true;
    }

    /** Each entity ticks, then each player within its tracking range starts seeing it. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved() && entities.containsKey(entity.getUUID())) entity.tick();
        }
        getAllEntities().forEach(this::track);
    }

    private void track(Entity entity) {
        if (entity instanceof ServerPlayer || entity.isRemoved()) return;
        double range = entity.getType().trackingRange() * 16.0;
        for (ServerPlayer player : List.copyOf(entity.seenBy)) {
            if (player.level() != this || player.isRemoved() || player.distanceTo(entity) > range) {
                entity.seenBy.remove(player);
                entity.stopSeenByPlayer(player);
            }
        }
        for (ServerPlayer player : getPlayers(p -> p.distanceTo(entity) <= range)) {
            if (entity.seenBy.add(player)) entity.startSeenByPlayer(player);
        }
    }
}
