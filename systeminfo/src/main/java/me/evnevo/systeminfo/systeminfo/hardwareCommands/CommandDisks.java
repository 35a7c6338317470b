/*
 * Shows a player each disk store with a hover of its serial and read/write totals, then one line
 * per partition with its size and a hover for mount point and UUID. Players who give arguments get
 * the OUTOFARGS error, and console senders are passed to Disks, whose result is returned.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import oshi.hardware.HWDiskStore;
import oshi.hardware.HWPartition;

public class CommandDisks implements CommandExecutor {

    Utils utility = new Utils();

    private void sendPlayerDisks(Player player) {
        // 1073741824 is 2^30 bytes. Dividing the long byte counters by it truncates to whole
        // units, so 1610612736 bytes read shows as 1 and anything under 2^30 shows as 0.
        final int GB = 1073741824;
        for (HWDiskStore disk : Yoshi.hal.getDiskStores()) {
            String disks = disk.getName() + " " + disk.getModel();

            player.spigot().sendMessage(utility.builderHover(utility.clr_plc("%mn%[" + disks),
                    "\u00bbSERIAL: \n" + disk.getSerial() + "\n\u00bbGB READ: " + (disk.getReadBytes() / GB) + "\nGB WRITTEN: " + (disk.getWriteBytes() / GB)));
            // Partition sizes go through DataSizeFormatGBs with true rather than the integer
            // division used for the disk counters.
            for (HWPartition part : disk.getPartitions()) {
                String partition = part.getName() + " " + part.getType() + " " + part.getIdentification();
                // The partition line is sent once, with the mount point and UUID in its hover.
                player.spigot().sendMessage(utility.builderHover(utility.clr_plc("%mn% |-- %o%" + partition + " %mn%SIZE \u00bb%sc% " + utility.DataSizeFormatGBs(part.getSize(), true)), "\u00bbMOUNT POINT: " + part.getMountPoint() + "\n\u00bbUUID: " + part.getUuid()));
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                try {
                    sendPlayerDisks(player);
                } catch (NoSuchMethodError e) {
                    // A NoSuchMethodError only prints its stack trace; disk lines sent before it
                    // stay sent.
                    e.printStackTrace();
                }
            }
            else {
                utility.sendError(player, DefaultMessages.Messages.OUTOFARGS);
            }
        }
        else {
            return new Disks().onCommand(sender, command, label, args);
        }
        return true;
    }
}
