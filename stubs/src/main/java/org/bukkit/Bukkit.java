// Stand-in for Bukkit's static entry point: the stand-in server's logger, plugins, worlds and players.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Thread mainThread = Thread.currentThread();
    private static Logger logger = Logger.getAnonymousLogger();
    private static PluginManager pluginManager = new PluginManager();
    private static final Map<String, World> worlds = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();

    public static Logger getLogger() {
        return logger;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    /** Host side: a new server starts on the calling thread with a new logger, no plugins, no worlds and no players. */
    public static void reset() {
        mainThread = Thread.currentThread();
        logger = Logger.getAnonymousLogger();
        pluginManager = new PluginManager();
        worlds.clear();
        players.clear();
    }

    /** Host side: adds a world, replacing one of the same name. */
    public static World createWorld(String name, long seed) {
        World world = new World(name, seed);
        worlds.put(name, world);
        return world;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static boolean removeWorld(String name) {
        return worlds.remove(name) != null;
    }

    public static Player createPlayer(String name, Location location) {
        Player player = new Player(name, location);
        players.put(name, player);
        return player;
    }

    /**
     * Exact name only; Bukkit's getPlayer also matches an online player by name prefix, ignoring
     * case.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }
}
