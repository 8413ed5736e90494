/*
 * Registers the gamemaster-only "gods" command tree: "attention <player> <god> [value]" reports or
 * sets how much attention a god pays a player, and "trigger <player> <god> omen|event|boss" makes
 * that god act on the player at once. Every executor resolves the god id through god(), so an
 * unknown id fails with a translatable error before anything else runs. Attention lives in the
 * player's GODS data attachment. setAttention writes it and then hands off to reportAttention, so
 * the reply shows the stored value after the change.
 */
package com.dorvidor.gods.command;

import com.dorvidor.gods.advancement.GodsTriggers;
import com.dorvidor.gods.god.God;
import com.dorvidor.gods.god.GodRegistry;
import com.dorvidor.gods.god.GodStage;
import com.dorvidor.gods.god.GodState;
import com.dorvidor.gods.honor.HonorAttachments;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Operator commands for inspecting and setting god attention and for forcing omens, events and
 * bosses. Requires gamemaster permission.
 */
public final class GodsCommand {

    /** Raised, translatable, for ids that belong to no god. */
    private static final DynamicCommandExceptionType UNKNOWN_GOD = new DynamicCommandExceptionType(
            id -> Component.translatable("commands.gods.gods.unknown", id));

    /** Suggests the id of every registered god. */
    private static final SuggestionProvider<CommandSourceStack> GOD_IDS = (ctx, builder) ->
            SharedSuggestionProvider.suggest(GodRegistry.all().stream().map(God::id), builder);

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The value argument is bounded from 0 to the BOSS stage threshold, so Brigadier rejects
        // larger or negative numbers before setAttention runs. Omen and event share trigger
        // through a flag, while boss has its own handler because summoning can fail.
        dispatcher.register(Commands.literal("gods")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("attention")
                        .then(Commands.argument("player", EntityArgument.player())
                                .then(Commands.argument("god", StringArgumentType.word())
                                        .suggests(GOD_IDS)
                                        .executes(ctx -> reportAttention(ctx,
                                                EntityArgument.getPlayer(ctx, "player"), god(ctx)))
                                        .then(Commands.argument("value", FloatArgumentType.floatArg(0, GodStage.BOSS.threshold))
                                                .executes(GodsCommand::setAttention)))))
                .then(Commands.literal("trigger")
                        .then(Commands.argument("player", EntityArgument.player())
                                .then(Commands.argument("god", StringArgumentType.word())
                                        .suggests(GOD_IDS)
                                        .then(Commands.literal("omen")
                                                .executes(ctx -> trigger(ctx, false)))
                                        .then(Commands.literal("event")
                                                .executes(ctx -> trigger(ctx, true)))
                                        .then(Commands.literal("boss")
                                                .executes(GodsCommand::summonBoss))))));
    }

    /** The god named on the command line, or the player-facing failure. */
    private static God god(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        String id = StringArgumentType.getString(ctx, "god");
        // The exception is built lazily inside the supplier, so it is created only when the
        // registry has no god with this id.
        return GodRegistry.get(id).orElseThrow(() -> UNKNOWN_GOD.create(id));
    }

    private static int setAttention(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        God god = god(ctx);
        GodState state = player.getData(HonorAttachments.GODS);
        state.setAttention(god, FloatArgumentType.getFloat(ctx, "value"));
        // Storing the mutated state back through setData keeps the attachment current whether or
        // not getData handed out the stored instance.
        player.setData(HonorAttachments.GODS, state);
        return reportAttention(ctx, player, god);
    }

    private static int reportAttention(CommandContext<CommandSourceStack> ctx, ServerPlayer player, God god) {
        // The state is read again here, so when called from setAttention the report shows the
        // value just written.
        GodState state = player.getData(HonorAttachments.GODS);
        float attention = state.attention(god);
        // The last argument, false, keeps this reply from being broadcast to other operators.
        // Locale.ROOT pins the decimal point, so 42 prints as "42.0" in any locale, and the stage
        // name is lowercased, as BOSS becomes "boss".
        ctx.getSource().sendSuccess(() -> Component.translatable("commands.gods.gods.attention",
                god.name(), player.getDisplayName(),
                String.format(Locale.ROOT, "%.1f", attention),
                state.stage(god).name().toLowerCase(Locale.ROOT)), false);
        // The command result is the attention rounded to an int, for example 7.5 gives 8, so it
        // can be read by other commands.
        return Math.round(attention);
    }

    private static int trigger(CommandContext<CommandSourceStack> ctx, boolean event) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        God god = god(ctx);
        if (event) {
            god.event(player);
        } else {
            god.omen(player);
        }
        // Passing true broadcasts the forced action to other operators as well.
        ctx.getSource().sendSuccess(() -> Component.translatable("commands.gods.gods.triggered",
                god.name(), event ? "event" : "omen", player.getDisplayName()), true);
        return 1;
    }

    /** Forces the god's boss to appear at the player, reporting a failure if it could not. */
    private static int summonBoss(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        God god = god(ctx);
        // The true argument is passed to summonBoss along with the player. A false result means no
        // boss appeared, and the command then reports a failure and returns 0.
        if (!god.summonBoss(player, true)) {
            ctx.getSource().sendFailure(Component.translatable("commands.gods.gods.no_boss", god.name()));
            return 0;
        }
        // The advancement trigger fires only after a boss really appeared. The omen and event path
        // above does not call it.
        GodsTriggers.godActed(player, god, "boss");
        ctx.getSource().sendSuccess(() -> Component.translatable("commands.gods.gods.triggered",
                god.name(), "boss", player.getDisplayName()), true);
        return 1;
    }

    /**
     * The private constructor keeps this holder of static command code from being instantiated.
     */
    private GodsCommand() {}
}
