/*
 * Prints a short process table to a player: process and thread counts, then up to
 * utility.htop_rows processes fetched from OSHI sorted by CPU, one formatted row each. Console
 * senders are passed to Htop and its result returned, and a player who gives arguments gets no
 * reply.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import java.util.Arrays;
import java.util.List;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import oshi.software.os.OSProcess;
import oshi.software.os.OperatingSystem;
import oshi.util.FormatUtil;

public class CommandHtop implements CommandExecutor{

    Utils utility = new Utils();

    private void htop(Player sender) {
        sender.sendMessage(utility.clr_plc("%mn%\u00ab\u00ab %sc%Processes %mn%\u00bb\u00bb"));
        sender.sendMessage(utility.clr_plc("%mn%Processes: %sc%" + Yoshi.os.getProcessCount() + "%mn% Threads: %sc%" + Yoshi.os.getThreadCount()));
        sender.sendMessage(utility.clr_plc("%mn%    PID  %CPU %MEM     VSZ            NAME"));
        try {
            // getProcesses is asked for htop_rows entries already sorted by CPU, and the loop also
            // stops at htop_rows in case more come back.
            List<OSProcess> procs = Arrays.asList(Yoshi.os.getProcesses(utility.htop_rows, OperatingSystem.ProcessSort.CPU));
            for (int i = 0; i < procs.size() && i < utility.htop_rows; i++) {
                OSProcess p = procs.get(i);
                // CPU% is lifetime time on CPU over uptime: 200 ms kernel plus 800 ms user over
                // 10000 ms up gives 10.0. The 100d makes both divisions floating point, so a zero
                // uptime gives Infinity or NaN, not an exception. MEM% is resident size over total
                // memory. The row has six values, so resident size sits between VSZ and the name.
                sender.sendMessage(utility.clr_plc("%sc%" + String.format(" %5d %5.1f %4.1f %9s %9s %s", p.getProcessID(), 100d * (p.getKernelTime() + p.getUserTime()) / p.getUpTime(), 100d * p.getResidentSetSize() / Yoshi.hal.getMemory().getTotal(), FormatUtil.formatBytes(p.getVirtualSize()), FormatUtil.formatBytes(p.getResidentSetSize()), p.getName()) ));
            }
        } catch (Exception e) {
            // Any exception while reading or formatting processes sends PROCESSEXCEPTION and
            // prints the trace; rows sent before it stay.
            utility.sendError(sender, DefaultMessages.Messages.PROCESSEXCEPTION);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                try {
                    htop(player);
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            return new Htop().onCommand(sender, command, label, args);
        }
        return true;
    }
}
