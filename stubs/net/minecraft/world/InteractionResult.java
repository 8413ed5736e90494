// Stand-in for the host's API (Minecraft): the outcome of using a block or item.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, SUCCESS_SERVER, PASS, FAIL, TRY_WITH_EMPTY_HAND
}
