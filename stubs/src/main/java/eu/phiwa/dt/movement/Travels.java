// Stand-in for DragonTravel's Travels: the dragon flight is not rebuilt; it ends with the player at the destination.
package eu.phiwa.dt.movement;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Travels {
    public static void toCoordinates(Player player, int x, int y, int z, String worldName, boolean checkForStation) {
        player.teleport(new Location(Bukkit.getWorld(worldName), x, y, z));
    }
}
