/*
 * Builds a small process table from OSHI data: process and thread counts, then one formatted row
 * per process with PID, CPU share, memory share, virtual size, resident size and name. The row
 * count comes from ConfigValues.htop_rows, and both branches ask OSHI for processes already sorted
 * by CPU.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import java.util.Arrays;
import java.util.List;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import oshi.software.os.OSProcess;
import oshi.software.os.OperatingSystem;
import oshi.util.FormatUtil;

import static me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ChoosenColor.*;
import static me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ConfigValues.htop_rows;

/**
 * Lists the top processes by CPU, limited to htop_rows, to players in chat and to the console on
 * standard output. A call with arguments gets no answer.
 */
public class Htop implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if(args.length == 0) {
                sender.sendMessage(Utils.chat(maincolor + "«« "+ other2+"Processes " + maincolor + "»»"));
                sender.sendMessage(Utils.chat(maincolor + "Processes: " + secondarycolors + Yoshi.os.getProcessCount() +
                        maincolor+ " Threads: " + secondarycolors + Yoshi.os.getThreadCount()));
                sender.sendMessage(Utils.chat(maincolor + "    PID  %CPU %MEM     VSZ     NAME"));
                try {
                    // OSHI is asked for at most htop_rows processes sorted by CPU; the loop also
                    // stops at htop_rows, so a longer array is still cut to that count.
                    List<OSProcess> procs = Arrays.asList(Yoshi.os.getProcesses(htop_rows, OperatingSystem.ProcessSort.CPU));
                    for (int i = 0; i < procs.size() && i < htop_rows; i++) {
                        OSProcess p = procs.get(i);
                        // CPU share is lifetime kernel plus user time over process uptime: 2000 ms
                        // plus 3000 ms over 10000 ms gives 50.0. The division is in double, so an
                        // uptime of 0 yields Infinity or NaN rather than an exception. Memory
                        // share is resident set size over total physical memory, so 1 GiB of 8 GiB
                        // prints 12.5; both sizes are formatted by OSHI's FormatUtil.formatBytes.
                        sender.sendMessage(Utils.chat(secondarycolors +String.format(" %5d %5.1f %4.1f %9s %9s %s",
                                p.getProcessID(), 100d * (p.getKernelTime() + p.getUserTime()) / p.getUpTime(),
                                100d * p.getResidentSetSize() / Yoshi.hal.getMemory().getTotal(),
                                FormatUtil.formatBytes(p.getVirtualSize()), FormatUtil.formatBytes(p.getResidentSetSize()),
                                p.getName())));
                    }
                } catch (Exception e) {
                    sender.sendMessage(Utils.chat("&c»» &eSystemInfo-PRO &cCould not achieve Process info correctly from host."));
                }
            }
        } else {
            // The console path mirrors the player one, wrapping each line in ANSI background and
            // reset codes instead of chat colours.
            if(args.length == 0) {
                System.out.println("\u001B[43m" + "«« Processes »»" + "\u001B[0m");
                System.out.println("\u001B[43m" + "Processes: " + Yoshi.os.getProcessCount() +
                        " Threads: " + Yoshi.os.getThreadCount() + "\u001B[0m");
                System.out.println("\u001B[43m" + "    PID  %CPU %MEM     VSZ     NAME" + "\u001B[0m");
                try {
                    List<OSProcess> procs = Arrays.asList(Yoshi.os.getProcesses(htop_rows, OperatingSystem.ProcessSort.CPU));
                    for (int i = 0; i < procs.size() && i < htop_rows; i++) {
                        OSProcess p = procs.get(i);
                        System.out.println("\u001B[43m" + String.format(" %5d %5.1f %4.1f %9s %9s %s",
                                p.getProcessID(), 100d * (p.getKernelTime() + p.getUserTime()) / p.getUpTime(),
                                100d * p.getResidentSetSize() / Yoshi.hal.getMemory().getTotal(),
                                FormatUtil.formatBytes(p.getVirtualSize()), FormatUtil.formatBytes(p.getResidentSetSize()),
                                p.getName()) + "\u001B[0m");
                    }
                } catch (Exception e) {
                    System.out.println("\u001B[43m" + "\u001B[31m" + "SystemInfo-PRO Could not achieve Process info from host" + "\u001B[0m");
                }
            }
        }
        // Returns true even when arguments suppress all output, so Bukkit shows no usage text.
        return true;
    }
}
