/*
 * Lists the host's USB devices for the sender, with the devices connected under each. Players get
 * colour-coded chat lines. Other senders get ANSI headers on standard output while the device
 * lines go through sendMessage. Any arguments produce an error line instead.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import oshi.hardware.UsbDevice;

import static me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ChoosenColor.*;

public class DevicesCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (sender instanceof Player) {
            if(args.length == 0) {
                sender.sendMessage(Utils.chat(other + "»» " + other2 + "USB-Devices" + other + "««"));
                sender.sendMessage(Utils.chat(maincolor + "»» List: "));
                // With true, OSHI returns the devices as a tree, so top-level entries come back
                // with their attached devices nested; only that first level of children is printed
                // here.
                for(UsbDevice usb : Yoshi.hal.getUsbDevices(true)) {
                    // Name and vendor are joined with only a colour code between them, no space.
                    sender.sendMessage(Utils.chat(other + "- " + secondarycolors + usb.getName() + secondarycolors + usb.getVendor()));
                    if(usb.getConnectedDevices().length != 0) {
                        for(UsbDevice usb2 : usb.getConnectedDevices()) {
                            sender.sendMessage(Utils.chat(maincolor + " |- " + secondarycolors + usb2.getName() + secondarycolors + usb2.getVendor()));
                        }
                    }
                }
            } else {
                sender.sendMessage(Utils.chat("&c»» Using invalid arguments!"));
            }

        } else {
            if (args.length == 0) {
                System.out.println("\u001B[43m" + "»» USB-Devices ««" + "\u001B[0m");
                System.out.println("\u001B[43m" + "»» List:" + "\u001B[0m");
                for (UsbDevice usbDevice : Yoshi.hal.getUsbDevices(true)) {
                    // For non-player senders the device lines are sent with sendMessage, not
                    // printed to standard output like the headers above.
                    sender.sendMessage(Utils.chat("- " + usbDevice.getName() + usbDevice.getVendor() + "\u001B[0m"));
                    if (usbDevice.getConnectedDevices().length != 0) {
                        for (UsbDevice usbDevice1 : usbDevice.getConnectedDevices()) {
                            sender.sendMessage("\u001B[43m" + " |- " + usbDevice1.getName() + usbDevice1.getVendor() + "\u001B[0m");
                        }
                    }
                }
            } else {
                System.out.println("\u001B[43m" + "»» Please use correct command arguments");
            }
        }
        // True on every path, so Bukkit shows no usage text.
        return true;
    }
}
