package org.bukkit.entity;

/**
 * Stand-in for a Bukkit entity: something a world holds.
 */
public interface Entity {
}
