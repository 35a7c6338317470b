/*
 * Answers a sensor command with fan speeds, CPU voltage and CPU temperature read through
 * Yoshi.sensors, and refuses on hosts whose OS string contains "windows". Players get colour-coded
 * chat lines with the temperature in the unit set by Main.info.temperature. Console senders get
 * ANSI-coloured lines on standard output. cpuTempAlert turns the current temperature into a status
 * band and serves both paths, keyed by an output mode word. Any arguments get a syntax error
 * instead of readings.
 */
package me.evnevo.systeminfo.systeminfo.hardwareCommands;

import java.util.Arrays;

import me.evnevo.systeminfo.systeminfo.SystemInfo;
import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;
import me.evnevo.systeminfo.systeminfo.utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ChoosenColor.*;

public class CpuTemp implements CommandExecutor {

    /**
     * Reads the temperature fresh and picks a band in order, so exactly 55 is IDLE, 70 is LOAD, 90
     * is OVERLOAD, and anything under 35 (or NaN) falls to the sensor-failure text. A mode
     * containing neither "player" nor "systemout" returns an empty string.
     */
    private String cpuTempAlert(String output) {
        String returnMessage = "";
        double cpuTemp = Yoshi.sensors.getCpuTemperature();
        if(output.toLowerCase().contains("player")) {
            if(cpuTemp >= 35 && cpuTemp <= 55) {
                returnMessage = "\n" + maincolor + "Your CPU Temperature is between "+ secondarycolors +"35-55 C° "+
                        "\n" + maincolor + "Status: "+ secondarycolors +"IDLE";
            } else if(cpuTemp >= 55 && cpuTemp <= 85) {
                returnMessage = "\n" + maincolor + "Your CPU Temperature is between "+ secondarycolors +"55-85 C° "+
                        "\n" + maincolor + "Status: " + secondarycolors + "LOAD";
            } else if(cpuTemp > 85) {
                returnMessage = "\n" + maincolor + "Your CPU Temperature is over "+ secondarycolors +"85 C° "+
                        "\n" + maincolor + "Status: " + secondarycolors + "OVERLOAD";
            } else {
                returnMessage = "\n" + secondarycolors + "Your sensor is not working, Could not retrieve info.";
            }
        } else if (output.toLowerCase().contains("systemout")) {
            if(cpuTemp >= 35 && cpuTemp <= 55) {
                returnMessage = "Your CPU Temperature is between 35-55 C° "+
                        "\n Status: IDLE";
            } else if(cpuTemp >= 55 && cpuTemp <= 85) {
                returnMessage = "Your CPU Temperature is between 55-85 C° "+
                        "\n Status: LOAD";
            } else if(cpuTemp > 85) {
                returnMessage = "Warning! Your CPU temperature is over 85C° "+
                        "\n Status: OVERLOAD";
            } else {
                returnMessage = "Your sensor is possibly broken.";
            }
        }
        return returnMessage;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Checks the OS description case-insensitively; on Windows both the console line and the
        // sender message below are sent, whoever asked.
        if (!Yoshi.si.getOperatingSystem().toString().toLowerCase().contains("windows")) {
            if (sender instanceof Player) {
                if (args.length == 0) {
                    try {
                        sender.sendMessage(Utils.chat(maincolor + "«« " + other2 + "Sensors Info" + maincolor + " »»"));
                        sender.sendMessage(Utils.chat(maincolor + "Fans: " + secondarycolors + Arrays.toString(Yoshi.sensors.getFanSpeeds()) + "RPM"));
                        sender.sendMessage(Utils.chat(maincolor + "CPU Voltage: " + secondarycolors + Yoshi.sensors.getCpuVoltage() + "V"));
                        // The unit setting is read from live config on each call, unlike the
                        // colour fields; only the celsius branch appends the status band.
                        if (SystemInfo.plugin.getConfig().getString("Main.info.temperature").equalsIgnoreCase("celsius")) {
                            sender.sendMessage(Utils.chat("&7CPU Temperature: " + Yoshi.sensors.getCpuTemperature() + secondarycolors + "C°" + cpuTempAlert("player")));
                        } else if (SystemInfo.plugin.getConfig().getString("Main.info.temperature").equalsIgnoreCase("fahrenheit")) {
                            // Fahrenheit is C × 1.8 + 32, so a 50 °C reading shows as 122.0.
                            sender.sendMessage(Utils.chat(maincolor + "CPU Temperature: " + secondarycolors + ((Yoshi.sensors.getCpuTemperature() * 1.8) + 32) + secondarycolors + "°F"));
                        } else if (SystemInfo.plugin.getConfig().getString("Main.info.temperature").equalsIgnoreCase("kelvin")) {
                            // Kelvin adds 273.15, so 50 °C shows as 323.15.
                            sender.sendMessage(Utils.chat(maincolor + "CPU Temperature: " + secondarycolors + (Yoshi.sensors.getCpuTemperature() + 273.15) + secondarycolors + "°K"));
                        } else {
                            sender.sendMessage(Utils.chat("&c»» Your config.yml seems incorrect! Please go and correct it."));
                        }
                    } catch (Exception e) {
                        sender.sendMessage(Utils.chat("&c»» &eSystemInfo-PRO &ccould not achieve info from host's sensors"));
                        // Logs the cause's message if there is one, otherwise the exception's own
                        // message.
                        System.out.println((e.getCause() != null ? e.getCause() : e).getMessage());
                    }
                } else {
                    sender.sendMessage(Utils.chat("&c»» &7The command syntax is incorrect!"));
                }
            } else {
                // Non-player senders, such as the console, get the readings on standard output
                // rather than through sendMessage.
                if (args.length == 0) {
                    try {
                        System.out.println("\u001B[43mSensors Info:" + "\u001B[0m");
                        System.out.println("\u001B[43mFans: " + " " + Arrays.toString(Yoshi.sensors.getFanSpeeds()) + " RPM" + "\u001B[0m");
                        System.out.println("\u001B[43mCPU Voltage: " + " " + Yoshi.sensors.getCpuVoltage() + "V" + "\u001B[0m");
                        // The console always gets the band text only, not the numeric temperature
                        // or a unit choice.
                        System.out.println("\u001B[43mCPU Temperature: " + " " + cpuTempAlert("systemout") + "\u001B[0m");
                        System.out.println("\u001B[43m--------------------" + "\u001B[0m");
                    } catch (Exception e) {
                        System.out.println("\u001B[31m" + "\u001B[43mSystemInfo-PRO Could not achieve info from host's sensors" + "\u001B[0m");
                    }
                } else {
                    System.out.println("\u001B[43m" + "\u001B[31m" + "The command syntax you used is incorrect, use /cputemp or its aliases." + "\u001B[0m");
                }
            }
        } else {
            System.out.println("\u001B[43m" + "It looks like your server is running on windows" + "\n" + " sadly Windows doesen't support sensors info )= " + "\u001B[0m");
            sender.sendMessage(Utils.chat("&c»» These information sadly can't be achieved on a Windows system."));
        }
        // Returns true on every path, so Bukkit never prints the command's usage text.
        return true;
    }
}
