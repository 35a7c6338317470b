package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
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
    public com.sun.management.OperatingSystemMXBean osBean = java.lang.management.ManagementFactory.getPlatformMXBean(com.sun.management.OperatingSystemMXBean.class);

    /**
     * Obtains the usage of the CPU Load (Percentage)
     * @return Double Value of Usage.
     */
    public double getCpuLoad(com.sun.management.OperatingSystemMXBean os) {
        // getSystemCpuLoad gives a fraction from 0 to 1 and is divided by the physical core count,
        // e.g. 0.8 on 4 cores shows 20.00. With one core both branches give the same result.
        int real_cores = Yoshi.cpu.getPhysicalProcessorCount();
        return (real_cores == 1) ? (os.getSystemCpuLoad() * 100) : ((os.getSystemCpuLoad()/real_cores) * 100);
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
        return false;
    }
}
