/*
 * Lists the server's USB devices to a player who runs the command with no arguments, showing each
 * device's vendor and name, a hover carrying its serial number, and one indented level of attached
 * devices. Extra arguments get the OUTOFARGS error, and console senders are handed to
 * DevicesCommand, whose result is returned.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import oshi.hardware.UsbDevice;

public class CommandDevices implements CommandExecutor{

    Utils utility = new Utils();

    private void devices(Player sender) {
        sender.sendMessage(utility.clr_plc("%mn%\u00bb\u00bb %sc%Attached devices %mn%\u00ab\u00ab"));
        sender.sendMessage(utility.clr_plc("%mn%\u00bb\u00bb %o2%List: "));
        // Passing true asks OSHI for the device tree, so top-level entries are listed here and
        // their children come from getConnectedDevices below; deeper descendants are not printed.
        for (UsbDevice usb : Yoshi.hal.getUsbDevices(true)) {
            sender.sendMessage(utility.clr_plc("%o%- %sc%" + usb.getVendor() + " " + usb.getName()));
            sender.spigot().sendMessage(utility.builderHover(" SERIAL-ID [*]", usb.getSerialNumber()));
            if (usb.getConnectedDevices().length != 0) {
                for (UsbDevice usb2 : usb.getConnectedDevices()) {
                    sender.sendMessage(utility.clr_plc("%mn% |- %sc%" + usb2.getVendor() + " " + usb2.getName()));
                }
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                try {
                    devices(player);

                } catch (NoSuchMethodError e) {
                    // A NoSuchMethodError while building the output only prints its stack trace;
                    // lines already sent to the player stay sent.
                    e.printStackTrace();
                }
            }
            else {
                utility.sendError(player, DefaultMessages.Messages.OUTOFARGS);
            }
        }
        else {
            return new DevicesCommand().onCommand(sender, cmd, label, args);
        }
        return true;
    }
}
