package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;

import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCpuload implements CommandExecutor {

    Utils utility = new Utils();

    /**
     * Uses the com.sun.management bean because the standard OperatingSystemMXBean has no system
     * CPU load.
     */
    public OperatingSystemMXBean osBean = ManagementFactory.getPlatformMXBean(OperatingSystemMXBean.class);

    /**
     * Obtains the usage of the CPU Load (Percentage)
     * @return Double Value of Usage.
     */
    public double getCpuLoad(OperatingSystemMXBean os) {
        // getSystemCpuLoad gives the whole system's load from 0 to 1, all cores together, so
        // 0.8 shows 80.00 whatever the core count.
        return os.getSystemCpuLoad() * 100;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            if (args.length == 0) {
                sender.sendMessage(utility.clr_plc("%mn%\u00bb\u00bb %o%Processor Load %mn%\u00ab\u00ab"));
                sender.sendMessage(utility.clr_plc("    %mn%CPU-Load: %sc%" + utility.df2.format(getCpuLoad(osBean)) + "%"));
            }
            else {
                sender.sendMessage(utility.clr_plc(DefaultMessages.Messages.OUTOFARGS.getMsg()));
            }
        }
        return true;
    }
}
