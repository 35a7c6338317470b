package me.evnevo.systeminfo.systeminfo.utilities;

import java.text.DecimalFormat;

import me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ChoosenColor;
import me.evnevo.systeminfo.systeminfo.configoptions.chatcolors.ConfigValues;
import me.evnevo.systeminfo.systeminfo.utilities.defaultsmsg.DefaultMessages;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {

    // Two decimals, e.g. 20 shows as 20.00.
    public DecimalFormat df2 = new DecimalFormat("0.00");

    /**
     * Copied once when a Utils is made, so a later change to ConfigValues.htop_rows is not seen by
     * this instance.
     */
    public int htop_rows = ConfigValues.htop_rows;

    /**
     * Turns "&" colour codes into chat colours.
     */
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * Puts the config's colours in place of %mn%, %sc%, %o% and %o2%, then turns "&" codes into
     * chat colours.
     */
    public String clr_plc(String s) {
        // The % tokens are replaced before chat(), so any & codes inside the configured colours
        // are translated too.
        return chat(s.replace("%mn%", ChoosenColor.maincolor)
                .replace("%sc%", ChoosenColor.secondarycolors)
                .replace("%o%", ChoosenColor.other)
                .replace("%o2%", ChoosenColor.other2));
    }

    /**
     * The text, showing the hover text when the pointer is over it.
     */
    public BaseComponent builderHover(String text, String hover) {
        TextComponent component = new TextComponent(text);
        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(hover)));
        return component;
    }

    public void sendError(Player player, DefaultMessages.Messages message) {
        // The stored text holds & codes and % tokens, so it is sent only after clr_plc.
        player.sendMessage(clr_plc(message.getMsg()));
    }

    /**
     * A byte count in GB of 2^30 bytes with two decimals, e.g. 1610612736 gives "1.50 GB"; the
     * flag adds the unit.
     */
    public static String DataSizeFormatGBs(long bytes, boolean unit) {
        // The d literal makes this a floating division. Dividing by a long would turn 1610612736
        // bytes into 1.
        return String.format("%.2f", bytes / 1073741824d) + (unit ? " GB" : "");
    }

    /**
     * A frequency in Hz as GHz with two decimals, e.g. 3600000000 gives "3.60 GHz"; the flag adds
     * the unit.
     */
    public static String DataSizeFormatGHZ(long hertz, boolean unit) {
        // String.format uses the default locale, so the separator can be a comma, e.g. "3,60".
        return String.format("%.2f", hertz / 1e9) + (unit ? " GHz" : "");
    }
}
