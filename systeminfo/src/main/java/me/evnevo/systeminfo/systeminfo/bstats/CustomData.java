/*
 * Registers two drilldown pie charts with bStats metrics when the plugin config's bStats.enable
 * flag is true, and otherwise prints a console request to enable them. Each chart is a lambda that
 * builds a fresh two-level map on every call: the outer key is a category and the inner map holds
 * one entry with weight 1. The CPU chart takes its vendor from CommandLscpu.cpuVendor, so the
 * vendor words returned there decide which CPU slices can appear.
 */
package me.evnevo.systeminfo.systeminfo.bstats;

import java.util.HashMap;
import java.util.Map;

import me.evnevo.systeminfo.systeminfo.SystemInfo;
import me.evnevo.systeminfo.systeminfo.bukkit.Metrics;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandLscpu;
import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;

public class CustomData {

    /**
     * The flag is read through SystemInfo.plugin, so that field must be set before this runs, and
     * a new Metrics instance is created on each call.
     */
    public static void run() {
        if (SystemInfo.plugin.getConfig().getBoolean("bStats.enable")) {
            Metrics metrics = new Metrics(SystemInfo.plugin);
            metrics.addCustomChart(new Metrics.DrilldownPie("operating_system",  () -> {
                Map<String, Map<String, Integer>> map = new HashMap<>();
                // The inner key is the lowercased OS string, so each distinct OS string forms its
                // own slice under the family chosen below.
                String operatingsys = Yoshi.si.getOperatingSystem().toString().toLowerCase();
                Map<String, Integer> entry = new HashMap<>();
                entry.put(operatingsys, 1);
                // The branches are tried in order and the first substring match wins; for example
                // a string containing both "centos" and "red" lands under CentOS because that
                // check comes first. Anything containing "windows" is filed as Windows Server.
                if (Yoshi.os.toString().toLowerCase().contains("centos")) {
                    map.put("CentOS", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("ubuntu")) {
                    map.put("Ubuntu", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("fedora")) {
                    map.put("Fedora", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("manjaro")) {
                    map.put("Manjaro-Linux", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("opensuse")) {
                    map.put("openSUSE", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("mint")) {
                    map.put("Linux-Mint", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("archlinux")) {
                    map.put("Arch-Linux", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("elementary")) {
                    map.put("ElementaryOS", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("zorin")) {
                    map.put("Zorin", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("solus")) {
                    map.put("Solus", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("kali")) {
                    map.put("Kali-Linux", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("debian")) {
                    map.put("Debian", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("reactos")) {
                    map.put("ReactOS", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("alpine")) {
                    map.put("Alpine", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("red")) {
                    map.put("Red Hat", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("nitrux")) {
                    map.put("Nitrux", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("trident")) {
                    map.put("Trident", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("neon")) {
                    map.put("NeonOS", entry);
                }
                else if (Yoshi.os.toString().toLowerCase().contains("windows")) {
                    map.put("Windows Server", entry);
                }
                else {
                    // A string that matched nothing is still counted, under this catch-all slice,
                    // so the outer map always ends with exactly one entry.
                    map.put("unknown system", entry);
                }
                return map;
            } ));
            metrics.addCustomChart(new Metrics.DrilldownPie("cpu_stats", () -> {
                Map<String, Map<String, Integer>> map = new HashMap<>();
                Map<String, Integer> entry = new HashMap<>();
                String vendor = CommandLscpu.cpuVendor();
                // Model and name are joined with no separator to form the inner key.
                String cpuCustom = Yoshi.cpu.getModel() + Yoshi.cpu.getName();
                entry.put(cpuCustom, 1);
                // cpuVendor returns "Intel", "Amd" or "UNKNOWN"; equalsIgnoreCase lets the first
                // two match, while UNKNOWN matches neither branch and this chart returns an empty
                // map.
                if (vendor.equalsIgnoreCase("intel")) {
                    map.put("Intel", entry);
                }
                else if (vendor.equalsIgnoreCase("amd")) {
                    map.put("Amd", entry);
                }
                return map;
            }));
        }
        else {
            // The ANSI escape codes color this console line and then reset the terminal color.
            System.out.println("\u001B[43mPlease enable anonymous statistics, they help me gather information to make the plugin better!\u001B[0m");
        }
    }
}
