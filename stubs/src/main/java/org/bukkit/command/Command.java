package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: the command an executor is asked to run.
 */
public class Command {
}
