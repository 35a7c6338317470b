/*
 * One OSHI SystemInfo and the readers taken from it, all held in static fields that the commands
 * share. The fields are not final, so tests can swap in proxies.
 */
package me.evnevo.systeminfo.systeminfo.oshi;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.HardwareAbstractionLayer;
import oshi.hardware.Sensors;
import oshi.software.os.OperatingSystem;

/**
 * The OSHI readers of this machine that every command shares.
 */
public class Yoshi {
    public static SystemInfo si = new SystemInfo();
    /**
     * Static fields are set in order, and each reader is taken from the one above it, so these
     * lines can't be reordered.
     */
    public static HardwareAbstractionLayer hal = si.getHardware();
    public static OperatingSystem os = si.getOperatingSystem();
    public static CentralProcessor cpu = hal.getProcessor();
    public static Sensors sensors = hal.getSensors();
}
