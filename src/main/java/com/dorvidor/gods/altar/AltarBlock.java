/*
 * Implements the altar block for one god, looking the god up by id in GodRegistry on each use.
 * Using the altar with an item leads to offer, with an empty hand to status, and sneaking with an
 * empty hand to pledge, and all three run only on the server. Offers and pledges read the player's
 * GodState attachment, change it and write it back with setData. They also report to GodsTriggers,
 * change honor through Honor, and give feedback through action-bar messages, particles and sounds.
 */
package com.dorvidor.gods.altar;

import com.dorvidor.gods.GodsConfig;
import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodEffects;
import com.dorvidor.gods.god.GodRegistry;
import com.dorvidor.gods.god.GodState;
import com.dorvidor.gods.honor.Honor;
import com.dorvidor.gods.honor.HonorAttachments;
import com.dorvidor.gods.honor.HonorReason;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * An altar of one god. Offer acceptable gifts with an item in hand, pledge to the deity
 * while sneaking, or learn of your standing with an empty hand.
 */
public class AltarBlock extends Block {
    /**
     * Box coordinates are in pixels of a 16-unit block: a full-width base 4 high, a 10-wide pillar
     * up to 10, and a 14-wide top up to 13.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(0, 0, 0, 16, 4, 16),
            Block.box(3, 4, 3, 13, 10, 13),
            Block.box(1, 10, 1, 15, 13, 15));

    /** Attention a renounced god gains when the player pledges to another. */
    private static final float BETRAYAL_ATTENTION = 30F;

    private final String godId;

    public AltarBlock(String godId, BlockBehaviour.Properties properties) {
        super(properties);
        this.godId = godId;
    }

    public God god() {
        // This throws if the id is missing from GodRegistry, so every interaction with an altar of
        // an unregistered god fails.
        return GodRegistry.get(godId).orElseThrow();
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                          BlockPos pos, Player player, InteractionHand hand,
                                          BlockHitResult hit) {
        // Returning the empty-hand result lets the game fall through to useWithoutItem.
        if (stack.isEmpty()) return InteractionResult.TRY_WITH_EMPTY_HAND;
        if (player instanceof ServerPlayer sp) {
            offer(sp, stack, pos);
            return InteractionResult.SUCCESS_SERVER;
        }
        // The client only reports success so the hand swings, while the offering logic runs once,
        // on the server.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (player instanceof ServerPlayer sp) {
            if (player.isShiftKeyDown()) pledge(sp, pos);
            else status(sp);
            return InteractionResult.SUCCESS_SERVER;
        }
        return InteractionResult.SUCCESS;
    }

    private void offer(ServerPlayer player, ItemStack stack, BlockPos pos) {
        God god = god();
        GodState state = player.getData(HonorAttachments.GODS);
        long now = player.level().getGameTime();
        Offering offering = Offerings.find(god, stack).orElse(null);
        // The checks run in this order: unknown gift, honor window, another patron, then cooldown.
        // Each check returns before the item is consumed, so a refused gift stays in hand.
        if (offering == null) {
            tell(player, Component.translatable("altar.gods.rejected", god.name(), stack.getHoverName()),
                    ChatFormatting.GRAY);
            return;
        }
        int honor = Honor.get(player);
        if (honor < offering.minHonor() || honor > offering.maxHonor()) {
            tell(player, Component.translatable(honor < offering.minHonor()
                            ? "altar.gods.unworthy.low" : "altar.gods.unworthy.high", god.name()),
                    ChatFormatting.RED);
            return;
        }
        // The gift is refused while another god is patron. With no patron at all it is allowed,
        // and the player pledges below.
        if (state.patron().isPresent() && !state.follows(god)) {
            tell(player, Component.translatable("altar.gods.other_patron", state.patron().get().name()),
                    ChatFormatting.RED);
            return;
        }
        if (now < state.offeringReadyAt()) {
            tell(player, Component.translatable("altar.gods.cooldown"), ChatFormatting.GRAY);
            return;
        }

        // A first accepted gift makes this god the patron without sneaking and fires the follow
        // advancement, as pledge does.
        if (state.patron().isEmpty()) {
            state.setPatron(god);
            player.sendSystemMessage(Component.translatable("altar.gods.pledged", god.name())
                    .withStyle(ChatFormatting.GOLD));
            GodsTriggers.followed(player, god);
        }
        stack.consume(1, player);
        state.setFavor(state.favor() + offering.favor());
        state.setAttention(god, state.attention(god) + offering.attention());
        // Both timers are absolute game times, so the next offering is allowed once getGameTime
        // reaches offeringReadyAt.
        state.setOfferingReadyAt(now + GodsConfig.OFFERING_COOLDOWN.get());
        state.setFavorDecayAt(now + GodsConfig.FAVOR_DECAY_TICKS.get());
        // The changed state is stored back into the attachment before honor is changed.
        player.setData(HonorAttachments.GODS, state);
        // The balance pulls honor toward zero, by at most the offering's balance and never past zero.
        int balance = -Integer.signum(honor) * Math.min(Math.abs(honor), offering.balance());
        Honor.change(player, offering.honor() + balance, HonorReason.OFFERING);
        // The favor passed is the new total, and the advancement bounds are checked against it.
        GodsTriggers.offered(player, god, state.favor());

        Vec3 top = Vec3.atCenterOf(pos).add(0, 0.6, 0);
        player.level().sendParticles(ParticleTypes.SOUL_FIRE_FLAME, top.x, top.y, top.z,
                12, 0.25, 0.2, 0.25, 0.01);
        GodEffects.sound(player, SoundEvents.BEACON_POWER_SELECT, top, 0.8F, 1.3F);
        tell(player, Component.translatable("altar.gods.accepted", god.name(),
                state.favor(), GodState.MAX_FAVOR), ChatFormatting.YELLOW);
    }

    private void pledge(ServerPlayer player, BlockPos pos) {
        God god = god();
        GodState state = player.getData(HonorAttachments.GODS);
        // Pledging to one's own patron only shows the player's standing and changes nothing.
        if (state.follows(god)) {
            status(player);
            return;
        }
        // Switching patrons raises the old god's attention by BETRAYAL_ATTENTION and fires
        // renounce before follow. Pledging has no honor or cooldown check.
        if (state.patron().isPresent()) {
            God old = state.patron().get();
            state.setAttention(old, state.attention(old) + BETRAYAL_ATTENTION);
            player.sendSystemMessage(Component.translatable("altar.gods.renounced", old.name())
                    .withStyle(ChatFormatting.DARK_RED));
            GodsTriggers.renounced(player, old);
        }
        state.setPatron(god);
        player.setData(HonorAttachments.GODS, state);
        player.sendSystemMessage(Component.translatable("altar.gods.pledged", god.name())
                .withStyle(ChatFormatting.GOLD));
        GodsTriggers.followed(player, god);
        GodEffects.sound(player, SoundEvents.BEACON_ACTIVATE, Vec3.atCenterOf(pos), 1F, 0.8F);
    }

    private void status(ServerPlayer player) {
        God god = god();
        GodState state = player.getData(HonorAttachments.GODS);
        Component message = state.follows(god)
                ? Component.translatable("altar.gods.status.follower", god.name(),
                        state.favor(), GodState.MAX_FAVOR)
                : state.patron().isPresent()
                        ? Component.translatable("altar.gods.status.other", god.name(), state.patron().get().name())
                        : Component.translatable("altar.gods.status.none", god.name());
        tell(player, message, ChatFormatting.YELLOW);
    }

    private static void tell(ServerPlayer player, Component message, ChatFormatting color) {
        // copy() yields a new mutable component, so the colour can be applied to any Component
        // passed in.
        player.sendOverlayMessage(message.copy().withStyle(color));
    }
}
