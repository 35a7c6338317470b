package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for Bukkit's server facade, only the members the plug-in calls: the worlds the
 * stand-in host made (see host.Start) and the server's logger.
 */
public final class Bukkit {
    private static final List<World> worlds = new ArrayList<>();
    private static final Logger logger = Logger.getLogger("Server");

    public static List<World> getWorlds() {
        return worlds;
    }

    /**
     * Case-sensitive and null-tolerant here, unlike Bukkit's server.
     */
    public static World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    public static Logger getLogger() {
        return logger;
    }
}
