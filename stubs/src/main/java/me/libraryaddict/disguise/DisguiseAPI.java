// Stand-in for LibsDisguises' DisguiseAPI: which disguise each entity wears.
package me.libraryaddict.disguise;

import java.util.Map;
import java.util.WeakHashMap;

import me.libraryaddict.disguise.disguisetypes.Disguise;

import org.bukkit.entity.Entity;

public class DisguiseAPI {
    private static final Map<Entity, Disguise> disguises = new WeakHashMap<>();

    public static void disguiseEntity(Entity entity, Disguise disguise) {
        disguises.put(entity, disguise);
    }

    public static void undisguiseToAll(Entity entity) {
        disguises.remove(entity);
    }

    /** Host side: the disguise the entity wears now, or null. */
    public static Disguise getDisguise(Entity entity) {
        return disguises.get(entity);
    }
}
