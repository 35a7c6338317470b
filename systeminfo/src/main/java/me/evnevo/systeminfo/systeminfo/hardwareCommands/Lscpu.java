/*
 * Reports CPU details from OSHI through Yoshi: operating system, vendor, model text and maximum
 * clock speed. Players get chat lines that add vendor and stepping. The console gets
 * getCPUConsole's ANSI-coloured block, which shows the logical processor count instead. Both paths
 * reject any arguments with a syntax message.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ChoosenColor.*;

public class Lscpu implements CommandExecutor {

    /**
     * Maps the raw vendor string by case-insensitive substring, checking AMD before Intel:
     * "AuthenticAMD" gives "Amd", "GenuineIntel" gives "Intel", and anything else gives "UNKNOWN".
     */
    public static String cpuVendor() {
        String cpuVendorName = "";
        if (Yoshi.cpu.getVendor().toLowerCase().contains("amd")) {
            cpuVendorName = "Amd";
        } else if (Yoshi.cpu.getVendor().toLowerCase().contains("intel")) {
            cpuVendorName = "Intel";
        } else {
            cpuVendorName = "UNKNOWN";
        }
        return cpuVendorName;
    }

    /**
     * Prints to standard output only and catches its own exceptions, so onCommand never sees a
     * failure from the console path.
     */
    private void getCPUConsole() {
        try {
            System.out.println("\u001B[43m" + "-------------------------" + "                                               " + "\u001B[0m");
            // Yoshi.os is printed through its toString.
            System.out.println("\u001B[43m" + "[OS]: " + Yoshi.os + "\u001B[0m");
            // Family, model and name are concatenated with no separator between them.
            System.out.println("\u001B[43m" + "[CPU-MODEL]: " + Yoshi.cpu.getFamily() + Yoshi.cpu.getModel() + Yoshi.cpu.getName() + "\u001B[0m");
            System.out.println("\u001B[43m" + "[CPU-NUMBER]_ " + Yoshi.cpu.getLogicalProcessorCount() + "\u001B[0m");
            // Maximum frequency is formatted by Utils.DataSizeFormatGHZ with true, as on the
            // player path.
            System.out.println("\u001B[43m" + "[CPU-CLOCKSPEED]: " + "Max ->" + Utils.DataSizeFormatGHZ(Yoshi.cpu.getMaxFreq(), true) + "\u001B[0m");
            System.out.println("\u001B[43m" + "-------------------------" + "                                               " + "\u001B[0m");
        } catch (Exception exception) {
            // Prints the exception's string form, then the cause's message if present, or else its
            // own.
            System.out.println("\u001B[31m" + "[Could not achieve system information correctly.]: " + exception + "\u001B[0m");
            System.out.println((exception.getCause() != null ? exception.getCause() : exception).getMessage());
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (sender instanceof Player) {
            if (args.length == 0) {
                try {
                    sender.sendMessage(Utils.chat(maincolor + "«« " + other2 + "CPU Info " + maincolor + "»»"));
                    sender.sendMessage(Utils.chat(maincolor + "Operating System: "+ secondarycolors + Yoshi.os));
                    sender.sendMessage(Utils.chat(maincolor + "Cpu Brand: " + " " + secondarycolors + cpuVendor()));
                    sender.sendMessage(Utils.chat(maincolor + "Cpu Model:  " + secondarycolors + Yoshi.cpu.getFamily() + Yoshi.cpu.getModel() + Yoshi.cpu.getName()));
                    sender.sendMessage(Utils.chat(maincolor + "Cpu ClockSpeed:  " + secondarycolors + Utils.DataSizeFormatGHZ(Yoshi.cpu.getMaxFreq(), true)));
                    sender.sendMessage(Utils.chat(maincolor + "Cpu Stepping:  " + secondarycolors + Yoshi.cpu.getStepping()));
                } catch (Exception exception) {
                    sender.sendMessage(Utils.chat("&c»» &aSystemInfo-PRO &cCould not achieve CPU info correctly from host."));
                    System.out.println((exception.getCause() != null ? exception.getCause() : exception).getMessage());
                }
            } else {
                sender.sendMessage(Utils.chat("&4»» &7The command syntax is incorrect!"));
            }
        } else {
            if (args.length == 0) {
                getCPUConsole();
            } else {
                System.out.println("\u001B[43m" + "\u001B[31m" + "The command syntax you used is incorrect, use /lscpu or its aliases." + "\u001B[0m");
            }
        }
        // Returns true on every path, so Bukkit shows no usage text.
        return true;
    }
}
