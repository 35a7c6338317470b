package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Entity;

/**
 * Stand-in for a Bukkit world: a name, an environment, the entities in it and the chunks loaded.
 */
public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final Environment environment;
    private final List<Entity> entities = new ArrayList<>();
    private final Set<Chunk> loadedChunks = new LinkedHashSet<>();

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    /** The live list of the entities in this world. */
    public List<Entity> getEntities() {
        // Live here. Bukkit returns a new list on each call.
        return entities;
    }

    public Chunk[] getLoadedChunks() {
        return loadedChunks.toArray(new Chunk[0]);
    }

    /** Loads the chunk at these chunk coordinates; loading a loaded chunk changes nothing. */
    public void loadChunk(int x, int z) {
        loadedChunks.add(new Chunk(x, z));
    }
}
