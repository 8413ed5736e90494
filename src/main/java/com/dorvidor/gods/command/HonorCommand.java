package com.dorvidor.gods.command;

import com.dorvidor.gods.honor.Honor;
import com.dorvidor.gods.honor.HonorReason;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Operator commands for reading and changing a player's honor. Requires gamemaster permission. */
public final class HonorCommand {

    /**
     * "query" tells a player's honor, "set" sets it (through Honor.set, no event) and "add" changes it
     * by up to one change's range (through Honor.change, as a COMMAND change).
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("honor")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("query")
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(HonorCommand::query)))
                .then(Commands.literal("set")
                        .then(Commands.argument("player", EntityArgument.player())
                                .then(Commands.argument("value", IntegerArgumentType.integer(Honor.MIN, Honor.MAX))
                                        .executes(HonorCommand::set))))
                .then(Commands.literal("add")
                        .then(Commands.argument("player", EntityArgument.player())
                                .then(Commands.argument("amount", IntegerArgumentType.integer(-200, 200))
                                        .executes(HonorCommand::add)))));
    }

    /** The command result is the player's honor. */
    private static int query(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        int honor = Honor.get(player);
        ctx.getSource().sendSuccess(() -> Component.translatable("commands.gods.honor.query",
                player.getDisplayName(), honor), false);
        return honor;
    }

    /** The command result is the new honor. */
    private static int set(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        Honor.set(player, IntegerArgumentType.getInteger(ctx, "value"));
        int honor = Honor.get(player);
        ctx.getSource().sendSuccess(() -> Component.translatable("commands.gods.honor.set",
                player.getDisplayName(), honor), true);
        return honor;
    }

    /** The command result is the amount applied, which clamping or a listener may have cut. */
    private static int add(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        int applied = Honor.change(player, IntegerArgumentType.getInteger(ctx, "amount"), HonorReason.COMMAND);
        ctx.getSource().sendSuccess(() -> Component.translatable("commands.gods.honor.add",
                applied, player.getDisplayName(), Honor.get(player)), true);
        return applied;
    }

    private HonorCommand() {}
}
