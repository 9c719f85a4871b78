/*
 * Skript effect with two patterns: pattern 0 disguises entities as a named LibsDisguises type, and
 * pattern 1 removes their disguises. init records which pattern matched in doDisguise and only
 * reads a type expression for pattern 0; execute branches on the same flag. The type name is
 * converted with EnumUtils.toBukkitEnum before DisguiseType.valueOf. Mob types get a MobDisguise
 * and every other type gets a MiscDisguise.
 */
package com.selvotec.skriptaddon.hooksk.hooks.libsdisguises;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.selvotec.skriptaddon.hooksk.util.EnumUtils;
import com.selvotec.skriptaddon.hooksk.util.Patterns;
import com.selvotec.skriptaddon.hooksk.util.skript.Loadable;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MiscDisguise;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EffDisguise extends Effect implements Loadable {
    /**
     * True for pattern 0 (disguise) and false for pattern 1 (undisguise); it also decides whether
     * type is set.
     */
    boolean doDisguise;
    private Expression<Entity> entities;
    /**
     * Stays null for the undisguise pattern, which has no %string%; execute reads it only when
     * doDisguise is true.
     */
    private Expression<String> type;

    @Override
    protected void execute(Event event) {
        if (doDisguise) {
            String typeName = type.getSingle(event);
            if (typeName == null) return;
            // Each entity has its own try, so one that throws does not stop the entities after it.
            for (Entity entity : entities.getAll(event)) {
                try {
                    // The name lookup sits inside the loop, so an unknown name logs one warning
                    // for each entity.
                    DisguiseType disguiseType = DisguiseType.valueOf(EnumUtils.toBukkitEnum(typeName));
                    DisguiseAPI.disguiseEntity(entity, disguiseType.isMob() ? new MobDisguise(disguiseType) : new MiscDisguise(disguiseType));
                } catch (IllegalArgumentException e) {
                    Bukkit.getLogger().warning("Attempted to apply disguise " + typeName + " but could not find " + EnumUtils.toBukkitEnum(typeName) + " in the enum");
                } catch (Exception e) {
                    Bukkit.getLogger().warning("Attempted to apply a disguise to an undisguiseable entity");
                }
            }
        } else {
            for (Entity e : entities.getAll(event)) {
                DisguiseAPI.undisguiseToAll(e);
            }
        }
    }

    @Override
    public String toString(Event event, boolean b) {
        return "disguise entities";
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean kleenean, SkriptParser.ParseResult parseResult) {

        // Index 0 is "disguise %entities% as %string%" and index 1 is "undisguise %entities%", in
        // the order that getPatterns lists them.
        doDisguise = matchedPattern == 0;

        entities = (Expression<Entity>) expressions[0];
        if (doDisguise) {
            type = (Expression<String>) expressions[1];
        }

        return true;
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get(
                "disguise %entities% as %string%",
                "undisguise %entities%");
    }
}
