package org.bukkit;

/**
 * Stand-in for a Bukkit chunk: its coordinates in its world.
 */
public record Chunk(int x, int z) {
}
