/*
 * Enabling publishes this instance in a static field, makes sure config.yml is in the data folder,
 * gives each of the seven commands of plugin.yml its executor, and then starts the statistics.
 */
package me.evnevo.systeminfo.systeminfo;

import me.evnevo.systeminfo.systeminfo.bstats.CustomData;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandBenchmark;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandCpuload;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandDevices;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandDisks;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandHtop;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandLscpu;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandSensors;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. The config is saved before any command is made, because the colour
 * and row settings are read when their classes first load.
 */
public class SystemInfo extends JavaPlugin {

    public static SystemInfo plugin;

    @Override
    public void onEnable() {
        // Set before anything else, so later code can reach the plug-in through the static field;
        // CommandsTest reads the config this way.
        plugin = this;
        saveDefaultConfig();
        // getCommand answers null for a name that plugin.yml declares neither as a command nor as
        // an alias, so enabling would stop here with a NullPointerException.
        getCommand("lscpu").setExecutor(new CommandLscpu());
        getCommand("sensors").setExecutor(new CommandSensors());
        getCommand("disks").setExecutor(new CommandDisks());
        getCommand("devices").setExecutor(new CommandDevices());
        getCommand("htop").setExecutor(new CommandHtop());
        getCommand("cpuload").setExecutor(new CommandCpuload());
        getCommand("benchmark").setExecutor(new CommandBenchmark());
        CustomData.run();
    }
}
