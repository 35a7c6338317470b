package me.evnevo.systeminfo.interfaces;

import org.bukkit.command.CommandSender;

/**
 * Has a single abstract method, so implementations can be written as lambdas.
 */
public interface Command {
    /**
     * Runs whenever the command is called.
     * @param sender the sender of the command, can be either player or console.
     * @param label the Command Label.
     * @param args the command arguments.
     */
    boolean action(final CommandSender sender, final String label, final String[] args);
}
