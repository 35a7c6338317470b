/*
 * Reads the htop process row limit from config once, at class initialization.
 */
package me.evnevo.systeminfo.systeminfo.configoptions.chatcolors;

import me.evnevo.systeminfo.systeminfo.SystemInfo;

public class ConfigValues{
    public static int htop_rows = SystemInfo.plugin.getConfig().getInt("Main.htop.proc-rows");
}
