// Stand-in for the host's API (Minecraft): text colours and styles.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_GRAY, DARK_PURPLE, DARK_RED, GOLD, GRAY, GREEN, RED, YELLOW, WHITE,
    BOLD, ITALIC, OBFUSCATED, STRIKETHROUGH
}
