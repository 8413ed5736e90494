// Stand-in for the host's API (Minecraft): a flat world (stone below y 64) with set blocks, entities and time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.parse("dimension"), Identifier.parse("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.parse("dimension"), Identifier.parse("the_nether"));

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected long gameTime;
    protected long dayTime;
    public final RandomSource random = RandomSource.create();

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public long getGameTime() { return gameTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    /**
     * Uses the day time only; Minecraft also darkens the sky in rain and thunder.
     */
    public boolean isBrightOutside() { return dayTime % 24000 < 12000; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        return set != null ? set : (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        // Stores the state only; unlike Minecraft, no neighbour updates or block callbacks run.
        blocks.put(pos, state);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }

    /** No solid block above the position. */
    public boolean canSeeSky(BlockPos pos) {
        // Only blocks that were set count, so the default stone below y 64 never hides the sky
        // here.
        return blocks.entrySet().stream().noneMatch(e -> e.getKey().getX() == pos.getX() && e.getKey().getZ() == pos.getZ()
                && e.getKey().getY() > pos.getY() && e.getValue().isSolid());
    }

    /** No solid block in the box. */
    public boolean noCollision(Entity entity, AABB box) {
        // Whole solid blocks are the only obstacles here; Minecraft tests real block shapes and
        // entity collision boxes too.
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX(), box.minY(), box.minZ()),
                BlockPos.containing(box.maxX() - 1.0E-7, box.maxY() - 1.0E-7, box.maxZ() - 1.0E-7))) {
            if (getBlockState(pos).isSolid()) return false;
        }
        return true;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    public <T extends Entity> List<T> getEntities(EntityType<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            @SuppressWarnings("unchecked") T t = (T) e;
            if (e.getType() == type && e.getBoundingBox().intersects(box) && filter.test(t)) found.add(t);
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public List<Player> players() {
        return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public @Nullable Player getPlayerByUUID(UUID id) {
        return entities.get(id) instanceof Player player ? player : null;
    }

    /** The nearest player that is not a spectator, within the distance (any distance when negative). */
    public @Nullable Player getNearestPlayer(Entity entity, double maxDistance) {
        return players().stream().filter(p -> !p.isSpectator() && (maxDistance < 0 || p.distanceTo(entity) <= maxDistance))
                .min(Comparator.comparingDouble(entity::distanceToSqr)).orElse(null);
    }

    public boolean addFreshEntity(Entity entity) {
        // Always succeeds, replacing any entity with the same UUID; Minecraft can refuse a
        // duplicate.
        entities.put(entity.getUUID(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getUUID());
        entity.seenBy.forEach(entity::stopSeenByPlayer);
        entity.seenBy.clear();
    }

    /** Heard by players within 16 blocks. */
    public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound, SoundSource category,
                          float volume, float pitch) {
        for (Player player : players()) {
            double dx = player.getX() - x, dy = player.getY() - y, dz = player.getZ() - z;
            // Reach is fixed at 16 blocks (256 is 16 squared) whatever the volume; Minecraft
            // widens it for volumes above 1.
            if (player != source && player instanceof ServerPlayer sp && dx * dx + dy * dy + dz * dz <= 256) {
                sp.see("sound", sound.toString());
            }
        }
    }

    public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }
}
