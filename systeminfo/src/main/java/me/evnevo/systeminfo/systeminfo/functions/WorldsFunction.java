/*
 * Finds a loaded world by its environment and counts that world's entities or loaded chunks.
 */
package me.evnevo.systeminfo.systeminfo.functions;

import org.jetbrains.annotations.Nullable;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.World.Environment;

public class WorldsFunction {
    @Nullable
    public static String worldname(Environment environment) {
        // Returns the name of the first world in Bukkit.getWorlds() order whose environment
        // matches; a null environment or no match gives null.
        if (environment == null) return null;
        for (World world : Bukkit.getWorlds()) {
            if (world.getEnvironment() == environment)
                return world.getName();
        }
        return null;
    }

    public static class FunctionsZ {
        /**
         * Both counts go through worldname, then fetch the world again by that name.
         */
        public static int entities(final Environment env) {
            return Bukkit.getWorld(worldname(env)).getEntities().size();
        }

        public static int loadedchunks(final Environment env) {
            return Bukkit.getWorld(worldname(env)).getLoadedChunks().length;
        }
    }
}
