/*
 * Drives each hardware command through the host in host.Start, typed both by the player (a "/"
 * line) and by the console, and checks the printed text against what OSHI reports on the machine
 * running the test. Where a value must be fixed, such as a temperature or a failing frequency, a
 * proxy from Host.answering replaces one Yoshi reader, and the real readers are put back after
 * every test. Player lines are matched by the "[player] " prefix and section-sign colour codes,
 * and console lines by their ANSI escapes.
 */
package me.evnevo.systeminfo.systeminfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import com.sun.management.OperatingSystemMXBean;

import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandCpuload;
import me.evnevo.systeminfo.systeminfo.hardwareCommands.CommandLscpu;
import me.evnevo.systeminfo.systeminfo.oshi.Yoshi;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import oshi.hardware.CentralProcessor;
import oshi.hardware.HWDiskStore;
import oshi.hardware.Sensors;
import oshi.hardware.UsbDevice;

class CommandsTest {

    /**
     * Captured when the test instance is made, before the test can swap either reader.
     */
    private final Sensors realSensors = Yoshi.sensors;
    private final CentralProcessor realCpu = Yoshi.cpu;

    /**
     * A proxy set by reading or by a direct assignment must not reach the next test, which would
     * otherwise see a fixed temperature or a throwing CPU.
     */
    @AfterEach
    void restoreSensorsAndCpu() {
        Yoshi.sensors = realSensors;
        Yoshi.cpu = realCpu;
    }

    /**
     * Wraps whatever sensors reader is current, so getCpuTemperature answers the given degrees
     * Celsius and every other call goes through; for example, reading(50) makes the command see
     * 50.0.
     */
    private static void reading(double celsius) {
        Yoshi.sensors = Host.answering(Sensors.class, Yoshi.sensors, "getCpuTemperature", celsius);
    }

    /**
     * MULTILINE makes ^ and $ match at each printed line, so the result is a count of lines of one
     * shape.
     */
    private static long count(String printed, String regex) {
        return Pattern.compile(regex, Pattern.MULTILINE).matcher(printed).results().count();
    }

    @Test
    void lscpuForPlayerAndConsole() throws Exception {
        // "lscpu" comes from the console and "/lscpu" from the player, so one run prints both
        // forms of the answer.
        String printed = Host.run(null, "lscpu", "/lscpu");
        String model = Yoshi.cpu.getFamily() + Yoshi.cpu.getModel() + Yoshi.cpu.getName();
        assertTrue(printed.contains("[CPU-MODEL]: " + model), printed);
        assertTrue(printed.contains("[CPU-NUMBER]_ " + Yoshi.cpu.getLogicalProcessorCount() + "\u001B[0m"), printed);
        assertTrue(printed.contains("[player]  \u00a77Cpu vendor: \u00a7e" + CommandLscpu.cpuVendor()), printed);
        assertTrue(printed.contains("[player]  \u00a77Cpu model: \u00a7e" + model), printed);
        // The cores line is a hover component; Player.Spigot prints its hover text after " [hover:
        // ".
        assertTrue(printed.contains("[player] [Hover here!] [hover: Cores: " + Yoshi.cpu.getPhysicalProcessorCount()), printed);
        // Any %mn% placeholder or "&" code that is left means some text skipped clr_plc.
        assertFalse(printed.contains("%mn%") || printed.contains("&"), printed);

        // A reading that fails with no cause is reported, and the command ends normally.
        Yoshi.cpu = Host.answering(CentralProcessor.class, realCpu, "getMaxFreq", new IllegalStateException("no frequency"));
        // With getMaxFreq throwing, the command has to print the exception under its own label.
        // Any "failed" in the output would be the host logging an exception that escaped the
        // command.
        printed = Host.run(null, "lscpu");
        assertTrue(printed.contains("[Could not achieve system information correctly.]: java.lang.IllegalStateException: no frequency"), printed);
        assertFalse(printed.contains("failed"), printed);
    }

    /**
     * A reading of 50 C shows as 122.0 F (50 × 9/5 + 32) and 323.15 K (50 + 273.15). The unit
     * "rankine" gets an empty expected text, which CsvSource turns into null, so the config error
     * is expected instead.
     */
    @ParameterizedTest
    @CsvSource({"celsius, 50.0C\u00b0", "fahrenheit, 122.0F\u00b0", "kelvin, 323.15K", "rankine, "})
    void temperatureInTheConfiguredUnit(String unit, String shown) throws Exception {
        reading(50);
        // Only the "temperature: celsius" line of the plug-in's own config.yml changes, and the
        // file is written into the new server folder before enabling.
        String printed = Host.run(Host.config("temperature: celsius", "temperature: " + unit), "/sensors");
        if (shown == null) {
            assertTrue(printed.contains("[player] \u00a7c\u00bb\u00bb Your config.yml seems incorrect!"), printed);
        } else {
            assertTrue(printed.contains("[player] \u00a77CPU temp: \u00a7e" + shown), printed);
        }
    }

    /**
     * The rows pin one reading in each band: 20 gives the broken-sensor message, 55 IDLE, 85 LOAD
     * and 90 OVERLOAD. One run prints both the player and the console form.
     */
    @ParameterizedTest
    @CsvSource({
            "20, Your sensor is not working, Your sensor is possibly broken",
            "55, Status: \u00a7eIDLE, Status: IDLE",
            "85, Status: \u00a7eLOAD, Status: LOAD",
            "90, Status: \u00a7eOVERLOAD, Status: OVERLOAD"})
    void sensorsStatusBandsForPlayerAndConsole(double celsius, String player, String console) throws Exception {
        reading(celsius);
        String printed = Host.run(null, "/sensors", "cputemp");
        assertTrue(printed.contains(player), printed);
        assertTrue(printed.contains(console), printed);
    }

    @Test
    void disksForPlayerAndConsole() throws Exception {
        String printed = Host.run(null, "/disks", "disk");
        for (HWDiskStore disk : Yoshi.hal.getDiskStores()) {
            assertTrue(printed.contains("[player] \u00a77[" + disk.getName() + " " + disk.getModel() + " [hover: \u00bbSERIAL: "), printed);
            // GB here means 2^30 bytes, with two decimals; for example, 500107862016 bytes gives "
            // SIZE ->465.76 GB".
            String size = String.format(" SIZE ->%.2f GB", disk.getSize() / 1073741824d);
            assertTrue(printed.contains(" " + disk.getName() + " " + disk.getModel() + " " + disk.getSerial() + size), printed);
        }
    }

    @Test
    void devicesForPlayerAndConsole() throws Exception {
        String printed = Host.run(null, "/devices", "devices");
        assertTrue(printed.contains("[player] \u00a77\u00bb\u00bb \u00a7eAttached devices"), printed);
        assertTrue(printed.contains("\u00bb\u00bb USB-Devices \u00ab\u00ab"), printed);
        // Every device OSHI lists must appear twice: vendor then name for the player, and name
        // then vendor for the console.
        for (UsbDevice usb : Yoshi.hal.getUsbDevices(true)) {
            assertTrue(printed.contains("[player] \u00a76- \u00a7e" + usb.getVendor() + " " + usb.getName()), printed);
            assertTrue(printed.contains("- " + usb.getName() + usb.getVendor()), printed);
        }
    }

    @Test
    void htopListsProcRowsProcesses() throws Exception {
        String printed = Host.run(null, "/htop", "htop");
        // proc-rows from the config, capped at the number of processes OSHI sees, so a machine
        // with fewer processes than rows still matches.
        int rows = Math.min(SystemInfo.plugin.getConfig().getInt("Main.htop.proc-rows"), Yoshi.os.getProcessCount());
        assertEquals(rows, count(printed, "^\\[player\\] \u00a7e +\\d+ "), printed);
        assertEquals(rows, count(printed, "^\u001B\\[43m +\\d+ "), printed);
    }

    @Test
    void cpuloadAndBenchmarkGiveNumbers() throws Exception {
        // The benchmark is typed first, yet the cpuload line is printed before its result.
        // Host.run waits for the non-daemon threads the run started, so the benchmark's lines are
        // still captured.
        String printed = Host.run(null, "/benchmark", "/cpuload");
        assertEquals(1, count(printed, "CPU-Load: \u00a7e\\d+[.,]\\d\\d%$"), printed);
        // The server answers the next command while the benchmark is still searching.
        assertTrue(printed.indexOf("CPU-Load:") < printed.indexOf("Your benchmark value is:"), printed);
        // Two times with three decimals each, joined by an arrow.
        assertEquals(1, count(printed, "Time taken: \u00a7e\\d+\\.\\d{3}\u00a77 \u2192 \u00a7e\\d+\\.\\d{3}$"), printed);
        assertEquals(1, count(printed, "Your benchmark value is: \u00a7e-?\\d+([.,]\\d\\d)?$"), printed);

        // The system load already covers every core: 0.8 on four cores is 80%.
        Yoshi.cpu = Host.answering(CentralProcessor.class, realCpu, "getPhysicalProcessorCount", 4);
        // The MXBean proxy has no real object behind it, so only getSystemCpuLoad may be called on
        // it. With 0.8 as the load and four cores, getCpuLoad must give 80, not 20.
        OperatingSystemMXBean load = Host.answering(OperatingSystemMXBean.class, null, "getSystemCpuLoad", 0.8);
        assertEquals(80, new CommandCpuload().getCpuLoad(load), 1e-9);
    }

    @Test
    void wrongArgumentsAreRefused() throws Exception {
        // Each of the seven commands gets a stray argument. Exactly six player lines must be the
        // syntax error, and no process table may appear.
        String printed = Host.run(null, "/lscpu now", "/sensors now", "/disks now", "/devices now", "/cpuload now", "/benchmark now", "/htop now");
        assertEquals(6, count(printed, "^\\[player\\] \u00a7c\u00bb\u00bb \u00a77The command syntax is incorrect!$"), printed);
        assertFalse(printed.contains("Processes"), printed);
    }
}
