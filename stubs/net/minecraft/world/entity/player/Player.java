// Stand-in for the host's API (Minecraft): a player with a name, an inventory and a game mode.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level, String name) {
        super(EntityTypes.PLAYER, level);
        this.name = name;
    }

    @Override
    public Component getName() { return Component.literal(name); }
    public String getScoreboardName() { return name; }
    public Inventory getInventory() { return inventory; }
    public GameType getGameMode() { return gameMode; }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    /** Throws the selected stack out as an item entity (all of it, or one). */
    public boolean drop(boolean dropStack) {
        ItemStack held = inventory.getSelectedItem();
        if (held.isEmpty()) return false;
        ItemStack thrown = held.copy();
        if (dropStack || held.getCount() == 1) {
            inventory.setItem(inventory.getSelectedSlot(), ItemStack.EMPTY);
        } else {
            held.shrink(1);
            thrown = new ItemStack(held.getItem(), 1);
        }
        // Unlike Minecraft, the dropped item gets no pickup delay and no throw motion, and no drop
        // event is fired.
        level().addFreshEntity(new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), thrown));
        return true;
    }
}
