package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command of plugin.yml and the executor the plug-in set.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** As on the game server, an executor that answers false makes the sender get the usage, "/<label>". */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // An unset executor throws here. Bukkit defaults to the plug-in.
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage("/" + label);
        }
        return done;
    }
}
