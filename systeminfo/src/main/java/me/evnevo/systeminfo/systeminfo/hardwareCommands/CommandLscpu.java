/*
 * Reports CPU and OS details to a player who passes no arguments, with core count, identifier and
 * maximum frequency in a hover; console senders go to Lscpu and its result is returned. The static
 * cpuVendor helper is also used by CustomData to group its CPU chart, so changing its return words
 * changes that chart.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandLscpu implements CommandExecutor {

    Utils utility = new Utils();

    /**
     * Lowercases the vendor string and checks "amd" before "intel", so "AuthenticAMD" gives "Amd",
     * "GenuineIntel" gives "Intel", and anything else gives "UNKNOWN". Callers compare against
     * these exact words.
     */
    public static String cpuVendor() {
        String cpuVendorName;
        if (Yoshi.cpu.getVendor().toLowerCase().contains("amd")) {
            cpuVendorName = "Amd";
        }
        else if (Yoshi.cpu.getVendor().toLowerCase().contains("intel")) {
            cpuVendorName = "Intel";
        }
        else {
            cpuVendorName = "UNKNOWN";
        }
        return cpuVendorName;
    }

    private void lscpu(Player sender) {
        sender.sendMessage(utility.clr_plc("%mn% \u00ab\u00ab %sc% CPU Info %mn%\u00ab\u00ab"));
        // The three OS parts are joined with no space between them.
        sender.sendMessage(utility.clr_plc(" %mn%OS: %sc%" + Yoshi.os.getFamily() + Yoshi.os.getManufacturer() + Yoshi.os.getVersion().getCodeName()));
        sender.sendMessage(utility.clr_plc(" %mn%Cpu vendor: %sc%" + cpuVendor()));
        // Family, model and name are joined with no separator.
        sender.sendMessage(utility.clr_plc(" %mn%Cpu model: %sc%" + Yoshi.cpu.getFamily() + Yoshi.cpu.getModel() + Yoshi.cpu.getName()));
        sender.sendMessage( utility.clr_plc(" %mn%Cpu clockspeed: %sc%" + utility.DataSizeFormatGHZ(Yoshi.cpu.getVendorFreq(), true)) );
        sender.sendMessage(utility.clr_plc(" %mn%Cpu stepping: %sc%" + Yoshi.cpu.getStepping()));
        sender.sendMessage(utility.clr_plc(" %mn%Cpu extra-info: "));
        // getMaxFreq is a long in hertz and the division is integer, so 3600000000 shows as 3 GHz;
        // the fraction is dropped.
        sender.spigot().sendMessage(utility.builderHover("[Hover here!]","Cores: " + Yoshi.cpu.getPhysicalProcessorCount() + "\nProcessor-Identifier: \n" + Yoshi.cpu.getIdentifier() + "\nMax Frequency: " + Yoshi.cpu.getMaxFreq()/1000000000 + " GHz"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                lscpu(player);
            }
            else {
                utility.sendError(player, DefaultMessages.Messages.OUTOFARGS);
            }
        }
        else {
            return new Lscpu().onCommand(sender, cmd, label, args);
        }
        return true;
    }
}
