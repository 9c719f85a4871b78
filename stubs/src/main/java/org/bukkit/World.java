// Stand-in for Bukkit's World: a named world of the stand-in server with a seed.
package org.bukkit;

public class World {
    private final String name;
    private final long seed;

    public World(String name, long seed) {
        this.name = name;
        this.seed = seed;
    }

    public String getName() {
        return name;
    }

    public long getSeed() {
        return seed;
    }

    @Override
    public String toString() {
        return name;
    }
}
