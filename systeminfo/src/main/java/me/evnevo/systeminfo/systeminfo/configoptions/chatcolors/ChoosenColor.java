/*
 * Holds four chat colour prefixes read from the plugin config once, when the class is first
 * initialized, so SystemInfo.plugin must already be set; the commands import them statically.
 */
package me.evnevo.systeminfo.systeminfo.configoptions.chatcolors;

import me.evnevo.systeminfo.systeminfo.SystemInfo;

public class ChoosenColor{
    public static String maincolor = SystemInfo.plugin.getConfig().getString("Main.messages.main-color");
    public static String secondarycolors = SystemInfo.plugin.getConfig().getString("Main.messages.secondary-colors");
    public static String other = SystemInfo.plugin.getConfig().getString("Main.messages.other");
    public static String other2 = SystemInfo.plugin.getConfig().getString("Main.messages.other2");
}
