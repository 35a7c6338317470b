package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for Bukkit's configuration: a YAML document read by dotted paths such as "Main.htop.proc-rows".
 */
public class FileConfiguration {
    private final Map<?, ?> root;

    public FileConfiguration(Map<?, ?> root) {
        this.root = root == null ? Map.of() : root;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    /** Null when the path is missing. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** 0 when the path is missing or holds no number. */
    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    /** False unless the path holds true. */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
