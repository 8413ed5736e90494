// Stand-in for the host's API (Minecraft): an entity with position, movement, data attachments and save data.
package net.minecraft.world.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jspecify.annotations.Nullable;

public abstract class Entity {
    private static final Codec<JsonElement> JSON = Codec.of(json -> json, json -> json);
    private static final Registry<AttachmentType<?>> ATTACHMENTS = BuiltInRegistries.get(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);

    private final EntityType<?> type;
    protected Level level;
    private UUID uuid;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround, removed, invisible, shiftKeyDown;
    private @Nullable Component customName;
    public int tickCount;
    /** Set when the server changed this entity's motion; a player's client gets the new motion only then. */
    public boolean hurtMarked;
    protected final RandomSource random = RandomSource.create();
    final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    /** Players this entity is tracked by. */
    public final Set<ServerPlayer> seenBy = new HashSet<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(random.nextLong(), random.nextLong());
    }

    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource getRandom() { return random; }

    public Component getName() {
        return customName != null ? customName : Component.translatable(type.getDescriptionId());
    }

    public Component getDisplayName() { return getName(); }
    public void setCustomName(@Nullable Component name) { this.customName = name; }

    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public Vec3 getEyePosition() { return new Vec3(x, y + type.eyeHeight, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Both only set the position here; Minecraft's teleportTo goes through the level's teleport
     * handling, and snapTo also resets the previous position kept for interpolation.
     */
    public void snapTo(double x, double y, double z) { setPos(x, y, z); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public float getXRot() { return xRot; }

    /** Facing: yaw and pitch in degrees, as the game keeps them. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Always standing, and the size ignores the pose, unlike Minecraft, where the pose follows
     * crouching, swimming or sleeping and can change the size.
     */
    public Pose getPose() { return Pose.STANDING; }
    public EntityDimensions getDimensions(Pose pose) { return type.dimensions; }
    public AABB getBoundingBox() { return type.dimensions.makeBoundingBox(position()); }

    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); }
    public boolean onGround() { return onGround; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Always the hostile sound source and no silence check here; Minecraft uses the entity's
        // own sound source, neutral by default, and plays nothing for silent entities.
        level.playSound(null, x, y, z, sound, SoundSource.HOSTILE, volume, pitch);
    }

    public BlockState getBlockStateOn() { return level.getBlockState(blockPosition().below()); }
    public DamageSources damageSources() { return new DamageSources(); }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(type.getId()); }

    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}
    public boolean canUsePortal(boolean ignorePassenger) { return true; }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
    }

    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
        return value;
    }

    public boolean hasData(Supplier<? extends AttachmentType<?>> type) { return attachments.containsKey(type.get()); }

    /** Each tick: moves by its motion, falls at 0.08 a tick off the ground with air drag, lands on solid blocks, slows on the ground. */
    public void tick() {
        // Minecraft's Entity.tick moves nothing itself; gravity, drag and movement come from
        // subclasses, and collision uses block shapes on every side, not only solid blocks under
        // the new x and z as here.
        tickCount++;
        Vec3 d = deltaMovement;
        if (onGround && d.x == 0 && d.y <= 0 && d.z == 0) return;
        double nx = x + d.x, ny = y + d.y, nz = z + d.z;
        boolean ground = false;
        if (d.y <= 0) {
            for (int by = (int) Math.floor(y - 1.0E-6); by >= Math.floor(ny - 1.0E-6) && !ground; by--) {
                if (level.getBlockState(new BlockPos((int) Math.floor(nx), by, (int) Math.floor(nz))).isSolid()) {
                    ny = by + 1;
                    ground = true;
                }
            }
        }
        setPos(nx, ny, nz);
        onGround = ground;
        deltaMovement = ground ? (Math.abs(d.x) + Math.abs(d.z) < 0.003 ? Vec3.ZERO : new Vec3(d.x * 0.6, 0, d.z * 0.6))
                : new Vec3(d.x * 0.91, (d.y - 0.08) * 0.98, d.z * 0.91);
    }

    /** Writes the attachments with their codecs, then the entity's own data. */
    public void saveWithoutId(ValueOutput output) {
        JsonObject all = new JsonObject();
        attachments.forEach((type, value) -> save(all, type, value));
        output.store("neoforge:attachments", JSON, all);
        addAdditionalSaveData(output);
    }

    @SuppressWarnings("unchecked")
    private static <T> void save(JsonObject all, AttachmentType<T> type, Object value) {
        if (type.serializer == null) return;
        JsonObject one = new JsonObject();
        type.serializer.encode((T) value, one);
        all.add(ATTACHMENTS.getKey(type).toString(), one);
    }

    public void load(ValueInput input) {
        input.read("neoforge:attachments", JSON).ifPresent(all -> all.getAsJsonObject().entrySet().forEach(e -> {
            AttachmentType<?> type = ATTACHMENTS.getValue(Identifier.parse(e.getKey()));
            if (type != null) attachments.put(type, type.serializer.decode(e.getValue().getAsJsonObject()));
        }));
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}

    /** Copies the attachments kept through death to a respawned entity. */
    public void copyAttachmentsOnDeath(Entity to) {
        // The same value object is shared with the new entity here; NeoForge gives it a copy
        // instead.
        attachments.forEach((type, value) -> {
            if (type.copyOnDeath) to.attachments.put(type, value);
        });
    }
}
