// Stand-in for Multiverse-Core's world manager: clones, deletes and regenerates the stand-in server's worlds.
package com.onarandombox.MultiverseCore.api;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class MVWorldManager {
    private final Random random = new Random();

    /** Adds the world {@code to} with the seed of {@code from}; the generator is not rebuilt. */
    public boolean cloneWorld(String from, String to, String generator) {
        World source = Bukkit.getWorld(from);
        if (source == null || Bukkit.getWorld(to) != null) return false;
        Bukkit.createWorld(to, source.getSeed());
        return true;
    }

    public boolean deleteWorld(String name) {
        // Only drops the world from the server's list; Multiverse also deletes the world's folder
        // from disk.
        return Bukkit.removeWorld(name);
    }

    /** Makes the world anew: with a random seed, else with the given one, else with its own. */
    public boolean regenWorld(String name, boolean useNewSeed, boolean randomSeed, String seed) {
        World world = Bukkit.getWorld(name);
        if (world == null) return false;
        long newSeed = world.getSeed();
        if (randomSeed) {
            newSeed = random.nextLong();
        } else if (useNewSeed) {
            try {
                newSeed = Long.parseLong(seed);
            } catch (NumberFormatException e) {
                newSeed = seed.hashCode();
            }
        }
        Bukkit.createWorld(name, newSeed);
        return true;
    }
}
