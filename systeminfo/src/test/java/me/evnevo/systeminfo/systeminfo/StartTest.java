/*
 * Checks what enabling the plug-in does with no lines typed. config.yml is saved into the new
 * server folder, and the two bStats charts are logged with the data they would send, or only a
 * reminder is shown when statistics are off. Proxies on Yoshi readers pin how the operating-system
 * and CPU charts label their slices. WorldsFunction is checked against the three worlds the host
 * made.
 */
package me.evnevo.systeminfo.systeminfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import me.evnevo.systeminfo.systeminfo.functions.WorldsFunction;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandLscpu;
import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import oshi.hardware.CentralProcessor;
import oshi.software.os.OperatingSystem;

class StartTest {

    @Test
    void startSavesTheConfigAndSendsBothCharts() throws Exception {
        // With no config given, the plug-in copies its own. The chart lines reach the output
        // through the log handler that Host.run installs.
        String printed = Host.run(null);
        assertTrue(Files.isRegularFile(Host.server.resolve("plugins/SystemInfo/config.yml")));
        String os = Yoshi.si.getOperatingSystem().toString().toLowerCase();
        assertTrue(printed.contains("bStats chart operating_system would send: {"), printed);
        assertTrue(printed.contains("={" + os + "=1}}"), printed);
        String vendor = CommandLscpu.cpuVendor();
        // An "UNKNOWN" vendor gives an empty map. Any other vendor gets one slice holding the
        // model and name joined, counted once.
        String cpu = vendor.equals("UNKNOWN") ? "{}" : "{" + vendor + "={" + Yoshi.cpu.getModel() + Yoshi.cpu.getName() + "=1}}";
        assertTrue(printed.contains("bStats chart cpu_stats would send: " + cpu), printed);
    }

    @Test
    void disabledStatisticsOnlyRemind() throws Exception {
        // String.replace changes every "enable: true" in the file, not only the first.
        String printed = Host.run(Host.config("enable: true", "enable: false"));
        assertTrue(printed.contains("Please enable anonymous statistics"), printed);
        assertFalse(printed.contains("bStats chart"), printed);
    }

    /**
     * A name holding the words of two labels gets one of them, so the order of the checks decides
     * it. A name that matches no label gets "unknown system".
     */
    @ParameterizedTest
    @CsvSource({
            "CentOS Linux 7 (Red Hat build), CentOS",
            "Red Hat Enterprise Linux 8, Red Hat",
            "Microsoft Windows Server 2019, Windows Server",
            "Plan 9, unknown system"})
    void operatingSystemLabelFirstMatchWins(String system, String label) throws Exception {
        OperatingSystem real = Yoshi.os;
        // Only Yoshi.os is proxied. Yoshi.si still returns the real system, so the expected
        // lower-case name below is the real one, while the label comes from the proxy's toString.
        Yoshi.os = Host.answering(OperatingSystem.class, real, "toString", system);
        try {
            String os = Yoshi.si.getOperatingSystem().toString().toLowerCase();
            assertTrue(Host.run(null).contains("operating_system would send: {" + label + "={" + os + "=1}}"));
        } finally {
            Yoshi.os = real;
        }
    }

    @ParameterizedTest
    @CsvSource({"GenuineIntel, Intel", "AuthenticAMD, Amd", "ARM, "})
    void cpuSliceByVendor(String vendor, String slice) throws Exception {
        CentralProcessor real = Yoshi.cpu;
        Yoshi.cpu = Host.answering(CentralProcessor.class, real, "getVendor", vendor);
        try {
            // An empty slice in the CSV row arrives as null and means the chart must send an empty
            // map.
            String data = slice == null ? "{}" : "{" + slice + "={" + real.getModel() + real.getName() + "=1}}";
            assertTrue(Host.run(null).contains("cpu_stats would send: " + data));
        } finally {
            Yoshi.cpu = real;
        }
    }

    @Test
    void worldsFunctionReadsTheFirstWorldOfAnEnvironment() throws Exception {
        // Host.run leaves its three worlds in the static list of Bukkit after it returns, so the
        // test can add to them.
        Host.run(null);
        World nether = Bukkit.getWorld("world_nether");
        nether.getEntities().add(new Entity() { });
        nether.getEntities().add(new Entity() { });
        nether.loadChunk(0, 0);
        nether.loadChunk(0, 1);
        // Loading chunk (0, 0) again adds nothing to the set, so two chunks are loaded, not three.
        nether.loadChunk(0, 0);
        assertEquals("world_nether", WorldsFunction.worldname(Environment.NETHER));
        assertEquals(2, WorldsFunction.FunctionsZ.entities(Environment.NETHER));
        assertEquals(2, WorldsFunction.FunctionsZ.loadedchunks(Environment.NETHER));
        assertEquals(0, WorldsFunction.FunctionsZ.entities(Environment.NORMAL));
        // A null environment matches no world and gives null rather than an exception.
        assertNull(WorldsFunction.worldname(null));
        // This removal lasts only until the next Host.run, which clears the list and makes the
        // worlds again.
        Bukkit.getWorlds().remove(Bukkit.getWorld("world_the_end"));
        assertNull(WorldsFunction.worldname(Environment.THE_END));
    }
}
