/*
 * Shows a player fan speeds, CPU voltage, the CPU temperature in the unit set by
 * Main.info.temperature, and a status band picked from that temperature. On Windows hosts and for
 * non-player senders the work goes to CpuTemp, whose result is returned; a player who gives
 * arguments gets OUTOFARGS.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import me.evnevo.systeminfo.systeminfo.SystemInfo;
import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSensors implements CommandExecutor{

    Utils utility = new Utils();

    /**
     * Concatenates the speeds with no separator, so fans at 1200 and 800 give "1200800"; with no
     * fans the result is an empty string.
     */
    private String getRPM() {
        String toPrintOut = "";
        int[] fanSpeeds = Yoshi.hal.getSensors().getFanSpeeds();
        for (int speed : fanSpeeds) {
            toPrintOut += speed;
        }
        return toPrintOut;
    }

    private String getV() {
        return Yoshi.sensors.getCpuVoltage() + "V";
    }

    /**
     * Bands: 35 to 55 inclusive is IDLE, above 55 up to 85 is LOAD, above 85 is OVERLOAD. Anything
     * below 35, and NaN since every comparison with it is false, returns the SENSOREXCEPTION
     * message instead.
     */
    private String cpuInBetween() {
        double cpuTemp = Yoshi.sensors.getCpuTemperature();
        if (cpuTemp >= 35 && cpuTemp <= 55) {
            return "%mn%Your CPU temp is between %sc%35-55C\u00b0 " + " %mn%Status: %sc%IDLE";
        }
        else if (cpuTemp > 55 && cpuTemp <= 85) {
            return "%mn%Your CPU temp is between %sc%55-85C\u00b0 " + " %mn%Status: %sc%LOAD";
        }
        else if (cpuTemp > 85) {
            return "%mn%Your CPU temp is over %sc%85C\u00b0 " + " %mn%Status: %sc%OVERLOAD";
        }
        else
            return DefaultMessages.Messages.SENSOREXCEPTION.getMsg();
    }

    private void sendCpuTemp(Player sender) {
        // The switch matches the exact lowercase words; any other value sends CONFIGERROR.
        String temperatureChoosen = SystemInfo.plugin.getConfig().getString("Main.info.temperature");
        switch (temperatureChoosen) {
            case "celsius":
                sender.sendMessage(utility.clr_plc("%mn%CPU temp: %sc%" + Yoshi.sensors.getCpuTemperature() + "C\u00b0"));
                break;
            case "fahrenheit":
                // Celsius times 1.8 plus 32, so 50 gives 122.0; the kelvin case adds 273.15, so 50
                // gives 323.15.
                sender.sendMessage(utility.clr_plc("%mn%CPU temp: %sc%" + (Yoshi.sensors.getCpuTemperature() * 1.8 + 32) + "F\u00b0"));
                break;
            case "kelvin":
                sender.sendMessage( utility.clr_plc("%mn%CPU temp: %sc%" + (Yoshi.sensors.getCpuTemperature() + 273.15) + "K") );
                break;
            default:
                sender.sendMessage(utility.clr_plc(DefaultMessages.Messages.CONFIGERROR.getMsg()));
                break;
        }
    }

    private void cpuMessage(Player sender) {
        sender.sendMessage(utility.clr_plc("%mn%\u00ab\u00ab %sc%Sensors Info %mn%\u00bb\u00bb"));
        sender.sendMessage(utility.clr_plc("%mn%Fans: %sc%" + getRPM()));
        sender.sendMessage(utility.clr_plc("%mn%CPU voltage: %sc%" + getV()));
        // sendCpuTemp and cpuInBetween each call getCpuTemperature themselves, so the shown value
        // and the status band come from separate readings.
        sendCpuTemp(sender);
        sender.sendMessage(utility.clr_plc(cpuInBetween()));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // On Windows, or when the sender is not a player, CpuTemp answers.
        if (!Yoshi.si.getOperatingSystem().toString().toLowerCase().contains("windows") && sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                cpuMessage(player);
            }
            else {
                utility.sendError(player, DefaultMessages.Messages.OUTOFARGS);
            }
        }
        else {
            return new CpuTemp().onCommand(sender, command, label, args);
        }
        return true;
    }
}
