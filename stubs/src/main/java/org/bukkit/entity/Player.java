package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for a Bukkit player: the one player joined to the stand-in host. What it is sent is
 * printed on standard output behind "[player] ".
 */
public class Player implements CommandSender, Entity {
    private final Spigot spigot = new Spigot();

    @Override
    public void sendMessage(String message) {
        System.out.println("[player] " + message);
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        /** Prints the component's text, then the text shown when hovering over it. */
        public void sendMessage(BaseComponent component) {
            StringBuilder line = new StringBuilder(component.toPlainText());
            if (component.getHoverEvent() != null) {
                for (Content content : component.getHoverEvent().getContents()) {
                    line.append(" [hover: ").append(content instanceof Text text ? text.getValue() : content).append(']');
                }
            }
            Player.this.sendMessage(line.toString());
        }
    }
}
