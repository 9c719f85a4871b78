// Stand-in for Bukkit's Player: a named entity with a location.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends Entity {
    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Returns nothing and always moves the player; Bukkit's teleport returns whether it succeeded.
     */
    public void teleport(Location location) {
        this.location = location;
    }
}
