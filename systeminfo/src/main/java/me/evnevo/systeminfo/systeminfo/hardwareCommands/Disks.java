/*
 * Lists each physical disk with its name, model, serial and size, followed by its partitions and
 * their sizes, using OSHI's disk stores. Players must give no arguments and get colour-coded chat
 * lines. Other senders get ANSI-coloured standard output, and any arguments are ignored. Failures
 * are caught per sender type and reported as one error line.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import oshi.hardware.HWDiskStore;
import oshi.hardware.HWPartition;

import static me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ChoosenColor.*;

public class Disks implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length == 0) {
                try {
                    player.sendMessage(Utils.chat(maincolor +"«« "+ other2+"Disk" + maincolor + "»»"));
                    for(HWDiskStore disk : Yoshi.hal.getDiskStores()) {
                        // Fields are space-separated here, unlike the partition line below.
                        String disks = disk.getName() + " " + disk.getModel() + " " + disk.getSerial();
                        player.sendMessage(Utils.chat(other +disks + maincolor + "SIZE ->"+secondarycolors + Utils.DataSizeFormatGBs(disk.getSize(), true)));
                        for(HWPartition part : disk.getPartitions()) {
                            // Partition name, type and identification are concatenated with empty
                            // strings, so they run together with no separator.
                            String partitions = part.getName()+""+part.getType()+""+part.getIdentification();
                            player.sendMessage(Utils.chat(maincolor+ " |-- "+ other + partitions + maincolor +" SIZE ->" + secondarycolors + Utils.DataSizeFormatGBs(part.getSize(), true)));
                        }
                    }
                } catch (Exception e) {
                    player.sendMessage(Utils.chat("&c»» &eSystemInfo-PRO &ccould not achieve disk info correctly from host."));
                    // Logs the cause's message when present, else the exception's own.
                    System.out.println((e.getCause() != null ? e.getCause() : e).getMessage());
                }
            } else {
                sender.sendMessage(Utils.chat("&c»» You used an incorrect command syntax for /disk"));
            }
        } else {
            // The console path does not check args, so extra arguments still print the listing.
            try {
                System.out.println("\u001B[43m" + "DISKS: " + "\u001B[0m");
                for(HWDiskStore disk : Yoshi.hal.getDiskStores()) {
                    String disks = disk.getName() + " " + disk.getModel() + " " + disk.getSerial();
                    System.out.println("\u001B[43m" + " "+disks + " SIZE ->" + Utils.DataSizeFormatGBs(disk.getSize(), true) + "\u001B[0m");
                    for(HWPartition part : disk.getPartitions()) {
                        String partitions = part.getName()+""+part.getType()+""+part.getIdentification();
                        System.out.println("\u001B[43m" + " |--" + partitions + " SIZE ->" + Utils.DataSizeFormatGBs(part.getSize(), true) + "\u001B[0m");
                    }
                }
            } catch (Exception e) {
                // Only a fixed message is printed here; the exception itself is not logged.
                System.out.println("\u001B[43m" + "\u001B[31m" + "SystemInfo-PRO Could not achieve disk info correctly!" + "\u001B[0m");
            }

        }
        return true;
    }
}
