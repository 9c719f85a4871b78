/*
 * Skript effect "delete %world%" that passes the world's name to the world manager of
 * Multiverse-Core, fetched by name from Bukkit's plugin manager on each run. If the world
 * expression yields nothing, the effect returns without calling Multiverse.
 */
package com.selvotec.skriptaddon.hooksk.hooks.multiverse;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.onarandombox.MultiverseCore.MultiverseCore;
import com.selvotec.skriptaddon.hooksk.util.Patterns;
import com.selvotec.skriptaddon.hooksk.util.skript.Loadable;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.Event;

public class EffDelete extends Effect implements Loadable {

    private Expression<World> world;

    @Override
    protected void execute(Event event) {
        World w = world.getSingle(event);
        if (w == null) return;

        ((MultiverseCore) Bukkit.getPluginManager().getPlugin("Multiverse-Core"))
                .getMVWorldManager().deleteWorld(w.getName());
    }

    @Override
    public String toString(Event event, boolean b) {
        // Re-evaluates the expression; with no world the text reads "delete null".
        return "delete " + world.getSingle(event);
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("delete %world%");
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
        // The pattern has a single %world%, so expressions[0] is the only entry used.
        world = (Expression<World>) expressions[0];
        return true;
    }
}
