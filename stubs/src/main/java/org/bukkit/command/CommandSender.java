package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: who typed a command, and gets its answer.
 */
public interface CommandSender {
    void sendMessage(String message);
}
