// Stand-in for the host's API (Minecraft): an entity with health, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private float absorption;
    private boolean dead;
    private final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected @Nullable LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = type.attributes != null ? type.attributes : createLivingAttributes().build();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20);
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0, getMaxHealth()); }
    public void heal(float amount) { setHealth(health + amount); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float amount) { this.absorption = amount; }

    @Override
    public boolean isAlive() { return super.isAlive() && !dead && health > 0; }

    public @Nullable LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    /** Posts LivingIncomingDamageEvent (cancelled: no hit), takes absorption then health, marks the hit (hurtMarked), dies at 0. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        // No armor, resistance effect, knockback or hurt cooldown applies here, unlike Minecraft,
        // where a second hit inside the invulnerability window deals only the amount above the
        // first.
        float left = event.getAmount();
        float absorbed = Math.min(absorption, left);
        absorption -= absorbed;
        setHealth(health - (left - absorbed));
        hurtMarked = true;
        if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (health <= 0) die(source);
        return true;
    }

    /** Posts LivingDeathEvent and removes the entity (a player stays until it respawns). */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        // A non-player is removed at once here; in Minecraft it stays for a death animation of
        // about 20 ticks and drops loot and experience.
        if (!(this instanceof Player)) discard();
    }

    public boolean canAttack(LivingEntity target) {
        return target != this && !(target instanceof Player p && (p.isCreative() || p.isSpectator()));
    }

    public boolean canBeAffected(MobEffectInstance effect) { return true; }

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        if (!canBeAffected(effect)) return false;
        // A new instance replaces any existing one of the same effect; Minecraft merges them,
        // keeping the higher amplifier or longer duration.
        effects.put(effect.getEffect().getRegisteredName(), effect);
        onEffectAdded(effect);
        return true;
    }

    protected void onEffectAdded(MobEffectInstance effect) {}

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.getRegisteredName()); }
    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.getRegisteredName()); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** Whether no solid block stands between the two entities' eyes. */
    public boolean hasLineOfSight(Entity target) {
        Vec3 from = getEyePosition(), to = target.getEyePosition();
        int steps = (int) Math.ceil(from.distanceTo(to) * 2);
        for (int i = 1; i < steps; i++) {
            Vec3 at = from.add((to.x - from.x) * i / steps, (to.y - from.y) * i / steps, (to.z - from.z) * i / steps);
            if (level.getBlockState(BlockPos.containing(at)).isSolid()) return false;
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
    }
}
