// Stand-in for the host's API (NeoForge): posted by the game when a player right-clicks an entity.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;

    protected PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() { return player; }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;
        private final ItemStack stack;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player);
            this.target = target;
            // The off hand gives EMPTY here, whereas the real event reports the item held in the
            // interacting hand.
            this.stack = hand == InteractionHand.MAIN_HAND ? player.getInventory().getSelectedItem() : ItemStack.EMPTY;
        }

        public Entity getTarget() { return target; }
        public ItemStack getItemStack() { return stack; }
    }
}
