package me.evnevo.systeminfo.systeminfo.bukkit;

import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for bStats' Metrics class (bstats-bukkit 1.x is not served, and the bStats service
 * can't be reached). Each chart added is computed at once and the data it would send is logged.
 */
public class Metrics {

    /**
     * Ignores the plug-in and sends nothing, unlike bStats, which schedules submissions.
     */
    public Metrics(JavaPlugin plugin) {
    }

    public void addCustomChart(DrilldownPie chart) {
        try {
            Bukkit.getLogger().info("bStats chart " + chart.chartId + " would send: " + chart.callable.call());
        } catch (Exception e) {
            Bukkit.getLogger().warning("bStats chart " + chart.chartId + " failed: " + e);
        }
    }

    public static class DrilldownPie {
        private final String chartId;
        private final Callable<Map<String, Map<String, Integer>>> callable;

        public DrilldownPie(String chartId, Callable<Map<String, Map<String, Integer>>> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}
