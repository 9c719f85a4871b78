/*
 * Skript effect "clone %world% as %string%" that gets the Multiverse-Core plugin by name from
 * Bukkit's plugin manager and asks its world manager to copy the given world under the new name.
 * Both values are evaluated for each event.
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

public class EffClone extends Effect implements Loadable {

    private Expression<World> world;
    private Expression<String> target;

    @Override
    protected void execute(Event event) {
        World w = world.getSingle(event);
        String t = target.getSingle(event);
        // Returns before the plugin lookup, so Multiverse is called only when both the world and
        // the new name are present.
        if (w == null || t == null) return;

        ((MultiverseCore) Bukkit.getPluginManager().getPlugin("Multiverse-Core"))
                .getMVWorldManager().cloneWorld(w.getName(), t, "");
    }

    @Override
    public String toString(Event event, boolean b) {
        // Evaluates the world again with the given event, so the text shows that world, or "null"
        // if there is none.
        return "clone " + world.getSingle(event);
    }

    @Override
    public String[] getPatterns() {
        return Patterns.get("clone %world% as %string%");
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
        // Pattern order: expressions[0] is the source world and expressions[1] is the new name.
        world = (Expression<World>) expressions[0];
        target = (Expression<String>) expressions[1];
        return true;
    }
}
